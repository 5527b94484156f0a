/*
 * Binds the fragment_all_order layout: a LinearLayout root with a single RecyclerView found by the
 * id rv_all_order. The inflate overloads inflate the layout, attach it to the parent only when
 * asked, and pass the root to bind. bind returns the binding, or throws naming rv_all_order if
 * that view is absent.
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

public final class FragmentAllOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAllOrder;

  private FragmentAllOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAllOrder) {
    this.rootView = rootView;
    this.rvAllOrder = rvAllOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, so the root gets no layout params from
    // one and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still informs the layout params, and a true
    // attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_all_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.rv_all_order;
      RecyclerView rvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvAllOrder == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws after the lookup succeeded.
      return new FragmentAllOrderBinding((LinearLayout) rootView, rvAllOrder);
    }
    // Reached only when rv_all_order is missing, since it is the single lookup; the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
