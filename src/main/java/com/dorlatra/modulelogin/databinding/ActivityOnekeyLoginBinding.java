/*
 * Binds the activity_onekey_login layout, which exposes no child views, so the object holds only
 * its LinearLayout root; both inflate overloads end in bind, which rejects a null root and casts
 * it.
 */
package com.dorlatra.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlatra.modulelogin.R;

public final class ActivityOnekeyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityOnekeyLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_onekey_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnekeyLoginBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a named exception
    // instead of passing the cast silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOnekeyLoginBinding((LinearLayout) rootView);
  }
}
