/*
 * Holds typed references to the views of the dialog_city_grid_item_layout cell: a name text, the
 * FrameLayout root and an image. Inflating passes the root to bind, which finds the text and image
 * by id and throws a NullPointerException naming the first one that is absent.
 */
package com.dorlatra.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.R;

public final class DialogCityGridItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cpGirdItemName;

  /**
   * Same object as rootView, because the layout root itself fills this role.
   */
  @NonNull
  public final FrameLayout cpGridItemLayout;

  @NonNull
  public final ImageView ivFirst;

  private DialogCityGridItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cpGirdItemName, @NonNull FrameLayout cpGridItemLayout,
      @NonNull ImageView ivFirst) {
    this.rootView = rootView;
    this.cpGirdItemName = cpGirdItemName;
    this.cpGridItemLayout = cpGridItemLayout;
    this.ivFirst = ivFirst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here; attachment happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.dialog_city_grid_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityGridItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cp_gird_item_name;
      TextView cpGirdItemName = ViewBindings.findChildViewById(rootView, id);
      if (cpGirdItemName == null) {
        break missingId;
      }

      FrameLayout cpGridItemLayout = (FrameLayout) rootView;

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      return new DialogCityGridItemLayoutBinding((FrameLayout) rootView, cpGirdItemName,
          cpGridItemLayout, ivFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
