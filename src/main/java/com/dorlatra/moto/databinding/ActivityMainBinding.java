/*
 * Wraps an inflated activity_main whose RelativeLayout root holds the four views exposed here: two
 * LinearLayouts, a TextView and a plain View. inflate and bind both end in the constructor. bind
 * looks the four children up by ID in declaration order and throws for the first one that is
 * absent.
 */
package com.dorlatra.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.moto.R;

/**
 * Holds the views of activity_main; the tab fragments go into fragment_container, which is not
 * bound.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final TextView tvBottomMask;

  @NonNull
  public final View viewBottom;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomTab, @NonNull TextView tvBottomMask, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llBottomTab = llBottomTab;
    this.tvBottomMask = tvBottomMask;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves id on the missing view's ID. For example, if ll_bottom_tab is absent,
    // ll_bottom has already been found, tv_bottom_mask and view_bottom are never searched, and the
    // message names ll_bottom_tab.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      id = R.id.tv_bottom_mask;
      TextView tvBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMask == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // after all four lookups succeeded.
      return new ActivityMainBinding((RelativeLayout) rootView, llBottom, llBottomTab, tvBottomMask,
          viewBottom);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
