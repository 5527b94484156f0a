/*
 * Binds the layout_home_all_top layout, which exposes no named children, so the object carries
 * only its LinearLayout root. inflate creates the tree and hands its root to bind, which checks
 * and casts it.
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

public final class LayoutHomeAllTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHomeAllTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAllTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAllTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_all_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayoutHomeAllTopBinding.bind(root);
  }

  @NonNull
  public static LayoutHomeAllTopBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, since the annotation alone does not stop a null argument; the
    // exception message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires a LinearLayout root; another view type throws ClassCastException.
    return new LayoutHomeAllTopBinding((LinearLayout) rootView);
  }
}
