/*
 * Holds typed references to the views of the layout_fragment_moto_top layout. Both inflate
 * overloads inflate that layout and hand its root to bind; callers can also pass an already
 * inflated root to bind directly. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. The root must be a LinearLayoutCompat,
 * and it is also exposed as llRoot.
 */
package com.dorlatra.modulemoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulemoto.R;

public final class LayoutFragmentMotoTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llHomeMessage;

  @NonNull
  public final LinearLayout llHomeSignIn;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final TextView tvHomeCity;

  @NonNull
  public final TextView tvHomeTitle;

  /**
   * Private, so every instance comes from bind, after each child view has been found non-null.
   */
  private LayoutFragmentMotoTopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llHomeMessage, @NonNull LinearLayout llHomeSignIn,
      @NonNull LinearLayoutCompat llRoot, @NonNull TextView tvHomeCity,
      @NonNull TextView tvHomeTitle) {
    this.rootView = rootView;
    this.llHomeMessage = llHomeMessage;
    this.llHomeSignIn = llHomeSignIn;
    this.llRoot = llRoot;
    this.tvHomeCity = tvHomeCity;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMotoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMotoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for
    // that parent without adding the view. The view is added on the next lines only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_fragment_moto_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMotoTopBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup fails and the block is
    // left, the error below names that exact view. For example, a missing ll_home_sign_in leaves
    // id set to R.id.ll_home_sign_in.
    int id;
    missingId: {
      id = R.id.ll_home_message;
      LinearLayout llHomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (llHomeMessage == null) {
        break missingId;
      }

      id = R.id.ll_home_sign_in;
      LinearLayout llHomeSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSignIn == null) {
        break missingId;
      }

      // llRoot is the root itself, so llRoot and getRoot() return the same object. A root of any
      // other type fails here with ClassCastException.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv_home_city;
      TextView tvHomeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCity == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      return new LayoutFragmentMotoTopBinding((LinearLayoutCompat) rootView, llHomeMessage,
          llHomeSignIn, llRoot, tvHomeCity, tvHomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
