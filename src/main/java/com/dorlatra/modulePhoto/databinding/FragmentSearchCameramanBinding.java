/*
 * Binds the photographer search fragment layout: a result list and an empty-state container.
 * inflate builds the tree from R.layout.fragment_search_cameraman, and bind requires both children
 * before it creates the object.
 */
package com.dorlatra.modulePhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulePhoto.R;

public final class FragmentSearchCameramanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCameraEmpty;

  /**
   * Result list looked up by R.id.rv_search_camearman; the field and the id share that exact
   * spelling.
   */
  @NonNull
  public final RecyclerView rvSearchCamearman;

  private FragmentSearchCameramanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCameraEmpty, @NonNull RecyclerView rvSearchCamearman) {
    this.rootView = rootView;
    this.llCameraEmpty = llCameraEmpty;
    this.rvSearchCamearman = rvSearchCamearman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCameramanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent by hand, so parent must then be
   * non-null; otherwise parent only lends layout parameters.
   */
  @NonNull
  public static FragmentSearchCameramanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_cameraman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCameramanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // llCameraEmpty is checked first, so if both views are absent the message names
    // ll_camera_empty.
    missingId: {
      id = R.id.ll_camera_empty;
      LinearLayout llCameraEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llCameraEmpty == null) {
        break missingId;
      }

      id = R.id.rv_search_camearman;
      RecyclerView rvSearchCamearman = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCamearman == null) {
        break missingId;
      }

      // Returned only after both lookups succeed; the cast requires a LinearLayout root.
      return new FragmentSearchCameramanBinding((LinearLayout) rootView, llCameraEmpty,
          rvSearchCamearman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
