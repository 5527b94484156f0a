/*
 * Binds the layout_right_title layout, whose LinearLayout root must contain a TextView with id
 * right_title. Both inflate overloads inflate that layout and hand the root to bind. bind finds
 * the title view or throws a NullPointerException naming the missing id.
 */
package com.dorlatra.modulemoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulemoto.R;

public final class LayoutRightTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rightTitle;

  private LayoutRightTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView rightTitle) {
    this.rootView = rootView;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. With attachToParent
    // true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.layout_right_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightTitleBinding bind(@NonNull View rootView) {
    TextView rightTitle = ViewBindings.findChildViewById(rootView, R.id.right_title);
    if (rightTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.right_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast, not looked up, so a root that is not a LinearLayout throws
    // ClassCastException here.
    return new LayoutRightTitleBinding((LinearLayout) rootView, rightTitle);
  }
}
