/*
 * Binds the R.layout.item_photo_on_day_vertical layout, a LinearLayout root with twelve child
 * views found by id: two ImageViews, one LinearLayout, seven TextViews, a ShapeBlurView and a
 * plain View. inflate creates the layout and passes its root to bind. bind performs the lookups in
 * field order and builds the binding only when all succeed; otherwise it throws, naming the first
 * missing id. Several field names match ItemPhotoOnDayBinding, but this class has
 * tvAlbumUpdateTime, tvPhotoNumber and viewSpace where that one has tvPhotoAlbumUpdateTime,
 * tvCurrentAlbumPhotoNum, tvFansNums and tvPhotoAlbumNums. Code handling both bindings therefore
 * cannot treat them as one shape.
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

public final class ItemPhotoOnDayVerticalBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which is typed as LinearLayout so callers need no cast.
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
  public final TextView tvAlbumUpdateTime;

  @NonNull
  public final TextView tvCamearamanName;

  @NonNull
  public final TextView tvPhotoNumber;

  @NonNull
  public final TextView tvRoadName;

  @NonNull
  public final TextView tvTrackingPlace;

  /**
   * Typed as ShapeBlurView, so the view under v_overlayView in this layout must be of that class
   * or a subclass.
   */
  @NonNull
  public final ShapeBlurView vOverlayView;

  /**
   * Declared as a plain View, so any view class under view_space is accepted.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances exist only through bind, which calls it only after every lookup returned
   * a non-null view.
   */
  private ItemPhotoOnDayVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCamearamanAvatar, @NonNull ImageView ivPhotoAlbumCover,
      @NonNull LinearLayout llCameraman, @NonNull TextView tvAlbumEndTime,
      @NonNull TextView tvAlbumStartTime, @NonNull TextView tvAlbumUpdateTime,
      @NonNull TextView tvCamearamanName, @NonNull TextView tvPhotoNumber,
      @NonNull TextView tvRoadName, @NonNull TextView tvTrackingPlace,
      @NonNull ShapeBlurView vOverlayView, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivCamearamanAvatar = ivCamearamanAvatar;
    this.ivPhotoAlbumCover = ivPhotoAlbumCover;
    this.llCameraman = llCameraman;
    this.tvAlbumEndTime = tvAlbumEndTime;
    this.tvAlbumStartTime = tvAlbumStartTime;
    this.tvAlbumUpdateTime = tvAlbumUpdateTime;
    this.tvCamearamanName = tvCamearamanName;
    this.tvPhotoNumber = tvPhotoNumber;
    this.tvRoadName = tvRoadName;
    this.tvTrackingPlace = tvTrackingPlace;
    this.vOverlayView = vOverlayView;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoOnDayVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-built LayoutParams until something adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoOnDayVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than parent. The branch below
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_on_day_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoOnDayVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If several views are missing, the earliest in this order is reported. For example, a layout
    // lacking both ll_cameraman and view_space yields an error naming ll_cameraman.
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

      id = R.id.tv_album_update_time;
      TextView tvAlbumUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_camearaman_name;
      TextView tvCamearamanName = ViewBindings.findChildViewById(rootView, id);
      if (tvCamearamanName == null) {
        break missingId;
      }

      id = R.id.tv_photo_number;
      TextView tvPhotoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNumber == null) {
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
      // The assignment casts the result to ShapeBlurView. A view of another class with this id
      // throws ClassCastException rather than the missing-view error.
      ShapeBlurView vOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (vOverlayView == null) {
        break missingId;
      }

      // Checked last, so a missing view_space is reported only when all eleven earlier lookups
      // succeeded.
      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root throws ClassCastException after all
      // children were found.
      return new ItemPhotoOnDayVerticalBinding((LinearLayout) rootView, ivCamearamanAvatar,
          ivPhotoAlbumCover, llCameraman, tvAlbumEndTime, tvAlbumStartTime, tvAlbumUpdateTime,
          tvCamearamanName, tvPhotoNumber, tvRoadName, tvTrackingPlace, vOverlayView, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
