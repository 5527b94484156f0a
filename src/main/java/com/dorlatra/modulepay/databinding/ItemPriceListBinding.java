/*
 * Binds one key/value row of the price list: two text views and a divider View under a
 * LinearLayout root. inflate builds item_price_list, and bind resolves the three children in
 * order. The binding is created only if all three exist; otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.dorlatra.modulepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulepay.R;

public final class ItemPriceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPriceListKey;

  @NonNull
  public final TextView tvPriceListValue;

  /**
   * Declared as a plain View, so bind accepts any view type carrying this id.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private; bind is the only caller.
   */
  private ItemPriceListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPriceListKey,
      @NonNull TextView tvPriceListValue, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvPriceListKey = tvPriceListKey;
    this.tvPriceListValue = tvPriceListValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row detached with no parent, so it has no container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.tv_price_list_key;
      TextView tvPriceListKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceListKey == null) {
        break missingId;
      }

      id = R.id.tv_price_list_value;
      TextView tvPriceListValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceListValue == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the three lookups; a different root type throws
      // ClassCastException.
      return new ItemPriceListBinding((LinearLayout) rootView, tvPriceListKey, tvPriceListValue,
          vDivider);
    }
    // E.g. if only v_divider is missing, both text views were found and id is R.id.v_divider when
    // the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
