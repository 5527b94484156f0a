/*
 * Binds the activity_my_order layout, a LinearLayout root that holds the top bar, a TabLayout and
 * a ViewPager. bind looks up layout_top, tl_order and vp_order in that order and wraps the first
 * in a DialogCommonCenterBinding. It builds an instance only when all three are present, and each
 * inflate overload finishes by calling bind.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.moduleperson.R;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final TabLayout tlOrder;

  @NonNull
  public final ViewPager vpOrder;

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull DialogCommonCenterBinding layoutTop, @NonNull TabLayout tlOrder,
      @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.tlOrder = tlOrder;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false stops the inflater from attaching the view while still
    // using parent for layout params; a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The top bar is exposed as its own binding, so its children are reached through layoutTop
      // rather than through fields of this class.
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.tl_order;
      TabLayout tlOrder = ViewBindings.findChildViewById(rootView, id);
      if (tlOrder == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager vpOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpOrder == null) {
        break missingId;
      }

      return new ActivityMyOrderBinding((LinearLayout) rootView, binding_layoutTop, tlOrder,
          vpOrder);
    }
    // Reached only by break; id is whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
