/*
 * Holds typed references to the views of the layout named by R.layout.activity_account_clear: a
 * LinearLayout root, one EditText, a header wrapped in a DialogCommonCenterBinding, three
 * LinearLayout rows and three TextViews. Either inflate builds the tree and passes its root to
 * bind, or a caller binds an existing root directly. bind resolves each id in turn and stops at
 * the first one it cannot find, throwing instead of returning, so a binding that does come back
 * has every field set.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.moduleperson.R;

public final class ActivityAccountClearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAuthCode;

  /**
   * A nested binding over the header view, rather than a plain View, so the header's own children
   * are reached through it.
   */
  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final LinearLayout llAccountVerifyCode;

  @NonNull
  public final LinearLayout llClearNumber;

  @NonNull
  public final LinearLayout llClearVerify;

  @NonNull
  public final TextView tvClearAccount;

  @NonNull
  public final TextView tvClearNumber;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAccountClearBinding(@NonNull LinearLayout rootView, @NonNull EditText etAuthCode,
      @NonNull DialogCommonCenterBinding layoutTop, @NonNull LinearLayout llAccountVerifyCode,
      @NonNull LinearLayout llClearNumber, @NonNull LinearLayout llClearVerify,
      @NonNull TextView tvClearAccount, @NonNull TextView tvClearNumber,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.layoutTop = layoutTop;
    this.llAccountVerifyCode = llAccountVerifyCode;
    this.llClearNumber = llClearNumber;
    this.llClearVerify = llClearVerify;
    this.tvClearAccount = tvClearAccount;
    this.tvClearNumber = tvClearNumber;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the call returns the new root itself and
    // bind gets the layout's top view rather than parent. Attaching is done by hand afterwards,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountClearBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Lookups follow the alphabetical order of the id names. For example, if both et_auth_code and
    // tv_get_code are missing, only et_auth_code is reported, since the block is left before
    // tv_get_code is looked up.
    missingId: {
      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header is found, before any later id in this block is
      // checked.
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.ll_account_verify_code;
      LinearLayout llAccountVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llAccountVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_clear_number;
      LinearLayout llClearNumber = ViewBindings.findChildViewById(rootView, id);
      if (llClearNumber == null) {
        break missingId;
      }

      id = R.id.ll_clear_verify;
      LinearLayout llClearVerify = ViewBindings.findChildViewById(rootView, id);
      if (llClearVerify == null) {
        break missingId;
      }

      id = R.id.tv_clear_account;
      TextView tvClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAccount == null) {
        break missingId;
      }

      id = R.id.tv_clear_number;
      TextView tvClearNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvClearNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of another type fails here
      // with ClassCastException even though every child was found.
      return new ActivityAccountClearBinding((LinearLayout) rootView, etAuthCode, binding_layoutTop,
          llAccountVerifyCode, llClearNumber, llClearVerify, tvClearAccount, tvClearNumber,
          tvGetCode);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
