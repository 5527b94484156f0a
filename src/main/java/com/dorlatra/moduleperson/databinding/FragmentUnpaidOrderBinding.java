/*
 * Exposes the one RecyclerView of the fragment_unpaid_order layout beside its LinearLayout root.
 * The inflate overloads build the view tree and pass it to bind, which either finds
 * rv_unpaid_order and constructs the binding or throws naming that id.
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

public final class FragmentUnpaidOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUnpaidOrder;

  private FragmentUnpaidOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUnpaidOrder) {
    this.rootView = rootView;
    this.rvUnpaidOrder = rvUnpaidOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnpaidOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnpaidOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so this call returns the layout's own root. parent, if given,
    // only shapes the layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_unpaid_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnpaidOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of the block, skipping the constructor and leaving id set for the
    // error message.
    missingId: {
      id = R.id.rv_unpaid_order;
      RecyclerView rvUnpaidOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvUnpaidOrder == null) {
        break missingId;
      }

      // Succeeds only when the root view is a LinearLayout; any other root type fails this cast.
      return new FragmentUnpaidOrderBinding((LinearLayout) rootView, rvUnpaidOrder);
    }
    // Looks up the readable name of the missing id so the exception text names rv_unpaid_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
