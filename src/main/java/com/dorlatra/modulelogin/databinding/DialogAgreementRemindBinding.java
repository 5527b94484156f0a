/*
 * Binds the dialog_agreement_remind layout, a LinearLayout root holding one LinearLayout and two
 * TextViews found by id. Either inflate overload builds the tree and passes its root to bind,
 * which checks ll_bottom_remind_login, tv_agreement and tv_remind_login in that order and throws
 * with the resource name of the first absent one.
 */
package com.dorlatra.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulelogin.R;

public final class DialogAgreementRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomRemindLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvRemindLogin;

  /**
   * Private, so instances come only from bind once all three views were found.
   */
  private DialogAgreementRemindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomRemindLogin, @NonNull TextView tvAgreement,
      @NonNull TextView tvRemindLogin) {
    this.rootView = rootView;
    this.llBottomRemindLogin = llBottomRemindLogin;
    this.tvAgreement = tvAgreement;
    this.tvRemindLogin = tvRemindLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which bind needs;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_agreement_remind, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tv_agreement is absent, id holds R.id.tv_agreement when the block is left,
   * tv_remind_login is never looked up, and the message names tv_agreement.
   */
  @NonNull
  public static DialogAgreementRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_bottom_remind_login;
      LinearLayout llBottomRemindLogin = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRemindLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_remind_login;
      TextView tvRemindLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindLogin == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new DialogAgreementRemindBinding((LinearLayout) rootView, llBottomRemindLogin,
          tvAgreement, tvRemindLogin);
    }
    // getResourceName turns the id into its package, type and entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
