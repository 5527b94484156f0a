/*
 * Binds the city picker dialog's view tree: a search bar and an empty-state block, each wrapped in
 * its own nested binding, plus the city list, a letter index bar and a letter overlay text view.
 * Inflation goes through inflate, which hands the new root to bind. bind finds each child under
 * the root by id, and for the two included blocks it also calls the nested binding's bind on the
 * found view. Fields are final and public, so callers read them directly, and an instance can only
 * come from these static methods.
 */
package com.dorlatra.commonlib.databinding;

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

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.citypicker.view.SideIndexBar;

/**
 * ViewBinding for dialog_city_picker.xml.
 */
@SuppressWarnings("PMD")
public final class DialogCityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapper for the included empty-state block rather than a raw view; its own fields give access
   * to that block's icon and text.
   */
  @NonNull
  public final LayoutCityEmptyViewBinding layoutCityEmpty;

  @NonNull
  public final LayoutCitySearchViewBinding layoutCitySearch;

  @NonNull
  public final RecyclerView rvCityRecyclerview;

  @NonNull
  public final SideIndexBar sideIndexBarLetter;

  @NonNull
  public final TextView tvLetterOverlay;

  private DialogCityPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCityEmptyViewBinding layoutCityEmpty,
      @NonNull LayoutCitySearchViewBinding layoutCitySearch,
      @NonNull RecyclerView rvCityRecyclerview, @NonNull SideIndexBar sideIndexBarLetter,
      @NonNull TextView tvLetterOverlay) {
    this.rootView = rootView;
    this.layoutCityEmpty = layoutCityEmpty;
    this.layoutCitySearch = layoutCitySearch;
    this.rvCityRecyclerview = rvCityRecyclerview;
    this.sideIndexBarLetter = sideIndexBarLetter;
    this.tvLetterOverlay = tvLetterOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_city_picker, parent, false);
    if (attachToParent) {
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      parent.addView(root);
    }
    return DialogCityPickerBinding.bind(root);
  }

  @NonNull
  public static DialogCityPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so a break reports the first child that
    // is absent.
    missingId: {
      id = R.id.layout_city_empty;
      View layoutCityEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityEmpty == null) {
        break missingId;
      }
      // The nested bind checks the included block's own children and throws its own missing-view
      // error if one is absent, before the later lookups here run.
      LayoutCityEmptyViewBinding binding_layoutCityEmpty = LayoutCityEmptyViewBinding.bind(layoutCityEmpty);

      id = R.id.layout_city_search;
      View layoutCitySearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCitySearch == null) {
        break missingId;
      }
      LayoutCitySearchViewBinding binding_layoutCitySearch = LayoutCitySearchViewBinding.bind(layoutCitySearch);

      id = R.id.rv_city_recyclerview;
      RecyclerView rvCityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rvCityRecyclerview == null) {
        break missingId;
      }

      id = R.id.side_index_bar_letter;
      SideIndexBar sideIndexBarLetter = ViewBindings.findChildViewById(rootView, id);
      if (sideIndexBarLetter == null) {
        break missingId;
      }

      id = R.id.tv_letter_overlay;
      TextView tvLetterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterOverlay == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new DialogCityPickerBinding((LinearLayout) rootView, binding_layoutCityEmpty,
          binding_layoutCitySearch, rvCityRecyclerview, sideIndexBarLetter, tvLetterOverlay);
    }
    // Reached only via a break; resolves the numeric id to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
