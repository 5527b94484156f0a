/*
 * Holds typed references to the views of one item_order row. inflate creates the row and hands it
 * to bind, which looks up each required child id in a fixed order. bind either builds the binding
 * or throws naming the first absent id, so a returned binding never holds a null view.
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

/**
 * Binding for item_order: one order row with its state, prices, actions and photo strip.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is a child found by id under the root and set once in the constructor;
   * callers read them directly with no further lookups.
   */
  @NonNull
  public final LinearLayout llScoreAmount;

  @NonNull
  public final RecyclerView rvOrderPhoto;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderRealPrice;

  @NonNull
  public final TextView tvOrderScoreAmount;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderToDelete;

  @NonNull
  public final TextView tvOrderToPay;

  @NonNull
  public final TextView tvOrderTotalPrice;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llScoreAmount,
      @NonNull RecyclerView rvOrderPhoto, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderRealPrice, @NonNull TextView tvOrderScoreAmount,
      @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderToDelete, @NonNull TextView tvOrderToPay,
      @NonNull TextView tvOrderTotalPrice) {
    this.rootView = rootView;
    this.llScoreAmount = llScoreAmount;
    this.rvOrderPhoto = rvOrderPhoto;
    this.tvOrderName = tvOrderName;
    this.tvOrderRealPrice = tvOrderRealPrice;
    this.tvOrderScoreAmount = tvOrderScoreAmount;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderToDelete = tvOrderToDelete;
    this.tvOrderToPay = tvOrderToPay;
    this.tvOrderTotalPrice = tvOrderTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The row's top LinearLayout, the view to add to a parent or give to a RecyclerView holder.
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params; attaching
    // afterwards with addView keeps bind on the same path either way. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails, the break leaves id holding exactly
    // that missing view's id.
    missingId: {
      id = R.id.ll_score_amount;
      // findChildViewById searches the views under rootView; lookups run in the same order as the
      // constructor parameters.
      LinearLayout llScoreAmount = ViewBindings.findChildViewById(rootView, id);
      if (llScoreAmount == null) {
        break missingId;
      }

      id = R.id.rv_order_photo;
      RecyclerView rvOrderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderPhoto == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_real_price;
      TextView tvOrderRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_score_amount;
      TextView tvOrderScoreAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScoreAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_to_delete;
      TextView tvOrderToDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToDelete == null) {
        break missingId;
      }

      id = R.id.tv_order_to_pay;
      TextView tvOrderToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToPay == null) {
        break missingId;
      }

      id = R.id.tv_order_total_price;
      TextView tvOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalPrice == null) {
        break missingId;
      }

      // The cast requires item_order's top element to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemOrderBinding((LinearLayout) rootView, llScoreAmount, rvOrderPhoto,
          tvOrderName, tvOrderRealPrice, tvOrderScoreAmount, tvOrderState, tvOrderTime,
          tvOrderToDelete, tvOrderToPay, tvOrderTotalPrice);
    }
    // getResourceName gives the full package:id/name form, so the message names the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
