/*
 * Maps the nine named children of the item_home_new_focus_photo layout onto final fields of one
 * object; they include two nested LinearLayouts, a divider and a blur overlay. Every instance is
 * built by bind: the inflate overloads create the views and call it, and callers holding an
 * inflated root may call it directly. bind searches for each child by id in a fixed order. It
 * returns a fully populated instance only if all are present; otherwise it throws a
 * NullPointerException whose message names the first id it could not find. getRoot exposes the
 * LinearLayout the lookups were made under.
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

public final class ItemHomeNewFocusPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCamearamanAvatar;

  @NonNull
  public final ImageView ivPhotoAlbumCover;

  @NonNull
  public final LinearLayout llBottomLine;

  @NonNull
  public final LinearLayout llCameraman;

  @NonNull
  public final TextView tvCamearamanName;

  @NonNull
  public final TextView tvPhotoAlbumRealeaseTime;

  @NonNull
  public final TextView tvTrackingPlace;

  /**
   * Declared as plain View, so the lookup accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final ShapeBlurView vOverlayView;

  private ItemHomeNewFocusPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCamearamanAvatar, @NonNull ImageView ivPhotoAlbumCover,
      @NonNull LinearLayout llBottomLine, @NonNull LinearLayout llCameraman,
      @NonNull TextView tvCamearamanName, @NonNull TextView tvPhotoAlbumRealeaseTime,
      @NonNull TextView tvTrackingPlace, @NonNull View vDivider,
      @NonNull ShapeBlurView vOverlayView) {
    this.rootView = rootView;
    this.ivCamearamanAvatar = ivCamearamanAvatar;
    this.ivPhotoAlbumCover = ivPhotoAlbumCover;
    this.llBottomLine = llBottomLine;
    this.llCameraman = llCameraman;
    this.tvCamearamanName = tvCamearamanName;
    this.tvPhotoAlbumRealeaseTime = tvPhotoAlbumRealeaseTime;
    this.tvTrackingPlace = tvTrackingPlace;
    this.vDivider = vDivider;
    this.vOverlayView = vOverlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewFocusPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewFocusPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added with addView
    // afterwards, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_new_focus_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemHomeNewFocusPhotoBinding.bind(root);
  }

  @NonNull
  public static ItemHomeNewFocusPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check below either continues to the next lookup or breaks with id naming the failed
    // one. For example, if both image views are found but ll_bottom_line is not, the third check
    // breaks and the message reports ll_bottom_line.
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

      id = R.id.ll_bottom_line;
      LinearLayout llBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_cameraman;
      LinearLayout llCameraman = ViewBindings.findChildViewById(rootView, id);
      if (llCameraman == null) {
        break missingId;
      }

      id = R.id.tv_camearaman_name;
      TextView tvCamearamanName = ViewBindings.findChildViewById(rootView, id);
      if (tvCamearamanName == null) {
        break missingId;
      }

      id = R.id.tv_photo_album_realease_time;
      TextView tvPhotoAlbumRealeaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbumRealeaseTime == null) {
        break missingId;
      }

      id = R.id.tv_tracking_place;
      TextView tvTrackingPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingPlace == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_overlayView;
      ShapeBlurView vOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (vOverlayView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ItemHomeNewFocusPhotoBinding((LinearLayout) rootView, ivCamearamanAvatar,
          ivPhotoAlbumCover, llBottomLine, llCameraman, tvCamearamanName, tvPhotoAlbumRealeaseTime,
          tvTrackingPlace, vDivider, vOverlayView);
    }
    // Only reached after a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
