/*
 * Holds typed references to the views of the activity_photo_search layout: the search bar, the
 * history list and the tabbed result pages. The inflate overloads build the view tree and hand it
 * to bind. bind finds every required child by ID in a fixed order and stops at the first one that
 * is missing, with an exception naming it. The holder is read-only after construction, and getRoot
 * returns the outer LinearLayout.
 */
package com.dorlatra.modulePhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorlatra.modulePhoto.R;

public final class ActivityPhotoSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text entry field for the search query. This binding does not read it or attach any listener to
   * it.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchClearAll;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * tlSearchResult and vpSearchResult are held separately. Linking the tabs to the pages is left
   * to the code that uses this binding.
   */
  @NonNull
  public final TabLayout tlSearchResult;

  @NonNull
  public final TextView tvClearAllHistory;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vpSearchResult;

  private ActivityPhotoSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearchClearAll, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llResult, @NonNull LinearLayout llSearchHistory,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvSearchHistory,
      @NonNull TabLayout tlSearchResult, @NonNull TextView tvClearAllHistory,
      @NonNull TextView tvSearch, @NonNull ViewPager vpSearchResult) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchClearAll = ivSearchClearAll;
    this.llBack = llBack;
    this.llResult = llResult;
    this.llSearchHistory = llSearchHistory;
    this.llTop = llTop;
    this.rvSearchHistory = rvSearchHistory;
    this.tlSearchResult = tlSearchResult;
    this.tvClearAllHistory = tvClearAllHistory;
    this.tvSearch = tvSearch;
    this.vpSearchResult = vpSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so that the root's layout params fit it. attachToRoot
    // stays false so that the root, not the parent, reaches bind, and the root is then added by
    // hand. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id pointing at the view that
    // failed. For example, if rv_search_history is missing, the checks for tl_search_result and
    // the later IDs never run, and the exception names rv_search_history.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_clear_all;
      ImageView ivSearchClearAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClearAll == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tl_search_result;
      TabLayout tlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tlSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_clear_all_history;
      TextView tvClearAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAllHistory == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_search_result;
      ViewPager vpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResult == null) {
        break missingId;
      }

      // The cast requires the inflated layout's top element to be a LinearLayout, or it throws
      // ClassCastException. The constructor simply stores each view it is given.
      return new ActivityPhotoSearchBinding((LinearLayout) rootView, etSearch, ivBack,
          ivSearchClearAll, llBack, llResult, llSearchHistory, llTop, rvSearchHistory,
          tlSearchResult, tvClearAllHistory, tvSearch, vpSearchResult);
    }
    // Only reached after a break. id still holds the ID of the missing view, and getResourceName
    // turns it into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
