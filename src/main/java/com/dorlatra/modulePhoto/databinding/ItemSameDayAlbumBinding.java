/*
 * Binds the R.layout.item_same_day_album layout, a LinearLayout root holding two ImageViews, two
 * TextViews and a plain View, each found by id. inflate creates the layout and passes its root to
 * bind. bind checks the views in field order and either returns the binding or throws, naming the
 * first id that was not found. The private constructor is called only after every lookup
 * succeeded, so all fields are non-null.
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

public final class ItemSameDayAlbumBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final ImageView ivCamearamanAvatar;

  @NonNull
  public final TextView tvCameraman;

  @NonNull
  public final TextView tvTrackingPlace;

  /**
   * Typed as plain View even though other bindings here type the same id v_overlayView as
   * ShapeBlurView. Calling ShapeBlurView methods through this field therefore needs a cast.
   */
  @NonNull
  public final View vOverlayView;

  private ItemSameDayAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlbumCover, @NonNull ImageView ivCamearamanAvatar,
      @NonNull TextView tvCameraman, @NonNull TextView tvTrackingPlace,
      @NonNull View vOverlayView) {
    this.rootView = rootView;
    this.ivAlbumCover = ivAlbumCover;
    this.ivCamearamanAvatar = ivCamearamanAvatar;
    this.tvCameraman = tvCameraman;
    this.tvTrackingPlace = tvTrackingPlace;
    this.vOverlayView = vOverlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSameDayAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no parent builds the root's LayoutParams; the
    // container that later adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSameDayAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that the inflater returns the new root. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_same_day_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSameDayAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If several views are missing, only the first in this order is reported. For example, with
    // tv_cameraman and v_overlayView both absent, the error names tv_cameraman.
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

      id = R.id.tv_cameraman;
      TextView tvCameraman = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraman == null) {
        break missingId;
      }

      id = R.id.tv_tracking_place;
      TextView tvTrackingPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingPlace == null) {
        break missingId;
      }

      id = R.id.v_overlayView;
      // Read as a plain View, so any view class under v_overlayView passes here, unlike the
      // ShapeBlurView lookups elsewhere.
      View vOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (vOverlayView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root throws ClassCastException after all
      // five children were found.
      return new ItemSameDayAlbumBinding((LinearLayout) rootView, ivAlbumCover, ivCamearamanAvatar,
          tvCameraman, tvTrackingPlace, vOverlayView);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
