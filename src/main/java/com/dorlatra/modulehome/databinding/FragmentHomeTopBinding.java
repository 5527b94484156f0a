/*
 * Binds the home top bar: message and sign-in containers, city and title text, and the root
 * itself. bind looks up four child ids in turn and throws a NullPointerException naming the first
 * missing one. inflate inflates without attaching, adds the root to a parent only when asked, and
 * calls bind. FragmentHomeBinding uses bind on its included top view, so this layout's root type
 * decides whether that call succeeds.
 */
package com.dorlatra.modulehome.databinding;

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

import com.dorlatra.modulehome.R;

public final class FragmentHomeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llHomeMessage;

  @NonNull
  public final LinearLayout llHomeSignIn;

  /**
   * This is the same object as rootView, exposed under the root's own id, so setting padding or
   * visibility here changes the whole bar.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final TextView tvHomeCity;

  @NonNull
  public final TextView tvHomeTitle;

  private FragmentHomeTopBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so bind gets the bar's own root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting its id.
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

      // The root is taken directly rather than looked up, so it has no null check. If the root is
      // not a LinearLayoutCompat, this cast throws a ClassCastException instead of the
      // missing-view error.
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

      // rootView and llRoot refer to the same view. The repeated cast cannot fail once the cast
      // above has succeeded.
      return new FragmentHomeTopBinding((LinearLayoutCompat) rootView, llHomeMessage, llHomeSignIn,
          llRoot, tvHomeCity, tvHomeTitle);
    }
    // The name comes from the id of the check that failed, for example "package:id/tv_home_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
