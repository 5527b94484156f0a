/*
 * Wraps an inflated item_score_exchange view tree so that callers reach its goods photo, name and
 * two price text views through final fields instead of repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind, and bind can also be called on an existing view.
 * bind looks each child up by ID and fails on the first ID it cannot find.
 */
package com.dorlatra.moduleperson.databinding;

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

import com.dorlatra.moduleperson.R;

/**
 * Binding for item_score_exchange: one points goods card.
 */
public final class ItemScoreExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNewPrice;

  @NonNull
  public final TextView tvGoodsOldPrice;

  private ItemScoreExchangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodsPhoto,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNewPrice,
      @NonNull TextView tvGoodsOldPrice) {
    this.rootView = rootView;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNewPrice = tvGoodsNewPrice;
    this.tvGoodsOldPrice = tvGoodsOldPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view. The add happens below only when asked, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_score_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and any null jumps out of the labelled block with id still
    // holding the failed ID. For example, if tv_goods_name is absent, the two price views are
    // never looked up and the message names tv_goods_name.
    missingId: {
      id = R.id.iv_goods_photo;
      ImageView ivGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_new_price;
      TextView tvGoodsNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_old_price;
      TextView tvGoodsOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOldPrice == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemScoreExchangeBinding((LinearLayout) rootView, ivGoodsPhoto, tvGoodsName,
          tvGoodsNewPrice, tvGoodsOldPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
