/*
 * Binds the scroll_left row layout: a LinearLayout root with a TextView whose id is left_text.
 * inflate builds the layout and passes it to bind. bind resolves the text view and throws a
 * NullPointerException naming left_text if it is absent. ScrollLeftAdapter writes row text into
 * left_text and registers clicks on the item id.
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

public final class ScrollLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView leftText;

  private ScrollLeftBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView leftText) {
    this.rootView = rootView;
    this.item = item;
    this.leftText = leftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollLeftBinding bind(@NonNull View rootView) {
    // item is the root view itself, so item and getRoot() are the same LinearLayout and nothing is
    // searched for it.
    LinearLayout item = (LinearLayout) rootView;

    // The lookup searches below the root and yields null rather than throwing, hence the check
    // that follows.
    TextView leftText = ViewBindings.findChildViewById(rootView, R.id.left_text);
    if (leftText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.left_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ScrollLeftBinding((LinearLayout) rootView, item, leftText);
  }
}
