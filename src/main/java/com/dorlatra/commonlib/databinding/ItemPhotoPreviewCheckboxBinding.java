/*
 * Binds a LinearLayout row holding one checkbox and exposes the checkbox as a typed field. inflate
 * creates the row from the layout and passes the root to bind, which finds the checkbox by id or
 * throws a NullPointerException naming it.
 */
package com.dorlatra.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.R;

/**
 * ViewBinding for item_photo_preview_checkbox.xml.
 */
@SuppressWarnings("PMD")
public final class ItemPhotoPreviewCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPhotoSel;

  private ItemPhotoPreviewCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPhotoSel) {
    this.rootView = rootView;
    this.cbPhotoSel = cbPhotoSel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoPreviewCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoPreviewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.item_photo_preview_checkbox, parent, false);
    if (attachToParent) {
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      parent.addView(root);
    }
    return ItemPhotoPreviewCheckboxBinding.bind(root);
  }

  @NonNull
  public static ItemPhotoPreviewCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean cb_photo_sel was not found below the root; the
    // root itself is not searched.
    missingId: {
      id = R.id.cb_photo_sel;
      CheckBox cbPhotoSel = ViewBindings.findChildViewById(rootView, id);
      if (cbPhotoSel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemPhotoPreviewCheckboxBinding((LinearLayout) rootView, cbPhotoSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
