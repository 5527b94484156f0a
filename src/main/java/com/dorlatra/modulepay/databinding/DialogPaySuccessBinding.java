/*
 * Binds the payment-success dialog layout, a LinearLayout holding a close image and five text
 * views. inflate builds dialog_pay_success and passes the root to bind. bind looks up the six
 * children in order and creates the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id. Callers reach the views through the public
 * final fields, which never change after construction.
 */
package com.dorlatra.modulepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulepay.R;

public final class DialogPaySuccessBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddScore;

  @NonNull
  public final TextView tvGiftTimes;

  @NonNull
  public final TextView tvSuccessDownloadTip;

  @NonNull
  public final TextView tvToDownload;

  @NonNull
  public final TextView tvToDrawGift;

  /**
   * Private; only bind calls it, once all six children are resolved.
   */
  private DialogPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAddScore, @NonNull TextView tvGiftTimes,
      @NonNull TextView tvSuccessDownloadTip, @NonNull TextView tvToDownload,
      @NonNull TextView tvToDrawGift) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAddScore = tvAddScore;
    this.tvGiftTimes = tvGiftTimes;
    this.tvSuccessDownloadTip = tvSuccessDownloadTip;
    this.tvToDownload = tvToDownload;
    this.tvToDrawGift = tvToDrawGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its layout params apply to the root without attaching;
    // attachment, if asked for, is the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySuccessBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.iv_close;
      // The lookup searches only descendants of the root, so an iv_close id placed on the root
      // view itself would not be found.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_add_score;
      TextView tvAddScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScore == null) {
        break missingId;
      }

      id = R.id.tv_gift_times;
      TextView tvGiftTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTimes == null) {
        break missingId;
      }

      id = R.id.tv_success_download_tip;
      TextView tvSuccessDownloadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDownloadTip == null) {
        break missingId;
      }

      id = R.id.tv_to_download;
      TextView tvToDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvToDownload == null) {
        break missingId;
      }

      id = R.id.tv_to_draw_gift;
      TextView tvToDrawGift = ViewBindings.findChildViewById(rootView, id);
      if (tvToDrawGift == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new DialogPaySuccessBinding((LinearLayout) rootView, ivClose, tvAddScore, tvGiftTimes,
          tvSuccessDownloadTip, tvToDownload, tvToDrawGift);
    }
    // Only reached via break; id then holds the failed lookup, e.g. R.id.tv_gift_times if that
    // view is absent while iv_close and tv_add_score were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
