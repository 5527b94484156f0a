/*
 * Binds the R.layout.item_photo_on_day layout, a LinearLayout root with thirteen child views found
 * by id: two ImageViews, one LinearLayout, nine TextViews and one ShapeBlurView. inflate creates
 * the layout and passes its root to bind. bind runs the lookups in field order and builds the
 * binding only when every view was found; otherwise it throws, naming the first missing id. Every
 * field is final and set once in the private constructor, so a binding always holds the same
 * views.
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

import net.center.blurview.ShapeBlurView;

public final class ItemPhotoOnDayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCamearamanAvatar;

  @NonNull
  public final ImageView ivPhotoAlbumCover;

  @NonNull
  public final LinearLayout llCameraman;

  @NonNull
  public final TextView tvAlbumEndTime;

  @NonNull
  public final TextView tvAlbumStartTime;

  @NonNull
  public final TextView tvCamearamanName;

  @NonNull
  public final TextView tvCurrentAlbumPhotoNum;

  @NonNull
  public final TextView tvFansNums;

  @NonNull
  public final TextView tvPhotoAlbumNums;

  @NonNull
  public final TextView tvPhotoAlbumUpdateTime;

  @NonNull
  public final TextView tvRoadName;

  @NonNull
  public final TextView tvTrackingPlace;

  /**
   * Typed as ShapeBlurView, so the view with id v_overlayView in this layout has to be of that
   * class or a subclass.
   */
  @NonNull
  public final ShapeBlurView vOverlayView;

  /**
   * Private, so bind is the only way to build an instance, and it calls this constructor only
   * after all thirteen lookups returned non-null views.
   */
  private ItemPhotoOnDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCamearamanAvatar, @NonNull ImageView ivPhotoAlbumCover,
      @NonNull LinearLayout llCameraman, @NonNull TextView tvAlbumEndTime,
      @NonNull TextView tvAlbumStartTime, @NonNull TextView tvCamearamanName,
      @NonNull TextView tvCurrentAlbumPhotoNum, @NonNull TextView tvFansNums,
      @NonNull TextView tvPhotoAlbumNums, @NonNull TextView tvPhotoAlbumUpdateTime,
      @NonNull TextView tvRoadName, @NonNull TextView tvTrackingPlace,
      @NonNull ShapeBlurView vOverlayView) {
    this.rootView = rootView;
    this.ivCamearamanAvatar = ivCamearamanAvatar;
    this.ivPhotoAlbumCover = ivPhotoAlbumCover;
    this.llCameraman = llCameraman;
    this.tvAlbumEndTime = tvAlbumEndTime;
    this.tvAlbumStartTime = tvAlbumStartTime;
    this.tvCamearamanName = tvCamearamanName;
    this.tvCurrentAlbumPhotoNum = tvCurrentAlbumPhotoNum;
    this.tvFansNums = tvFansNums;
    this.tvPhotoAlbumNums = tvPhotoAlbumNums;
    this.tvPhotoAlbumUpdateTime = tvPhotoAlbumUpdateTime;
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
  public static ItemPhotoOnDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so no parent is available to build the root's
    // LayoutParams; whoever adds the root later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoOnDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so that the inflater returns the new root and not
    // parent. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_on_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoOnDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If several views are missing, only the earliest in this order is reported. For example, a
    // layout lacking both iv_photo_album_cover and tv_road_name yields an error naming
    // iv_photo_album_cover.
    missingId: {
      id = R.id.iv_camearaman_avatar;
      ImageView ivCamearamanAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCamearamanAvatar == null) {
        break missingId;
      }

      id = R.id.iv_photo_album_cover;
      ImageView ivPhotoAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAlbumCover == null) {
        break missingId;
      }

      id = R.id.ll_cameraman;
      LinearLayout llCameraman = ViewBindings.findChildViewById(rootView, id);
      if (llCameraman == null) {
        break missingId;
      }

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

      id = R.id.tv_current_album_photo_num;
      TextView tvCurrentAlbumPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAlbumPhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_nums;
      TextView tvFansNums = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNums == null) {
        break missingId;
      }

      id = R.id.tv_photo_album_nums;
      TextView tvPhotoAlbumNums = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbumNums == null) {
        break missingId;
      }

      id = R.id.tv_photo_album_update_time;
      TextView tvPhotoAlbumUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbumUpdateTime == null) {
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

      id = R.id.v_overlayView;
      // The result is cast to ShapeBlurView on assignment. A view of another class under this id
      // throws ClassCastException here instead of the missing-view error.
      ShapeBlurView vOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (vOverlayView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException after
      // all children were found.
      return new ItemPhotoOnDayBinding((LinearLayout) rootView, ivCamearamanAvatar, ivPhotoAlbumCover,
          llCameraman, tvAlbumEndTime, tvAlbumStartTime, tvCamearamanName, tvCurrentAlbumPhotoNum,
          tvFansNums, tvPhotoAlbumNums, tvPhotoAlbumUpdateTime, tvRoadName, tvTrackingPlace,
          vOverlayView);
    }
    // Reached only through a break, with id holding the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
