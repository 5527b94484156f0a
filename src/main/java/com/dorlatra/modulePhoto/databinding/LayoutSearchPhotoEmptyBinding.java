/*
 * Wraps the layout_search_photo_empty layout, keeping only its LinearLayout root because no child
 * views are referenced by ID. inflate creates the tree and forwards its root to bind, which
 * rejects null and casts the rest.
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

public final class LayoutSearchPhotoEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSearchPhotoEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPhotoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPhotoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind gets the layout root rather than the parent. Manual
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_photo_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPhotoEmptyBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so this is where a null root is stopped. No lookup follows that
    // would otherwise fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout throws ClassCastException here.
    return new LayoutSearchPhotoEmptyBinding((LinearLayout) rootView);
  }
}
