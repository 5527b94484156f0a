/*
 * Wraps an inflated layout_draw_gift_view, exposing its LinearLayout root and the tvDrawCount text
 * view. The inflate overloads inflate the layout and pass the root to bind, which finds
 * tvDrawCount among the root's descendants or throws.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.moduleperson.R;

/**
 * Binding for layout_draw_gift_view, the lucky draw entry included in fragment_person.
 */
public final class LayoutDrawGiftViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDrawCount;

  private LayoutDrawGiftViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDrawCount) {
    this.rootView = rootView;
    this.tvDrawCount = tvDrawCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps parent's layout params while
    // leaving the attach decision to the caller. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_draw_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawGiftViewBinding bind(@NonNull View rootView) {
    int id;
    // If tv_draw_count is absent, the break skips construction, and the resource name of that ID
    // goes into the NullPointerException message.
    missingId: {
      id = R.id.tv_draw_count;
      TextView tvDrawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCount == null) {
        break missingId;
      }

      return new LayoutDrawGiftViewBinding((LinearLayout) rootView, tvDrawCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
