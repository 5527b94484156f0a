/*
 * Holds typed references to the views of layout_photo_detail. These are an AppBarLayout, a
 * SmartRefreshLayout, two RecyclerViews, three ImageViews, a RelativeLayout, two TextViews and an
 * included sub-layout kept as its own binding. Both inflate overloads end in bind, which looks up
 * each child by ID in a fixed order. It builds the object only when every lookup succeeds. The
 * nested binding is created inside bind from the included view, so callers reach that sub-layout's
 * views through layoutDetailCameramanInfoView without a second bind call.
 */
package com.dorlatra.modulePhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorlatra.modulePhoto.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivTabNextPage;

  @NonNull
  public final ImageView ivTabPrePage;

  @NonNull
  public final LayoutDetailCamearmanInfoBinding layoutDetailCameramanInfoView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRoadOtherAlbum;

  @NonNull
  public final RecyclerView rvTimePhoto;

  @NonNull
  public final RecyclerView rvTimeTab;

  @NonNull
  public final TextView tvTimeMask;

  @NonNull
  public final TextView tvTimePhotoMask;

  private LayoutPhotoDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivDownArrow, @NonNull ImageView ivTabNextPage,
      @NonNull ImageView ivTabPrePage,
      @NonNull LayoutDetailCamearmanInfoBinding layoutDetailCameramanInfoView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRoadOtherAlbum,
      @NonNull RecyclerView rvTimePhoto, @NonNull RecyclerView rvTimeTab,
      @NonNull TextView tvTimeMask, @NonNull TextView tvTimePhotoMask) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivDownArrow = ivDownArrow;
    this.ivTabNextPage = ivTabNextPage;
    this.ivTabPrePage = ivTabPrePage;
    this.layoutDetailCameramanInfoView = layoutDetailCameramanInfoView;
    this.refreshLayout = refreshLayout;
    this.rlRoadOtherAlbum = rlRoadOtherAlbum;
    this.rvTimePhoto = rvTimePhoto;
    this.rvTimeTab = rvTimeTab;
    this.tvTimeMask = tvTimeMask;
    this.tvTimePhotoMask = tvTimePhotoMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: with attach set it would return the parent, and
    // bind needs this layout's own root.
    View root = inflater.inflate(R.layout.layout_photo_detail, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup. After a break it names the first missing view in this
    // order, which the message below reports.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_tab_next_page;
      ImageView ivTabNextPage = ViewBindings.findChildViewById(rootView, id);
      if (ivTabNextPage == null) {
        break missingId;
      }

      id = R.id.iv_tab_pre_page;
      ImageView ivTabPrePage = ViewBindings.findChildViewById(rootView, id);
      if (ivTabPrePage == null) {
        break missingId;
      }

      id = R.id.layout_detail_cameraman_info_view;
      // Fetched as a plain View because only its presence is checked here. Its own children are
      // handled by the nested class's bind on the next line.
      View layoutDetailCameramanInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailCameramanInfoView == null) {
        break missingId;
      }
      // This runs before refreshLayout and the later IDs are checked. Anything the nested bind
      // throws therefore surfaces ahead of any missing view further down this list.
      LayoutDetailCamearmanInfoBinding binding_layoutDetailCameramanInfoView = LayoutDetailCamearmanInfoBinding.bind(layoutDetailCameramanInfoView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_road_other_album;
      RelativeLayout rlRoadOtherAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlRoadOtherAlbum == null) {
        break missingId;
      }

      id = R.id.rv_time_photo;
      RecyclerView rvTimePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvTimePhoto == null) {
        break missingId;
      }

      id = R.id.rv_time_tab;
      RecyclerView rvTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeTab == null) {
        break missingId;
      }

      id = R.id.tv_time_mask;
      TextView tvTimeMask = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMask == null) {
        break missingId;
      }

      id = R.id.tv_time_photo_mask;
      TextView tvTimePhotoMask = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePhotoMask == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new LayoutPhotoDetailBinding((LinearLayout) rootView, appbar, ivDownArrow,
          ivTabNextPage, ivTabPrePage, binding_layoutDetailCameramanInfoView, refreshLayout,
          rlRoadOtherAlbum, rvTimePhoto, rvTimeTab, tvTimeMask, tvTimePhotoMask);
    }
    // getResourceName turns the integer in id into its package:type/entry name, so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
