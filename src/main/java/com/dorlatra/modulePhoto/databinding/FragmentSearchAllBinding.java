/*
 * Binds the combined search results fragment layout, which holds a photographer list and a photo
 * list inside a scroll view under a refresh container, each list with its own empty-state view.
 * Its root is a RelativeLayout, so getRoot returns that type and bind casts to it. bind checks all
 * seven children in field order and only then builds the binding.
 */
package com.dorlatra.modulePhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulePhoto.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSearchAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Empty-state container for photo results; the photographer list has its own empty view in
   * tvCameramanEmpty.
   */
  @NonNull
  public final LinearLayout llPhotoEmpty;

  /**
   * Scroll view found by R.id.nsv_root; bind requires it like every other child.
   */
  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchCameraman;

  @NonNull
  public final RecyclerView rvSearchPhoto;

  @NonNull
  public final TextView tvCameramanEmpty;

  private FragmentSearchAllBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llPhotoEmpty, @NonNull NestedScrollView nsvRoot,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSearchCameraman,
      @NonNull RecyclerView rvSearchPhoto, @NonNull TextView tvCameramanEmpty) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llPhotoEmpty = llPhotoEmpty;
    this.nsvRoot = nsvRoot;
    this.refreshLayout = refreshLayout;
    this.rvSearchCameraman = rvSearchCameraman;
    this.rvSearchPhoto = rvSearchPhoto;
    this.tvCameramanEmpty = tvCameramanEmpty;
  }

  /**
   * Returns RelativeLayout, narrowing the View type that ViewBinding declares for getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout parameters; when attachToParent is
   * true the root is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If several ids are missing, only the first in order, starting with ll_all, is reported,
    // because the break ends the search.
    missingId: {
      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_photo_empty;
      LinearLayout llPhotoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoEmpty == null) {
        break missingId;
      }

      id = R.id.nsv_root;
      NestedScrollView nsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_cameraman;
      RecyclerView rvSearchCameraman = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCameraman == null) {
        break missingId;
      }

      id = R.id.rv_search_photo;
      RecyclerView rvSearchPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPhoto == null) {
        break missingId;
      }

      id = R.id.tv_cameraman_empty;
      TextView tvCameramanEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCameramanEmpty == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root of the wrong class throws ClassCastException
      // even when every child exists.
      return new FragmentSearchAllBinding((RelativeLayout) rootView, llAll, llPhotoEmpty, nsvRoot,
          refreshLayout, rvSearchCameraman, rvSearchPhoto, tvCameramanEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
