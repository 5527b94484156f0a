/*
 * View binding for the waiting-box layout. inflate() creates the view tree, and bind() wraps an
 * existing root, which must be a LinearLayout or the cast throws.
 */
package com.dorlatra.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlatra.commonlib.R;

/**
 * Binding of layout_fu_download (upload/download waiting box); its views carry no ids, so only the
 * root is bound.
 */
public final class LayoutFuDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFuDownloadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that it keeps its layout params, then added by
    // hand when asked. Passing true together with a null parent throws.
    View root = inflater.inflate(R.layout.layout_fu_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuDownloadBinding bind(@NonNull View rootView) {
    // This explicit check matters because the @NonNull annotation does not stop a null at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutFuDownloadBinding((LinearLayout) rootView);
  }
}
