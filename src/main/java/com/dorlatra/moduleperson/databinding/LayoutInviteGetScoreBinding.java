/*
 * Wraps an inflated layout_invite_get_score and exposes only its LinearLayout root. inflate
 * creates the view tree and bind wraps an existing one, so both paths yield the same kind of
 * binding.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlatra.moduleperson.R;

/**
 * Binding for layout_invite_get_score, the invite entry included in fragment_person; root only.
 */
public final class LayoutInviteGetScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutInviteGetScoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteGetScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteGetScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_invite_get_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteGetScoreBinding bind(@NonNull View rootView) {
    // bind checks nothing but the root: a null root throws here, and a root of another type fails
    // the LinearLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutInviteGetScoreBinding((LinearLayout) rootView);
  }
}
