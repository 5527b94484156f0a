/*
 * Wraps the layout_favor_empty layout, which has no named children, keeping only its LinearLayout
 * root. Both inflate overloads end in bind, which rejects a null root and casts the view.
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

public final class LayoutFavorEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFavorEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only supplies layout params unless
    // attachToParent triggers addView below.
    View root = inflater.inflate(R.layout.layout_favor_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayoutFavorEmptyBinding.bind(root);
  }

  @NonNull
  public static LayoutFavorEmptyBinding bind(@NonNull View rootView) {
    // A null root raises NullPointerException with the message rootView, even though the parameter
    // is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
    return new LayoutFavorEmptyBinding((LinearLayout) rootView);
  }
}
