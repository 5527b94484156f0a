/*
 * Binds a row of three RelativeLayouts and three TextViews under a LinearLayoutCompat root.
 * FragmentMotoBinding.bind reaches it by passing its included view to bind here. inflate is the
 * other entry point and forwards its new tree to the same bind. bind checks the three
 * RelativeLayouts first and then the three TextViews, so when several views are missing, the error
 * names the earliest one in that order.
 */
package com.dorlatra.modulemoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulemoto.R;

public final class LayoutFragmentMotoCenterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rlFavor;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final RelativeLayout rlSell;

  @NonNull
  public final TextView tvFavor;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvSell;

  private LayoutFragmentMotoCenterButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rlFavor, @NonNull RelativeLayout rlPush,
      @NonNull RelativeLayout rlSell, @NonNull TextView tvFavor, @NonNull TextView tvPush,
      @NonNull TextView tvSell) {
    this.rootView = rootView;
    this.rlFavor = rlFavor;
    this.rlPush = rlPush;
    this.rlSell = rlSell;
    this.tvFavor = tvFavor;
    this.tvPush = tvPush;
    this.tvSell = tvSell;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMotoCenterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMotoCenterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_fragment_moto_center_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMotoCenterButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error message.
    int id;
    missingId: {
      id = R.id.rl_favor;
      // Only descendants of the root are searched. With duplicate IDs, the match under the
      // earliest child is taken.
      RelativeLayout rlFavor = ViewBindings.findChildViewById(rootView, id);
      if (rlFavor == null) {
        break missingId;
      }

      id = R.id.rl_push;
      RelativeLayout rlPush = ViewBindings.findChildViewById(rootView, id);
      if (rlPush == null) {
        break missingId;
      }

      id = R.id.rl_sell;
      RelativeLayout rlSell = ViewBindings.findChildViewById(rootView, id);
      if (rlSell == null) {
        break missingId;
      }

      id = R.id.tv_favor;
      TextView tvFavor = ViewBindings.findChildViewById(rootView, id);
      if (tvFavor == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, including when
      // this is bound from an include with another root type.
      return new LayoutFragmentMotoCenterButtonBinding((LinearLayoutCompat) rootView, rlFavor,
          rlPush, rlSell, tvFavor, tvPush, tvSell);
    }
    // Example: if both rl_push and tv_sell are absent, binding stops at rl_push. id holds
    // R.id.rl_push, and tv_sell is never reached or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
