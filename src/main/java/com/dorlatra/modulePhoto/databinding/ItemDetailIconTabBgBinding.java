/*
 * Wraps the R.layout.item_detail_icon_tab_bg layout, a LinearLayout root with one TextView,
 * tvChooseIconTab. inflate creates the layout and passes its root to bind. bind finds the TextView
 * by id and returns the binding, or throws naming the id when the view is absent.
 */
package com.dorlatra.modulePhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulePhoto.R;

public final class ItemDetailIconTabBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChooseIconTab;

  private ItemDetailIconTabBgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChooseIconTab) {
    this.rootView = rootView;
    this.tvChooseIconTab = tvChooseIconTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailIconTabBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailIconTabBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies LayoutParams for the root, and the inflater
    // returns the root itself. parent must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_detail_icon_tab_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailIconTabBgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_choose_icon_tab;
      TextView tvChooseIconTab = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseIconTab == null) {
        break missingId;
      }

      return new ItemDetailIconTabBgBinding((LinearLayout) rootView, tvChooseIconTab);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, so the message
    // shows a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
