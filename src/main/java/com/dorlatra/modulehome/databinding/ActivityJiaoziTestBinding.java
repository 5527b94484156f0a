/*
 * Binds the two views of the video test layout: a JzvdStd player and the shared header, which is
 * wrapped in its own binding. inflate always inflates without attaching, adds the root to the
 * parent only when asked, and then calls bind. bind throws with the missing id's resource name if
 * either view is absent.
 */
package com.dorlatra.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.modulehome.R;

public final class ActivityJiaoziTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  private ActivityJiaoziTestBinding(@NonNull LinearLayout rootView, @NonNull JzvdStd jzVideo,
      @NonNull DialogCommonCenterBinding layoutTop) {
    this.rootView = rootView;
    this.jzVideo = jzVideo;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiaoziTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiaoziTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind receives the layout's own root. attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_jiaozi_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiaoziTestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting its id.
    int id;
    // The player is looked up first, so when both views are missing the error names the player's
    // id.
    missingId: {
      id = R.id.jz_video;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityJiaoziTestBinding((LinearLayout) rootView, jzVideo, binding_layoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
