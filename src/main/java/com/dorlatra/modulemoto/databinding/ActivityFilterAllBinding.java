/*
 * Holds typed references to a layout made of a LinearLayout root with two RecyclerViews and a
 * TextView. Callers either call inflate, which builds the tree and passes it to bind, or call bind
 * on a tree they already have. bind looks up the three children by ID and builds the object only
 * when all three are found.
 */
package com.dorlatra.modulemoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulemoto.R;

public final class ActivityFilterAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recLeft;

  @NonNull
  public final RecyclerView recRight;

  @NonNull
  public final TextView rightTitle;

  private ActivityFilterAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recLeft, @NonNull RecyclerView recRight,
      @NonNull TextView rightTitle) {
    this.rootView = rootView;
    this.recLeft = recLeft;
    this.recRight = recRight;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below. When attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_filter_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterAllBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      id = R.id.rec_left;
      RecyclerView recLeft = ViewBindings.findChildViewById(rootView, id);
      if (recLeft == null) {
        break missingId;
      }

      id = R.id.rec_right;
      RecyclerView recRight = ViewBindings.findChildViewById(rootView, id);
      if (recRight == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      return new ActivityFilterAllBinding((LinearLayout) rootView, recLeft, recRight, rightTitle);
    }
    // Example: if rec_left and rec_right are found but right_title is not, id still holds
    // R.id.right_title here. getResourceName turns it into a name of the form
    // package:id/right_title, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
