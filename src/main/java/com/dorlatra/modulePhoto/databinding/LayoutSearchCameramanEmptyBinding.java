/*
 * Wraps the layout_search_cameraman_empty layout and exposes only its LinearLayout root, since no
 * child views are referenced by ID. inflate builds the tree and passes the root to bind, which
 * checks it for null and casts it.
 */
package com.dorlatra.modulePhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlatra.modulePhoto.R;

public final class LayoutSearchCameramanEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSearchCameramanEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCameramanEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCameramanEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root. If attachToParent is
    // true, it is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_search_cameraman_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCameramanEmptyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast unnoticed and be stored, because bind
    // does no child lookup that would touch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root is a LinearLayout.
    return new LayoutSearchCameramanEmptyBinding((LinearLayout) rootView);
  }
}
