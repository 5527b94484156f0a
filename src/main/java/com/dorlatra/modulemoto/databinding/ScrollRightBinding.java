/*
 * Binds the scroll_right layout, a LinearLayout root holding a TextView with id right_text.
 * inflate builds the layout and calls bind. bind returns a binding only when right_text is found,
 * and otherwise throws a NullPointerException that names the id. ScrollRightAdapter writes each
 * content row's text into right_text.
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

public final class ScrollRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rightText;

  private ScrollRightBinding(@NonNull LinearLayout rootView, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params. The root is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.scroll_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollRightBinding bind(@NonNull View rootView) {
    TextView rightText = ViewBindings.findChildViewById(rootView, R.id.right_text);
    if (rightText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.right_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ScrollRightBinding((LinearLayout) rootView, rightText);
  }
}
