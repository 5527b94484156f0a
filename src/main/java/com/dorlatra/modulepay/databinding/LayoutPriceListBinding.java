/*
 * Binds the price-list section of the order-pay screen: a RecyclerView of price rows, score
 * controls and several price and score text views under a LinearLayout root. inflate builds
 * layout_price_list, and bind looks up all eight children in a fixed order, creating the binding
 * only when each exists. The first absent child is named in a NullPointerException. The order-pay
 * binding calls bind on its included view, so a failure here surfaces while binding that screen.
 */
package com.dorlatra.modulepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulepay.R;

public final class LayoutPriceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbValidScoreAgree;

  @NonNull
  public final LinearLayout llValidScore;

  /**
   * Found and stored only; this class assigns neither an adapter nor a layout manager, so no rows
   * appear until a caller sets them.
   */
  @NonNull
  public final RecyclerView rvPriceList;

  /**
   * Same id name as in the pay-type section; the search is limited to this section's root, so the
   * two do not collide when both are bound from the order-pay screen.
   */
  @NonNull
  public final TextView tvPriceListKey;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvValidScore;

  /**
   * Private; bind is the only caller, after resolving all eight children.
   */
  private LayoutPriceListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbValidScoreAgree, @NonNull LinearLayout llValidScore,
      @NonNull RecyclerView rvPriceList, @NonNull TextView tvPriceListKey,
      @NonNull TextView tvRealPrice, @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalScore,
      @NonNull TextView tvValidScore) {
    this.rootView = rootView;
    this.cbValidScoreAgree = cbValidScoreAgree;
    this.llValidScore = llValidScore;
    this.rvPriceList = rvPriceList;
    this.tvPriceListKey = tvPriceListKey;
    this.tvRealPrice = tvRealPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalScore = tvTotalScore;
    this.tvValidScore = tvValidScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.cb_valid_score_agree;
      // The lookups run in declaration order, so if several views are missing the exception names
      // cb_valid_score_agree before any later id.
      CheckBox cbValidScoreAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbValidScoreAgree == null) {
        break missingId;
      }

      id = R.id.ll_valid_score;
      LinearLayout llValidScore = ViewBindings.findChildViewById(rootView, id);
      if (llValidScore == null) {
        break missingId;
      }

      id = R.id.rv_price_list;
      RecyclerView rvPriceList = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceList == null) {
        break missingId;
      }

      id = R.id.tv_price_list_key;
      TextView tvPriceListKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceListKey == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_valid_score;
      TextView tvValidScore = ViewBindings.findChildViewById(rootView, id);
      if (tvValidScore == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups pass; another root type throws
      // ClassCastException instead of the missing-id error.
      return new LayoutPriceListBinding((LinearLayout) rootView, cbValidScoreAgree, llValidScore,
          rvPriceList, tvPriceListKey, tvRealPrice, tvTotalPrice, tvTotalScore, tvValidScore);
    }
    // id holds the failed lookup's value, e.g. R.id.tv_total_score when the six earlier views were
    // found; getResourceName turns it into the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
