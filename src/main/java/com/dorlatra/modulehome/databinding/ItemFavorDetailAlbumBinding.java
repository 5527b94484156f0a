/*
 * Gives typed access to the eight named children of the item_favor_detail_album layout (one image,
 * six text views and a blur overlay) under a LinearLayout root. Both inflate overloads build the
 * view tree with the inflater and then delegate to bind. bind is also the entry point when a
 * caller already has the root view. It looks the children up one by one and builds the object only
 * when every lookup succeeds; otherwise it throws a NullPointerException carrying the resource
 * name of the missing id. The object holds no state beyond these final references.
 */
package com.dorlatra.modulehome.databinding;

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

import com.dorlatra.modulehome.R;

import net.center.blurview.ShapeBlurView;

public final class ItemFavorDetailAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhotoAlbumCover;

  @NonNull
  public final TextView tvAlbumEndTime;

  @NonNull
  public final TextView tvAlbumStartTime;

  @NonNull
  public final TextView tvCurrentAlbumPhotoNum;

  @NonNull
  public final TextView tvPhotoAlbumUpdateTime;

  @NonNull
  public final TextView tvRoadName;

  @NonNull
  public final TextView tvTrackingPlace;

  @NonNull
  public final ShapeBlurView vOverlayView;

  private ItemFavorDetailAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhotoAlbumCover, @NonNull TextView tvAlbumEndTime,
      @NonNull TextView tvAlbumStartTime, @NonNull TextView tvCurrentAlbumPhotoNum,
      @NonNull TextView tvPhotoAlbumUpdateTime, @NonNull TextView tvRoadName,
      @NonNull TextView tvTrackingPlace, @NonNull ShapeBlurView vOverlayView) {
    this.rootView = rootView;
    this.ivPhotoAlbumCover = ivPhotoAlbumCover;
    this.tvAlbumEndTime = tvAlbumEndTime;
    this.tvAlbumStartTime = tvAlbumStartTime;
    this.tvCurrentAlbumPhotoNum = tvCurrentAlbumPhotoNum;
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
  public static ItemFavorDetailAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the result has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavorDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forwarded as false to the inflater, and the root is added to parent by
    // hand below only if requested; this keeps parent available for layout params either way.
    View root = inflater.inflate(R.layout.item_favor_detail_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemFavorDetailAlbumBinding.bind(root);
  }

  @NonNull
  public static ItemFavorDetailAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out with id still set to
    // that lookup's id, so only the first missing view in listed order is reported.
    missingId: {
      id = R.id.iv_photo_album_cover;
      ImageView ivPhotoAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAlbumCover == null) {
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

      id = R.id.tv_current_album_photo_num;
      TextView tvCurrentAlbumPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAlbumPhotoNum == null) {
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
      // Last lookup; if only this view is absent, the seven earlier searches succeed and id ends
      // as R.id.v_overlayView when the block is left.
      ShapeBlurView vOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (vOverlayView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view, so every constructor argument is
      // non-null.
      return new ItemFavorDetailAlbumBinding((LinearLayout) rootView, ivPhotoAlbumCover,
          tvAlbumEndTime, tvAlbumStartTime, tvCurrentAlbumPhotoNum, tvPhotoAlbumUpdateTime,
          tvRoadName, tvTrackingPlace, vOverlayView);
    }
    // getResourceName converts the numeric id into its readable package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
