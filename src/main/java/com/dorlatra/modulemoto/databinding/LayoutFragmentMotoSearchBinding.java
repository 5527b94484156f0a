/*
 * Binds a search bar whose LinearLayout root is itself the search view, holding an EditText and an
 * ImageView. bind looks up those two children by ID and takes the root as llSearchView, so that
 * field and getRoot return the same object. FragmentMotoBinding.bind reaches this class through
 * its layout_search include.
 */
package com.dorlatra.modulemoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulemoto.R;

public final class LayoutFragmentMotoSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClearAll;

  @NonNull
  public final LinearLayout llSearchView;

  private LayoutFragmentMotoSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearchClearAll,
      @NonNull LinearLayout llSearchView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClearAll = ivSearchClearAll;
    this.llSearchView = llSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMotoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMotoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_fragment_moto_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMotoSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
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

      // The root is cast instead of searched for, because child lookups never match the root
      // itself. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llSearchView = (LinearLayout) rootView;

      return new LayoutFragmentMotoSearchBinding((LinearLayout) rootView, etSearch, ivSearchClearAll,
          llSearchView);
    }
    // Example: if et_search is found but iv_search_clear_all is not, the message ends with a name
    // of the form package:id/iv_search_clear_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
