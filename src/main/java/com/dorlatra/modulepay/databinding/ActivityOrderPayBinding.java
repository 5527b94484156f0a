/*
 * Binds the order payment screen, exposing its views and the bindings of three included sections
 * (pay type, price list, header) as final fields. inflate builds activity_order_pay and hands the
 * root to bind. bind looks up each id in a fixed order, binds each included section as soon as it
 * is found, and builds the object only when all eight members exist. Because the nested bindings
 * are made inside bind, a caller reaches, for example, the price list's RecyclerView through
 * layoutPriceListView rather than through this class. The first missing id, in that order, is the
 * one reported.
 */
package com.dorlatra.modulepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.modulepay.R;

public final class ActivityOrderPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested bindings for the two included sections; their views are reached through these objects,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutPayTypeBinding layoutPayTypeView;

  @NonNull
  public final LayoutPriceListBinding layoutPriceListView;

  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvPayTotalPrice;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so bind is the only path that creates an instance, after every argument has been
   * found.
   */
  private ActivityOrderPayBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPayTypeBinding layoutPayTypeView,
      @NonNull LayoutPriceListBinding layoutPriceListView,
      @NonNull DialogCommonCenterBinding layoutTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRoot, @NonNull TextView tvPayTotalPrice, @NonNull TextView tvToPay,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.layoutPayTypeView = layoutPayTypeView;
    this.layoutPriceListView = layoutPriceListView;
    this.layoutTop = layoutTop;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.tvPayTotalPrice = tvPayTotalPrice;
    this.tvToPay = tvToPay;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand afterwards, so
    // with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.layout_pay_type_view;
      View layoutPayTypeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayTypeView == null) {
        break missingId;
      }
      // Binding the pay-type section here means its own missing views stop bind before the price
      // list or header are looked up.
      LayoutPayTypeBinding binding_layoutPayTypeView = LayoutPayTypeBinding.bind(layoutPayTypeView);

      id = R.id.layout_price_list_view;
      View layoutPriceListView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceListView == null) {
        break missingId;
      }
      // LayoutPriceListBinding.bind throws for its own missing ids, so such a failure names an id
      // inside the included layout, not one of this screen's ids.
      LayoutPriceListBinding binding_layoutPriceListView = LayoutPriceListBinding.bind(layoutPriceListView);

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_pay_total_price;
      TextView tvPayTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last; a root of another type passes all lookups and then
      // throws ClassCastException.
      return new ActivityOrderPayBinding((RelativeLayout) rootView, binding_layoutPayTypeView,
          binding_layoutPriceListView, binding_layoutTop, llBottom, llRoot, tvPayTotalPrice, tvToPay,
          viewBottom);
    }
    // id is the last value assigned before the break; e.g. a missing tv_to_pay leaves id as
    // R.id.tv_to_pay, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
