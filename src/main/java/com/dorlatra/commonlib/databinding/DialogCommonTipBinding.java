/*
 * Holds typed references to a tip dialog's views under a RelativeLayout root: a close image, a
 * confirm row with its label, and a centered tip text. inflate reads the layout and calls bind,
 * which resolves the four children by id in order and stops at the first one absent. Fields are
 * final and set only in the private constructor, so instances come only from inflate or bind.
 */
package com.dorlatra.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.R;

/**
 * ViewBinding for dialog_common_tip.xml.
 */
@SuppressWarnings("PMD")
public final class DialogCommonTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTipCenter;

  private DialogCommonTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llConfirm, @NonNull TextView tvConfirm,
      @NonNull TextView tvTipCenter) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llConfirm = llConfirm;
    this.tvConfirm = tvConfirm;
    this.tvTipCenter = tvTipCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException with the message parent, and
      // nothing is added.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      parent.addView(root);
    }
    return DialogCommonTipBinding.bind(root);
  }

  @NonNull
  public static DialogCommonTipBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control breaks out with id still set to the view that was missing, for
    // example iv_close if the very first lookup fails.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip_center;
      TextView tvTipCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new DialogCommonTipBinding((RelativeLayout) rootView, ivClose, llConfirm, tvConfirm,
          tvTipCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
