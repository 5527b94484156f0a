/*
 * Holds typed references to three children of one item_photo cell: a CheckBox, an ImageView and a
 * LinearLayout. bind finds each by id and throws naming the first one absent, so a returned
 * binding has no null view.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.moduleperson.R;

/**
 * Binding for item_photo: a photo thumbnail with a selection checkbox area laid over it.
 */
public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLoginAgree;

  @NonNull
  public final ImageView ivDownloadPhoto;

  @NonNull
  public final LinearLayout llLoginAgree;

  private ItemPhotoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbLoginAgree,
      @NonNull ImageView ivDownloadPhoto, @NonNull LinearLayout llLoginAgree) {
    this.rootView = rootView;
    this.cbLoginAgree = cbLoginAgree;
    this.ivDownloadPhoto = ivDownloadPhoto;
    this.llLoginAgree = llLoginAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; addView attaches only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cb_login_agree, iv_download_photo, then ll_login_agree; id always holds the one
    // being checked, so the exception reports the first that is missing.
    missingId: {
      id = R.id.cb_login_agree;
      CheckBox cbLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginAgree == null) {
        break missingId;
      }

      id = R.id.iv_download_photo;
      ImageView ivDownloadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadPhoto == null) {
        break missingId;
      }

      id = R.id.ll_login_agree;
      LinearLayout llLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAgree == null) {
        break missingId;
      }

      // The cast requires item_photo's root element to be a RelativeLayout.
      return new ItemPhotoBinding((RelativeLayout) rootView, cbLoginAgree, ivDownloadPhoto,
          llLoginAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
