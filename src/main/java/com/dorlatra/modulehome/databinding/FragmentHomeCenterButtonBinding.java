/*
 * Binds the three tappable blocks of the home center button row, each a RelativeLayout, under a
 * LinearLayoutCompat root. The row is used as an included layout: FragmentHomeBinding calls bind
 * on the included view. inflate can also build it alone, adding it to a parent only when asked.
 * bind throws a NullPointerException naming the first missing id.
 */
package com.dorlatra.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulehome.R;

public final class FragmentHomeCenterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rlDrawGift;

  @NonNull
  public final RelativeLayout rlMyFavor;

  @NonNull
  public final RelativeLayout rlPhoto;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private FragmentHomeCenterButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rlDrawGift, @NonNull RelativeLayout rlMyFavor,
      @NonNull RelativeLayout rlPhoto) {
    this.rootView = rootView;
    this.rlDrawGift = rlDrawGift;
    this.rlMyFavor = rlMyFavor;
    this.rlPhoto = rlPhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCenterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Used without a parent, the root has no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCenterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the returned root stays the row itself.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_center_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCenterButtonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting its id.
    int id;
    // The order of the lookups fixes which id is reported when more than one view is missing.
    missingId: {
      id = R.id.rl_draw_gift;
      RelativeLayout rlDrawGift = ViewBindings.findChildViewById(rootView, id);
      if (rlDrawGift == null) {
        break missingId;
      }

      id = R.id.rl_myFavor;
      RelativeLayout rlMyFavor = ViewBindings.findChildViewById(rootView, id);
      if (rlMyFavor == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, so an include whose root is another type fails here
      // with a ClassCastException.
      return new FragmentHomeCenterButtonBinding((LinearLayoutCompat) rootView, rlDrawGift,
          rlMyFavor, rlPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
