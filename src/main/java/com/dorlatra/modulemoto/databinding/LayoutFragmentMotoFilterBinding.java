/*
 * Binds a filter bar under a LinearLayout root. It has five LinearLayouts and five TextViews named
 * for brand, city, km, price and sort, plus one more TextView, eleven views in all.
 * FragmentMotoBinding.bind passes its included filter view to bind here. inflate instead creates
 * the tree and forwards it to bind. bind checks all five LinearLayouts before any TextView and
 * stops at the first gap, so the object exists only when all eleven views are present.
 */
package com.dorlatra.modulemoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulemoto.R;

public final class LayoutFragmentMotoFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each LinearLayout and its same-named TextView are found independently by ID. Nothing here
   * requires the text to sit inside that container.
   */
  @NonNull
  public final LinearLayout llFilterBrand;

  @NonNull
  public final LinearLayout llFilterCity;

  @NonNull
  public final LinearLayout llFilterKm;

  @NonNull
  public final LinearLayout llFilterPrice;

  @NonNull
  public final LinearLayout llFilterSort;

  @NonNull
  public final TextView tvFilterBrand;

  @NonNull
  public final TextView tvFilterCity;

  @NonNull
  public final TextView tvFilterKm;

  @NonNull
  public final TextView tvFilterPrice;

  @NonNull
  public final TextView tvFilterSort;

  @NonNull
  public final TextView tvToFilterAll;

  private LayoutFragmentMotoFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilterBrand, @NonNull LinearLayout llFilterCity,
      @NonNull LinearLayout llFilterKm, @NonNull LinearLayout llFilterPrice,
      @NonNull LinearLayout llFilterSort, @NonNull TextView tvFilterBrand,
      @NonNull TextView tvFilterCity, @NonNull TextView tvFilterKm, @NonNull TextView tvFilterPrice,
      @NonNull TextView tvFilterSort, @NonNull TextView tvToFilterAll) {
    this.rootView = rootView;
    this.llFilterBrand = llFilterBrand;
    this.llFilterCity = llFilterCity;
    this.llFilterKm = llFilterKm;
    this.llFilterPrice = llFilterPrice;
    this.llFilterSort = llFilterSort;
    this.tvFilterBrand = tvFilterBrand;
    this.tvFilterCity = tvFilterCity;
    this.tvFilterKm = tvFilterKm;
    this.tvFilterPrice = tvFilterPrice;
    this.tvFilterSort = tvFilterSort;
    this.tvToFilterAll = tvToFilterAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMotoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMotoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_fragment_moto_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMotoFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      id = R.id.ll_filter_brand;
      // The lookup scans the root's children and their descendants, not the root itself, and
      // returns the first match in child order. If the root is not a ViewGroup, this first lookup
      // returns null, so ll_filter_brand is reported.
      LinearLayout llFilterBrand = ViewBindings.findChildViewById(rootView, id);
      if (llFilterBrand == null) {
        break missingId;
      }

      id = R.id.ll_filter_city;
      LinearLayout llFilterCity = ViewBindings.findChildViewById(rootView, id);
      if (llFilterCity == null) {
        break missingId;
      }

      id = R.id.ll_filter_km;
      LinearLayout llFilterKm = ViewBindings.findChildViewById(rootView, id);
      if (llFilterKm == null) {
        break missingId;
      }

      id = R.id.ll_filter_price;
      LinearLayout llFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (llFilterPrice == null) {
        break missingId;
      }

      id = R.id.ll_filter_sort;
      LinearLayout llFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (llFilterSort == null) {
        break missingId;
      }

      id = R.id.tv_filter_brand;
      TextView tvFilterBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBrand == null) {
        break missingId;
      }

      id = R.id.tv_filter_city;
      TextView tvFilterCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCity == null) {
        break missingId;
      }

      id = R.id.tv_filter_km;
      TextView tvFilterKm = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterKm == null) {
        break missingId;
      }

      id = R.id.tv_filter_price;
      TextView tvFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterPrice == null) {
        break missingId;
      }

      id = R.id.tv_filter_sort;
      TextView tvFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSort == null) {
        break missingId;
      }

      // This view is checked last, so it is reported only when all ten earlier views exist.
      id = R.id.tv_to_filter_all;
      TextView tvToFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (tvToFilterAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutFragmentMotoFilterBinding((LinearLayout) rootView, llFilterBrand, llFilterCity,
          llFilterKm, llFilterPrice, llFilterSort, tvFilterBrand, tvFilterCity, tvFilterKm,
          tvFilterPrice, tvFilterSort, tvToFilterAll);
    }
    // Example: if tv_filter_city and ll_filter_sort are both absent, ll_filter_sort is named,
    // because every LinearLayout is checked before any TextView. id then holds
    // R.id.ll_filter_sort, and the message ends with a name of the form package:id/ll_filter_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
