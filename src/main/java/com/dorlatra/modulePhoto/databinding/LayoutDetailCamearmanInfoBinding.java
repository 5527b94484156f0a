/*
 * Binds the tree of R.layout.layout_detail_camearman_info, a LinearLayout root, and keeps thirteen
 * descendant views in final fields: two image views, a LinearLayout, a RelativeLayout and nine
 * text views. Both inflate overloads finish in bind, the only caller of the private constructor.
 * bind looks up the thirteen ids in a fixed order and returns only when every one is found;
 * otherwise it throws with the first missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulePhoto.R;

public final class LayoutDetailCamearmanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCamearamanAvatar;

  @NonNull
  public final ImageView ivFocusState;

  @NonNull
  public final LinearLayout llCameramanInfo;

  @NonNull
  public final RelativeLayout rlFocus;

  @NonNull
  public final TextView tvAlbumEndTime;

  @NonNull
  public final TextView tvAlbumStartTime;

  @NonNull
  public final TextView tvCamearamanName;

  @NonNull
  public final TextView tvCamearmanInfoMask;

  @NonNull
  public final TextView tvFansNums;

  @NonNull
  public final TextView tvFocusState;

  @NonNull
  public final TextView tvPhotoAlbumNums;

  @NonNull
  public final TextView tvPhotoFocus;

  @NonNull
  public final TextView tvRoadName;

  /**
   * Arguments arrive in the same order as the lookups in bind and are stored unchanged. Nine are
   * TextViews, so swapping two of them would still compile but put the wrong view in a field.
   */
  private LayoutDetailCamearmanInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCamearamanAvatar, @NonNull ImageView ivFocusState,
      @NonNull LinearLayout llCameramanInfo, @NonNull RelativeLayout rlFocus,
      @NonNull TextView tvAlbumEndTime, @NonNull TextView tvAlbumStartTime,
      @NonNull TextView tvCamearamanName, @NonNull TextView tvCamearmanInfoMask,
      @NonNull TextView tvFansNums, @NonNull TextView tvFocusState,
      @NonNull TextView tvPhotoAlbumNums, @NonNull TextView tvPhotoFocus,
      @NonNull TextView tvRoadName) {
    this.rootView = rootView;
    this.ivCamearamanAvatar = ivCamearamanAvatar;
    this.ivFocusState = ivFocusState;
    this.llCameramanInfo = llCameramanInfo;
    this.rlFocus = rlFocus;
    this.tvAlbumEndTime = tvAlbumEndTime;
    this.tvAlbumStartTime = tvAlbumStartTime;
    this.tvCamearamanName = tvCamearamanName;
    this.tvCamearmanInfoMask = tvCamearmanInfoMask;
    this.tvFansNums = tvFansNums;
    this.tvFocusState = tvFocusState;
    this.tvPhotoAlbumNums = tvPhotoAlbumNums;
    this.tvPhotoFocus = tvPhotoFocus;
    this.tvRoadName = tvRoadName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailCamearmanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailCamearmanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root matching layout params without attaching it;
    // attachToParent then decides whether to add it, and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_detail_camearman_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all thirteen ids; the search never
   * matches rootView itself.
   */
  @NonNull
  public static LayoutDetailCamearmanInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_camearaman_avatar;
      ImageView ivCamearamanAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCamearamanAvatar == null) {
        break missingId;
      }

      id = R.id.iv_focus_state;
      ImageView ivFocusState = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusState == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a LinearLayout throws ClassCastException here rather than taking the
      // missing-id path. The same holds for rlFocus and every other typed lookup.
      id = R.id.ll_cameraman_info;
      LinearLayout llCameramanInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCameramanInfo == null) {
        break missingId;
      }

      id = R.id.rl_focus;
      RelativeLayout rlFocus = ViewBindings.findChildViewById(rootView, id);
      if (rlFocus == null) {
        break missingId;
      }

      // Several ids, such as tv_album_end_time and tv_road_name, also occur in other layouts. The
      // search is confined to rootView, so only views inside this tree are matched.
      id = R.id.tv_album_end_time;
      TextView tvAlbumEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumEndTime == null) {
        break missingId;
      }

      id = R.id.tv_album_start_time;
      TextView tvAlbumStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumStartTime == null) {
        break missingId;
      }

      id = R.id.tv_camearaman_name;
      TextView tvCamearamanName = ViewBindings.findChildViewById(rootView, id);
      if (tvCamearamanName == null) {
        break missingId;
      }

      id = R.id.tv_camearman_info_mask;
      TextView tvCamearmanInfoMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCamearmanInfoMask == null) {
        break missingId;
      }

      id = R.id.tv_fans_nums;
      TextView tvFansNums = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNums == null) {
        break missingId;
      }

      id = R.id.tv_focus_state;
      TextView tvFocusState = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusState == null) {
        break missingId;
      }

      id = R.id.tv_photo_album_nums;
      TextView tvPhotoAlbumNums = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbumNums == null) {
        break missingId;
      }

      id = R.id.tv_photo_focus;
      TextView tvPhotoFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoFocus == null) {
        break missingId;
      }

      id = R.id.tv_road_name;
      TextView tvRoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadName == null) {
        break missingId;
      }

      // The root cast comes last, after all thirteen lookups, so a wrong root type surfaces only
      // when every child is present.
      return new LayoutDetailCamearmanInfoBinding((LinearLayout) rootView, ivCamearamanAvatar,
          ivFocusState, llCameramanInfo, rlFocus, tvAlbumEndTime, tvAlbumStartTime,
          tvCamearamanName, tvCamearmanInfoMask, tvFansNums, tvFocusState, tvPhotoAlbumNums,
          tvPhotoFocus, tvRoadName);
    }
    // If the first eight views are found but tv_fans_nums is not, id still equals
    // R.id.tv_fans_nums, and the message ends with package:id/tv_fans_nums. Views after it in the
    // order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
