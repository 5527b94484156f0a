/*
 * Binds the search bar: an edit field, a clear-all image and a search text view in a LinearLayout
 * root. inflate reads the layout and hands the root to bind, which resolves the children by id and
 * uses the root itself as llSearchView. DialogCityPickerBinding.bind calls this bind on its
 * included search view, so a missing child here surfaces from that call with this class's message.
 */
package com.dorlatra.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.R;

/**
 * ViewBinding for layout_city_search_view.xml.
 */
@SuppressWarnings("PMD")
public final class LayoutCitySearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClearAll;

  /**
   * Same object as rootView; it is not found by id.
   */
  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final TextView tvSearch;

  private LayoutCitySearchViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchClearAll, @NonNull LinearLayout llSearchView,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClearAll = ivSearchClearAll;
    this.llSearchView = llSearchView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCitySearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached search bar with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCitySearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.layout_city_search_view, parent, false);
    if (attachToParent) {
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      parent.addView(root);
    }
    return LayoutCitySearchViewBinding.bind(root);
  }

  @NonNull
  public static LayoutCitySearchViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go et_search, iv_search_clear_all, tv_search, and the id last assigned before a
    // break is the one reported missing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_clear_all;
      ImageView ivSearchClearAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClearAll == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is used directly; if it is
      // not a LinearLayout, the cast throws ClassCastException.
      LinearLayout llSearchView = (LinearLayout) rootView;

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new LayoutCitySearchViewBinding((LinearLayout) rootView, etSearch, ivSearchClearAll,
          llSearchView, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
