/*
 * Binds a screen layout whose LinearLayout root holds an AppBarLayout, four included sub-layouts,
 * a top LinearLayout, a SmartRefreshLayout and a RecyclerView. bind checks the IDs in a fixed
 * order. For each include, it hands the found view to that include's own bind, so the nested
 * binding objects are built here and reached through this object's fields. inflate creates the
 * tree and forwards it to bind. A missing view, either here or inside an include, stops binding
 * with an exception, and no partial object is returned.
 */
package com.dorlatra.modulemoto.databinding;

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
import com.dorlatra.modulemoto.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The four include fields hold nested binding objects, not views. Each one's getRoot gives the
   * included view.
   */
  @NonNull
  public final LayoutFragmentMotoCenterButtonBinding layoutCenterButton;

  @NonNull
  public final LayoutFragmentMotoFilterBinding layoutMotoFilter;

  @NonNull
  public final LayoutFragmentMotoSearchBinding layoutSearch;

  @NonNull
  public final LayoutFragmentMotoTopBinding layoutTop;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMoto;

  private FragmentMotoBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
           @NonNull LayoutFragmentMotoCenterButtonBinding layoutCenterButton,
      @NonNull LayoutFragmentMotoFilterBinding layoutMotoFilter,
      @NonNull LayoutFragmentMotoSearchBinding layoutSearch,
      @NonNull LayoutFragmentMotoTopBinding layoutTop, @NonNull LinearLayout llTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMoto) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutCenterButton = layoutCenterButton;
    this.layoutMotoFilter = layoutMotoFilter;
    this.layoutSearch = layoutSearch;
    this.layoutTop = layoutTop;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rvMoto = rvMoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation. With attachToParent true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_moto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.layout_center_button;
      // The include is looked up as a plain View and handed to its binding's bind, which casts it
      // and checks its own children. A gap there throws from that nested call before any later ID
      // here is checked, so the message names the include's inner view.
      View layoutCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenterButton == null) {
        break missingId;
      }
      LayoutFragmentMotoCenterButtonBinding binding_layoutCenterButton = LayoutFragmentMotoCenterButtonBinding.bind(layoutCenterButton);

      id = R.id.layout_moto_filter;
      View layoutMotoFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutMotoFilter == null) {
        break missingId;
      }
      LayoutFragmentMotoFilterBinding binding_layoutMotoFilter = LayoutFragmentMotoFilterBinding.bind(layoutMotoFilter);

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      LayoutFragmentMotoSearchBinding binding_layoutSearch = LayoutFragmentMotoSearchBinding.bind(layoutSearch);

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutFragmentMotoTopBinding binding_layoutTop = LayoutFragmentMotoTopBinding.bind(layoutTop);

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

      id = R.id.rv_moto;
      RecyclerView rvMoto = ViewBindings.findChildViewById(rootView, id);
      if (rvMoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMotoBinding((LinearLayout) rootView, appbar, binding_layoutCenterButton,
          binding_layoutMotoFilter, binding_layoutSearch, binding_layoutTop, llTop, refreshLayout,
          rvMoto);
    }
    // Example: with every earlier view found but rv_moto absent, id still holds R.id.rv_moto. The
    // message then ends with a name of the form package:id/rv_moto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
