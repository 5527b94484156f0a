/*
 * Holds typed references to the views of the layout_photo_day_filter layout: a LinearLayout root
 * with four LinearLayouts, four TextViews and three ImageViews below it. Both inflate overloads
 * create the view tree and pass its root to bind. A caller can also pass an already inflated root
 * to bind directly. bind looks up each of the eleven children by ID and builds the object only
 * when every lookup succeeds. The fields are final, so an instance stays tied to the tree it was
 * bound to.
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

public final class LayoutPhotoDayFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final ImageView ivLoadArrow;

  @NonNull
  public final ImageView ivTypeArrow;

  @NonNull
  public final LinearLayout llFilterCity;

  @NonNull
  public final LinearLayout llFilterDate;

  @NonNull
  public final LinearLayout llFilterRoad;

  @NonNull
  public final LinearLayout llFilterType;

  @NonNull
  public final TextView tvFilterCity;

  @NonNull
  public final TextView tvFilterDate;

  @NonNull
  public final TextView tvFilterRoad;

  @NonNull
  public final TextView tvFilterType;

  private LayoutPhotoDayFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDateArrow,
      @NonNull ImageView ivLoadArrow, @NonNull ImageView ivTypeArrow,
      @NonNull LinearLayout llFilterCity, @NonNull LinearLayout llFilterDate,
      @NonNull LinearLayout llFilterRoad, @NonNull LinearLayout llFilterType,
      @NonNull TextView tvFilterCity, @NonNull TextView tvFilterDate, @NonNull TextView tvFilterRoad,
      @NonNull TextView tvFilterType) {
    this.rootView = rootView;
    this.ivDateArrow = ivDateArrow;
    this.ivLoadArrow = ivLoadArrow;
    this.ivTypeArrow = ivTypeArrow;
    this.llFilterCity = llFilterCity;
    this.llFilterDate = llFilterDate;
    this.llFilterRoad = llFilterRoad;
    this.llFilterType = llFilterType;
    this.tvFilterCity = tvFilterCity;
    this.tvFilterDate = tvFilterDate;
    this.tvFilterRoad = tvFilterRoad;
    this.tvFilterType = tvFilterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoDayFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoDayFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params here. When
    // attaching, inflate would return the parent rather than this layout's root, so bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.layout_photo_day_filter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoDayFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A break out of this block therefore leaves
    // id holding the first view not found, in the order listed, and the code after the block
    // reports that one.
    missingId: {
      id = R.id.iv_date_arrow;
      ImageView ivDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.id.iv_load_arrow;
      ImageView ivLoadArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadArrow == null) {
        break missingId;
      }

      id = R.id.iv_type_arrow;
      ImageView ivTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeArrow == null) {
        break missingId;
      }

      id = R.id.ll_filter_city;
      LinearLayout llFilterCity = ViewBindings.findChildViewById(rootView, id);
      if (llFilterCity == null) {
        break missingId;
      }

      id = R.id.ll_filter_date;
      LinearLayout llFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (llFilterDate == null) {
        break missingId;
      }

      id = R.id.ll_filter_road;
      LinearLayout llFilterRoad = ViewBindings.findChildViewById(rootView, id);
      if (llFilterRoad == null) {
        break missingId;
      }

      id = R.id.ll_filter_type;
      LinearLayout llFilterType = ViewBindings.findChildViewById(rootView, id);
      if (llFilterType == null) {
        break missingId;
      }

      id = R.id.tv_filter_city;
      TextView tvFilterCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCity == null) {
        break missingId;
      }

      id = R.id.tv_filter_date;
      TextView tvFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDate == null) {
        break missingId;
      }

      id = R.id.tv_filter_road;
      TextView tvFilterRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterRoad == null) {
        break missingId;
      }

      id = R.id.tv_filter_type;
      TextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new LayoutPhotoDayFilterBinding((LinearLayout) rootView, ivDateArrow, ivLoadArrow,
          ivTypeArrow, llFilterCity, llFilterDate, llFilterRoad, llFilterType, tvFilterCity,
          tvFilterDate, tvFilterRoad, tvFilterType);
    }
    // Suppose iv_date_arrow is found but iv_load_arrow is not. id then still equals
    // R.id.iv_load_arrow, and getResourceName turns it into its package:id/iv_load_arrow name for
    // the message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
