/*
 * Wraps a view tree inflated from R.layout.item_search_cameraman and holds nine of its descendant
 * views in final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, which is the only path to the private constructor. bind looks up each child by id
 * in a fixed order and either returns a fully filled binding or throws naming the first id it
 * could not find.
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

public final class ItemSearchCameramanBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed LinearLayout because bind casts the layout root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind reaches the constructor
   * only after each lookup has returned a view.
   */
  @NonNull
  public final ImageView ivCamearamanHeadPhoto;

  @NonNull
  public final ImageView ivFocusState;

  @NonNull
  public final TextView tvCamearamanName;

  @NonNull
  public final TextView tvFocusState;

  @NonNull
  public final TextView tvNumFans;

  @NonNull
  public final TextView tvNumPhoto;

  @NonNull
  public final TextView tvNumPhotoAlbum;

  @NonNull
  public final TextView tvPhotoUpdateTime;

  @NonNull
  public final View vDivider;

  private ItemSearchCameramanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCamearamanHeadPhoto, @NonNull ImageView ivFocusState,
      @NonNull TextView tvCamearamanName, @NonNull TextView tvFocusState,
      @NonNull TextView tvNumFans, @NonNull TextView tvNumPhoto, @NonNull TextView tvNumPhotoAlbum,
      @NonNull TextView tvPhotoUpdateTime, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCamearamanHeadPhoto = ivCamearamanHeadPhoto;
    this.ivFocusState = ivFocusState;
    this.tvCamearamanName = tvCamearamanName;
    this.tvFocusState = tvFocusState;
    this.tvNumFans = tvNumFans;
    this.tvNumPhoto = tvNumPhoto;
    this.tvNumPhotoAlbum = tvNumPhotoAlbum;
    this.tvPhotoUpdateTime = tvPhotoUpdateTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ItemSearchCameramanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCameramanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can still build layout params that fit the
    // parent's type, while attaching is left to attachToParent below. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_cameraman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the descendants of rootView, so every id must sit below the
   * root. rootView must also be a LinearLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ItemSearchCameramanBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A break leaves the block with id still holding the id that failed, which skips the return
    // and falls through to the throw.
    missingId: {
      id = R.id.iv_camearaman_head_photo;
      ImageView ivCamearamanHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCamearamanHeadPhoto == null) {
        break missingId;
      }

      id = R.id.iv_focus_state;
      ImageView ivFocusState = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusState == null) {
        break missingId;
      }

      id = R.id.tv_camearaman_name;
      TextView tvCamearamanName = ViewBindings.findChildViewById(rootView, id);
      if (tvCamearamanName == null) {
        break missingId;
      }

      id = R.id.tv_focus_state;
      TextView tvFocusState = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusState == null) {
        break missingId;
      }

      id = R.id.tv_num_fans;
      TextView tvNumFans = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFans == null) {
        break missingId;
      }

      id = R.id.tv_num_photo;
      TextView tvNumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPhoto == null) {
        break missingId;
      }

      id = R.id.tv_num_photo_album;
      TextView tvNumPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_photo_update_time;
      TextView tvPhotoUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoUpdateTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemSearchCameramanBinding((LinearLayout) rootView, ivCamearamanHeadPhoto,
          ivFocusState, tvCamearamanName, tvFocusState, tvNumFans, tvNumPhoto, tvNumPhotoAlbum,
          tvPhotoUpdateTime, vDivider);
    }
    // If tv_num_fans is the first view not found, id still equals R.id.tv_num_fans, and the
    // message ends with its full name in the form package:id/tv_num_fans. Only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
