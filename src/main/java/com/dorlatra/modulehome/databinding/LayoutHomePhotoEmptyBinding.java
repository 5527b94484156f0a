/*
 * Wraps the layout_home_photo_empty layout, which has no named children, so only its LinearLayout
 * root is kept. The inflate overloads build the tree and call bind, which rejects null and casts
 * the root.
 */
package com.dorlatra.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlatra.modulehome.R;

public final class LayoutHomePhotoEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHomePhotoEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePhotoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePhotoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches the root only when attachToParent is
    // true, while parent still provides layout params.
    View root = inflater.inflate(R.layout.layout_home_photo_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayoutHomePhotoEmptyBinding.bind(root);
  }

  @NonNull
  public static LayoutHomePhotoEmptyBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, despite the non-null annotation on the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutHomePhotoEmptyBinding((LinearLayout) rootView);
  }
}
