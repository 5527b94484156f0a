/*
 * Binds the item_download layout: a nested RecyclerView plus three TextViews under a LinearLayout
 * root. inflate produces the tree, and bind resolves rv_photo, tv_order_photo_cameraman,
 * tv_order_photo_place and tv_order_time in that order before calling the private constructor. A
 * missing id stops the sequence and raises an exception naming it.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.moduleperson.R;

public final class ItemDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held here; this binding sets no adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvOrderPhotoCameraman;

  @NonNull
  public final TextView tvOrderPhotoPlace;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * Private; bind is the only path to an instance, so all four views have been found before this
   * runs.
   */
  private ItemDownloadBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvOrderPhotoCameraman, @NonNull TextView tvOrderPhotoPlace,
      @NonNull TextView tvOrderTime) {
    this.rootView = rootView;
    this.rvPhoto = rvPhoto;
    this.tvOrderPhotoCameraman = tvOrderPhotoCameraman;
    this.tvOrderPhotoPlace = tvOrderPhotoPlace;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the returned view. Attaching, when asked for, is done with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rv_photo is missing, none of the three TextViews are searched and the message names
    // rv_photo.
    missingId: {
      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_order_photo_cameraman;
      TextView tvOrderPhotoCameraman = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhotoCameraman == null) {
        break missingId;
      }

      id = R.id.tv_order_photo_place;
      TextView tvOrderPhotoPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPhotoPlace == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ItemDownloadBinding((LinearLayout) rootView, rvPhoto, tvOrderPhotoCameraman,
          tvOrderPhotoPlace, tvOrderTime);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
