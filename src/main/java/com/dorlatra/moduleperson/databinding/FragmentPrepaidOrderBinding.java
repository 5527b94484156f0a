/*
 * Gives typed access to the single RecyclerView in the fragment_prepaid_order layout. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up rv_prepaid_order
 * and either builds the binding or throws.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.moduleperson.R;

public final class FragmentPrepaidOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrepaidOrder;

  private FragmentPrepaidOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPrepaidOrder) {
    this.rootView = rootView;
    this.rvPrepaidOrder = rvPrepaidOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrepaidOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepaidOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned for binding. parent only
    // supplies layout params, and attaching goes through addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prepaid_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepaidOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one id checked, any failure here leaves id as R.id.rv_prepaid_order.
    missingId: {
      id = R.id.rv_prepaid_order;
      RecyclerView rvPrepaidOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvPrepaidOrder == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentPrepaidOrderBinding((LinearLayout) rootView, rvPrepaidOrder);
    }
    // The message reads "Missing required view with ID: " followed by a name ending in
    // id/rv_prepaid_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
