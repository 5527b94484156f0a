/*
 * Wraps an inflated layout_my_order_view with only its LinearLayout root exposed. Both inflate
 * overloads funnel into bind, which does no child lookups.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlatra.moduleperson.R;

/**
 * Binding for layout_my_order_view, the orders entry included in fragment_person; root only.
 */
public final class LayoutMyOrderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMyOrderViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params; the manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_order_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyOrderViewBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A root that is not a LinearLayout gets past it and fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMyOrderViewBinding((LinearLayout) rootView);
  }
}
