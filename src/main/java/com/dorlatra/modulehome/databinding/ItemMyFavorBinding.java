/*
 * Binds the item_my_favor layout: two image views, six text views and a divider, all found under a
 * LinearLayout root, are looked up once and kept in final fields. The inflate methods create the
 * tree with a LayoutInflater and hand its root to bind; bind can also be called on a root that
 * already exists. bind checks each id in turn and builds the instance only after all nine lookups
 * succeed. On the first failure it throws a NullPointerException naming that id's resource. The
 * object does not change after construction.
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

public final class ItemMyFavorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ItemMyFavorBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ItemMyFavorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument given to the inflater is always false; when asked, attaching is done by
    // addView, so the parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.item_my_favor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemMyFavorBinding.bind(root);
  }

  @NonNull
  public static ItemMyFavorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first null, and id keeps the value of the
    // failing lookup. With iv_camearaman_head_photo and iv_focus_state present but
    // tv_camearaman_name absent, the error names tv_camearaman_name.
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
      // Any view class satisfies this lookup because the variable's type is View.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Casting rootView requires a LinearLayout root; a different root type throws
      // ClassCastException before the instance is created.
      return new ItemMyFavorBinding((LinearLayout) rootView, ivCamearamanHeadPhoto, ivFocusState,
          tvCamearamanName, tvFocusState, tvNumFans, tvNumPhoto, tvNumPhotoAlbum, tvPhotoUpdateTime,
          vDivider);
    }
    // Formats the failing id as its full resource name so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
