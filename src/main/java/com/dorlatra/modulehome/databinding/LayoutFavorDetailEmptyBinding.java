/*
 * Wraps the layout_favor_detail_empty layout, which exposes no named children, so the object holds
 * only its LinearLayout root. The inflate overloads create the tree and pass the root to bind,
 * which checks it and casts it.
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

public final class LayoutFavorDetailEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFavorDetailEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavorDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavorDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_favor_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayoutFavorDetailEmptyBinding.bind(root);
  }

  @NonNull
  public static LayoutFavorDetailEmptyBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation: a null root fails here with the message rootView
    // instead of at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutFavorDetailEmptyBinding((LinearLayout) rootView);
  }
}
