/*
 * Binds the view tree of R.layout.item_search_photo and exposes eleven views as final fields. Ten
 * are found below the root by id; llRoot is the root itself. Instances come only from bind,
 * reached directly or through the inflate overloads. bind checks each id in turn and throws naming
 * the first view it cannot find.
 */
package com.dorlatra.modulePhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulePhoto.R;

public final class ItemSearchPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final ImageView ivCamearamanAvatar;

  @NonNull
  public final LinearLayout llCameraman;

  /**
   * Refers to the same LinearLayout object as rootView, so llRoot and getRoot() return the same
   * view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAlbumEndTime;

  @NonNull
  public final TextView tvAlbumStartTime;

  @NonNull
  public final TextView tvAlbumUpdateTime;

  @NonNull
  public final TextView tvCameraman;

  @NonNull
  public final TextView tvRoadName;

  @NonNull
  public final TextView tvTrackingPlace;

  @NonNull
  public final View vOverlayView;

  private ItemSearchPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlbumCover,
      @NonNull ImageView ivCamearamanAvatar, @NonNull LinearLayout llCameraman,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAlbumEndTime,
      @NonNull TextView tvAlbumStartTime, @NonNull TextView tvAlbumUpdateTime,
      @NonNull TextView tvCameraman, @NonNull TextView tvRoadName, @NonNull TextView tvTrackingPlace,
      @NonNull View vOverlayView) {
    this.rootView = rootView;
    this.ivAlbumCover = ivAlbumCover;
    this.ivCamearamanAvatar = ivCamearamanAvatar;
    this.llCameraman = llCameraman;
    this.llRoot = llRoot;
    this.tvAlbumEndTime = tvAlbumEndTime;
    this.tvAlbumStartTime = tvAlbumStartTime;
    this.tvAlbumUpdateTime = tvAlbumUpdateTime;
    this.tvCameraman = tvCameraman;
    this.tvRoadName = tvRoadName;
    this.tvTrackingPlace = tvTrackingPlace;
    this.vOverlayView = vOverlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params; adding to it depends on
    // attachToParent, and parent must be non-null when that is true.
    View root = inflater.inflate(R.layout.item_search_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and each one is confined to the descendants of rootView.
   */
  @NonNull
  public static ItemSearchPhotoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.iv_camearaman_avatar;
      ImageView ivCamearamanAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCamearamanAvatar == null) {
        break missingId;
      }

      id = R.id.ll_cameraman;
      LinearLayout llCameraman = ViewBindings.findChildViewById(rootView, id);
      if (llCameraman == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since findChildViewById looks only among
      // descendants and would not return rootView itself. A root that is not a LinearLayout throws
      // ClassCastException here, after the first three lookups but before the rest, so a wrong
      // root type can hide a later missing id.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      id = R.id.tv_album_update_time;
      TextView tvAlbumUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_cameraman;
      TextView tvCameraman = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraman == null) {
        break missingId;
      }

      id = R.id.tv_road_name;
      TextView tvRoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadName == null) {
        break missingId;
      }

      id = R.id.tv_tracking_place;
      TextView tvTrackingPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingPlace == null) {
        break missingId;
      }

      // This is the last required view; only after it is found does control reach the constructor.
      id = R.id.v_overlayView;
      View vOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (vOverlayView == null) {
        break missingId;
      }

      return new ItemSearchPhotoBinding((LinearLayout) rootView, ivAlbumCover, ivCamearamanAvatar,
          llCameraman, llRoot, tvAlbumEndTime, tvAlbumStartTime, tvAlbumUpdateTime, tvCameraman,
          tvRoadName, tvTrackingPlace, vOverlayView);
    }
    // If iv_album_cover and iv_camearaman_avatar are found but ll_cameraman is not, id still
    // equals R.id.ll_cameraman, and the exception names that resource even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
