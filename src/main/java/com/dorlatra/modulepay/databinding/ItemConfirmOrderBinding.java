/*
 * Binds one row of the confirm-order list: a check box, a photo, a price text and three
 * LinearLayouts. inflate builds item_confirm_order, and bind resolves the children, throwing a
 * NullPointerException that names the first absent id. Unlike the other members, llItemRoot is not
 * searched for: it is the root view itself, so it and getRoot() refer to the same object.
 */
package com.dorlatra.modulepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulepay.R;

public final class ItemConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOrder;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Same object as rootView, exposed a second time under this name.
   */
  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderPhoto;

  @NonNull
  public final TextView tvPriceUnit;

  /**
   * Private; bind passes the root in twice, as rootView and as llItemRoot.
   */
  private ItemConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOrder,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llItemRoot, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llOrderPhoto, @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.cbOrder = cbOrder;
    this.ivPhoto = ivPhoto;
    this.llItemRoot = llItemRoot;
    this.llOrder = llOrder;
    this.llOrderPhoto = llOrderPhoto;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a list as parent and attachToParent false, the row gets the parent's layout params but
    // stays detached; RecyclerView attaches item views itself, so rows for it should be created
    // detached.
    View root = inflater.inflate(R.layout.item_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.cb_order;
      CheckBox cbOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbOrder == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only descendants, so the root is cast
      // directly; a non-LinearLayout root throws ClassCastException at this point, before the
      // remaining lookups.
      LinearLayout llItemRoot = (LinearLayout) rootView;

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_photo;
      LinearLayout llOrderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPhoto == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      return new ItemConfirmOrderBinding((LinearLayout) rootView, cbOrder, ivPhoto, llItemRoot,
          llOrder, llOrderPhoto, tvPriceUnit);
    }
    // id holds the failed lookup; since llItemRoot sets no id, a failure is always named after one
    // of the five searched ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
