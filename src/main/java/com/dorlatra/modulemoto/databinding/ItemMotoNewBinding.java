/*
 * Holds references to the views of an item layout. The RelativeLayout root holds a cover
 * ImageView, a RoundRelativeLayout, a label LinearLayout, three TextViews (name, description,
 * price) and a divider View. inflate builds the item tree and passes it to bind. bind checks all
 * seven IDs in order and builds the object only when each one is found. Calling inflate with a
 * parent and false gives a detached item whose layout params match that parent.
 */
package com.dorlatra.modulemoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.ui.view.RoundRelativeLayout;
import com.dorlatra.modulemoto.R;

public final class ItemMotoNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMotoCover;

  @NonNull
  public final LinearLayout llMotoLabel;

  @NonNull
  public final RoundRelativeLayout rlMotoCover;

  @NonNull
  public final TextView tvMotoDesc;

  @NonNull
  public final TextView tvMotoName;

  @NonNull
  public final TextView tvMotoPrice;

  /**
   * vDivider is typed as a plain View, so a view of any type with that ID satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private ItemMotoNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMotoCover,
         @NonNull LinearLayout llMotoLabel, @NonNull RoundRelativeLayout rlMotoCover,
      @NonNull TextView tvMotoDesc, @NonNull TextView tvMotoName, @NonNull TextView tvMotoPrice,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivMotoCover = ivMotoCover;
    this.llMotoLabel = llMotoLabel;
    this.rlMotoCover = rlMotoCover;
    this.tvMotoDesc = tvMotoDesc;
    this.tvMotoName = tvMotoName;
    this.tvMotoPrice = tvMotoPrice;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_moto_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotoNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_moto_cover;
      // The lookup searches the root's children and their descendants, never the root itself, so
      // an ID placed on the root counts as missing. If two views share an ID, the one under the
      // earliest child wins.
      ImageView ivMotoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMotoCover == null) {
        break missingId;
      }

      id = R.id.ll_moto_label;
      LinearLayout llMotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (llMotoLabel == null) {
        break missingId;
      }

      id = R.id.rl_moto_cover;
      RoundRelativeLayout rlMotoCover = ViewBindings.findChildViewById(rootView, id);
      if (rlMotoCover == null) {
        break missingId;
      }

      id = R.id.tv_moto_desc;
      TextView tvMotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMotoDesc == null) {
        break missingId;
      }

      id = R.id.tv_moto_name;
      TextView tvMotoName = ViewBindings.findChildViewById(rootView, id);
      if (tvMotoName == null) {
        break missingId;
      }

      id = R.id.tv_moto_price;
      TextView tvMotoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMotoPrice == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemMotoNewBinding((RelativeLayout) rootView, ivMotoCover, llMotoLabel,
          rlMotoCover, tvMotoDesc, tvMotoName, tvMotoPrice, vDivider);
    }
    // Example: if only tv_moto_price is absent, the first five lookups succeed and id stays at
    // R.id.tv_moto_price. The message ends with a name of the form package:id/tv_moto_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
