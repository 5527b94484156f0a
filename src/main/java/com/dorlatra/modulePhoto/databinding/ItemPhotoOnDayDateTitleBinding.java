/*
 * Binds the R.layout.item_photo_on_day_date_title layout: a LinearLayout root holding a TextView
 * and a plain View, both found by id. The root is also exposed a second time as llRootDate.
 * inflate creates the layout and passes its root to bind. bind returns the binding or throws,
 * naming the first missing id.
 */
package com.dorlatra.modulePhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulePhoto.R;

public final class ItemPhotoOnDayDateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot() and llRootDate can be used interchangeably.
   */
  @NonNull
  public final LinearLayout llRootDate;

  @NonNull
  public final TextView tvTitleAlbumDate;

  @NonNull
  public final View vTop;

  private ItemPhotoOnDayDateTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootDate, @NonNull TextView tvTitleAlbumDate, @NonNull View vTop) {
    this.rootView = rootView;
    this.llRootDate = llRootDate;
    this.tvTitleAlbumDate = tvTitleAlbumDate;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoOnDayDateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoOnDayDateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attaching is done separately below. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_on_day_date_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoOnDayDateTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken by a cast rather than a lookup, so the root can never trigger the missing-view
      // error. A root that is not a LinearLayout fails here with ClassCastException before any
      // child is searched.
      LinearLayout llRootDate = (LinearLayout) rootView;

      id = R.id.tv_title_album_date;
      TextView tvTitleAlbumDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlbumDate == null) {
        break missingId;
      }

      // Read as a plain View, so any view class under v_top is accepted.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new ItemPhotoOnDayDateTitleBinding((LinearLayout) rootView, llRootDate, tvTitleAlbumDate,
          vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
