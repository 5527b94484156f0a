/*
 * Binds the home fragment layout: app bar, banner, top row container, refresh layout, new photo
 * list and see more text, plus two included layouts wrapped in their own bindings. inflate
 * inflates without attaching, optionally adds the root to a parent, and calls bind. bind checks
 * each id in field order and throws a NullPointerException naming the first missing one. The
 * nested bindings run as their headers are found, so a failure inside either one surfaces from
 * this bind call.
 */
package com.dorlatra.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorlatra.modulehome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  /**
   * The center buttons block, reached through its own binding.
   */
  @NonNull
  public final FragmentHomeCenterButtonBinding layoutCenterButton;

  /**
   * The top bar include, reached through its own binding. That binding exposes the include's root
   * a second time as its llRoot field.
   */
  @NonNull
  public final FragmentHomeTopBinding layoutTop;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNewPhoto;

  @NonNull
  public final TextView tvSeeMore;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull FragmentHomeCenterButtonBinding layoutCenterButton,
      @NonNull FragmentHomeTopBinding layoutTop, @NonNull LinearLayout llTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvNewPhoto,
      @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.layoutCenterButton = layoutCenterButton;
    this.layoutTop = layoutTop;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rvNewPhoto = rvNewPhoto;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no parent, so it gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so bind gets the layout's own root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting its id.
    int id;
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
      // The nested bind runs at once. If the included layout lacks one of its own views, it throws
      // its own error before the remaining ids here are checked.
      FragmentHomeCenterButtonBinding binding_layoutCenterButton = FragmentHomeCenterButtonBinding.bind(layoutCenterButton);

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The same applies to the top bar: its bind can throw before ll_top and the later ids are
      // checked.
      FragmentHomeTopBinding binding_layoutTop = FragmentHomeTopBinding.bind(layoutTop);

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_new_photo;
      RecyclerView rvNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvNewPhoto == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, appbar, banner,
          binding_layoutCenterButton, binding_layoutTop, llTop, refreshLayout, rvNewPhoto,
          tvSeeMore);
    }
    // The id holds whichever lookup failed last, which gives a name such as
    // "package:id/tv_see_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
