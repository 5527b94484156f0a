/*
 * Binds the dialog_contact_us layout, whose RelativeLayout root holds two ImageViews and a
 * TextView. inflate inflates the layout and calls bind, and bind finds the three children by id in
 * order. It returns a binding whose rlRoot is the root itself, or throws, naming the first id not
 * found.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.moduleperson.R;

public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMobanQrcode;

  /**
   * Points to the same object as rootView; bind assigns both from the one cast root.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvQrcodeDesc;

  private DialogContactUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMobanQrcode, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvQrcodeDesc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMobanQrcode = ivMobanQrcode;
    this.rlRoot = rlRoot;
    this.tvQrcodeDesc = tvQrcodeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params, and a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_moban_qrcode;
      ImageView ivMobanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivMobanQrcode == null) {
        break missingId;
      }

      // rlRoot is the root itself, so it is taken by casting rather than by lookup, and there is
      // no missing-id case for it.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_qrcode_desc;
      TextView tvQrcodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeDesc == null) {
        break missingId;
      }

      // The root is cast for both rootView and rlRoot, so getRoot and rlRoot return the same
      // RelativeLayout; a root of any other type throws ClassCastException.
      return new DialogContactUsBinding((RelativeLayout) rootView, ivClose, ivMobanQrcode, rlRoot,
          tvQrcodeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
