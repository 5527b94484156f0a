/*
 * Holds typed references to the views of the fragment_test layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an existing root to bind directly. bind finds each
 * required child by id and wraps the two included sub-layouts in their own binding objects. If a
 * child is missing, it throws a NullPointerException naming the first id it cannot find. All
 * fields are final and set once in the private constructor.
 */
package com.dorlatra.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorlatra.modulehome.R;
import com.youth.banner.Banner;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  /**
   * Binding for an included sub-layout, built by passing the found view to that class's bind.
   */
  @NonNull
  public final FragmentHomeCenterButtonBinding layoutCenterButton;

  @NonNull
  public final FragmentHomeTopBinding layoutTop;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvNewPhoto;

  private FragmentTestBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull FragmentHomeCenterButtonBinding layoutCenterButton,
      @NonNull FragmentHomeTopBinding layoutTop, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvNewPhoto) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.layoutCenterButton = layoutCenterButton;
    this.layoutTop = layoutTop;
    this.llTop = llTop;
    this.rvNewPhoto = rvNewPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while leaving the
    // view detached, so the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentTestBinding.bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // one in this order. For example, if appbar is found but banner is not, id equals R.id.banner
    // and the message names the banner resource.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.layout_center_button;
      View layoutCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenterButton == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never handed null.
      FragmentHomeCenterButtonBinding binding_layoutCenterButton = FragmentHomeCenterButtonBinding.bind(layoutCenterButton);

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      FragmentHomeTopBinding binding_layoutTop = FragmentHomeTopBinding.bind(layoutTop);

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_new_photo;
      RecyclerView rvNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvNewPhoto == null) {
        break missingId;
      }

      return new FragmentTestBinding((LinearLayout) rootView, appbar, banner,
          binding_layoutCenterButton, binding_layoutTop, llTop, rvNewPhoto);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
