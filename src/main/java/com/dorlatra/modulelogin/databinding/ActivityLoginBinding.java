/*
 * Wraps the view tree of the activity_login layout in one object whose final fields hold typed
 * references to its named views, so callers reach them without their own id lookups. Either
 * inflate overload builds the tree and hands its root to bind, which looks up each required id and
 * throws with the resource name of the first one it cannot find. The two included sub-layouts are
 * kept as nested bindings: bind passes each found view to LayoutLocalPhoneBinding.bind or
 * LayoutOtherPhoneBinding.bind, so a view missing inside those layouts also makes this bind fail.
 */
package com.dorlatra.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulelogin.R;

/**
 * The constructor is private, so instances come only from bind, after every lookup has returned a
 * view; each field is then set once and is never null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; it is the view given to bind, cast to
   * LinearLayout only after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBottomLoginAgree;

  @NonNull
  public final CheckBox cbLoginAgree;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Nested binding for the layout_login_local include, built from the view found under that id, so
   * its inner views are reached as layoutLoginLocal.tvLocalPhone and the like.
   */
  @NonNull
  public final LayoutLocalPhoneBinding layoutLoginLocal;

  /**
   * Nested binding for the layout_login_other include, built the same way through
   * LayoutOtherPhoneBinding.bind.
   */
  @NonNull
  public final LayoutOtherPhoneBinding layoutLoginOther;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llBottomAgreement;

  @NonNull
  public final LinearLayout llBottomLoginAgree;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llLoginAgree;

  @NonNull
  public final LinearLayout llOtherTypeTip;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RelativeLayout rlLoginBg;

  @NonNull
  public final TextView tvBottomAgreement;

  @NonNull
  public final TextView tvBottomBottomAgreement;

  /**
   * Only stores the references; all presence checks are done in bind before this runs.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBottomLoginAgree, @NonNull CheckBox cbLoginAgree,
      @NonNull ImageView ivWechat, @NonNull LayoutLocalPhoneBinding layoutLoginLocal,
      @NonNull LayoutOtherPhoneBinding layoutLoginOther, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llBottomAgreement, @NonNull LinearLayout llBottomLoginAgree,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llLoginAgree,
      @NonNull LinearLayout llOtherTypeTip, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llWechat, @NonNull RelativeLayout rlLoginBg,
      @NonNull TextView tvBottomAgreement, @NonNull TextView tvBottomBottomAgreement) {
    this.rootView = rootView;
    this.cbBottomLoginAgree = cbBottomLoginAgree;
    this.cbLoginAgree = cbLoginAgree;
    this.ivWechat = ivWechat;
    this.layoutLoginLocal = layoutLoginLocal;
    this.layoutLoginOther = layoutLoginOther;
    this.llAgreement = llAgreement;
    this.llBottomAgreement = llBottomAgreement;
    this.llBottomLoginAgree = llBottomLoginAgree;
    this.llClose = llClose;
    this.llLoginAgree = llLoginAgree;
    this.llOtherTypeTip = llOtherTypeTip;
    this.llTop = llTop;
    this.llWechat = llWechat;
    this.rlLoginBg = rlLoginBg;
    this.tvBottomAgreement = tvBottomAgreement;
    this.tvBottomBottomAgreement = tvBottomBottomAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and nothing is attached;
    // the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is the
    // view bind needs; parent is still passed so the root gets layout params for that container.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is reassigned before each lookup, so a null result leaves it naming the absent
   * view. For example, if ll_close is missing but every earlier id is found, id holds
   * R.id.ll_close when the block is left, and the message ends with that id's full resource name.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_bottom_login_agree;
      CheckBox cbBottomLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbBottomLoginAgree == null) {
        break missingId;
      }

      id = R.id.cb_login_agree;
      CheckBox cbLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginAgree == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.layout_login_local;
      // Kept as a plain View because only the nested binding built from it is stored, not its
      // widget type.
      View layoutLoginLocal = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginLocal == null) {
        break missingId;
      }
      // LayoutLocalPhoneBinding.bind can throw for an id of its own sub-layout, or fail its
      // RelativeLayout cast, so this method can fail on an id that is not in its own list.
      LayoutLocalPhoneBinding binding_layoutLoginLocal = LayoutLocalPhoneBinding.bind(layoutLoginLocal);

      id = R.id.layout_login_other;
      View layoutLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginOther == null) {
        break missingId;
      }
      // Same as the local-phone include: a view missing inside layout_login_other makes this line
      // throw with that inner id.
      LayoutOtherPhoneBinding binding_layoutLoginOther = LayoutOtherPhoneBinding.bind(layoutLoginOther);

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_bottom_agreement;
      LinearLayout llBottomAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAgreement == null) {
        break missingId;
      }

      id = R.id.ll_bottom_login_agree;
      LinearLayout llBottomLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLoginAgree == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_login_agree;
      LinearLayout llLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAgree == null) {
        break missingId;
      }

      id = R.id.ll_other_type_tip;
      LinearLayout llOtherTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (llOtherTypeTip == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rl_login_bg;
      RelativeLayout rlLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginBg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_agreement;
      TextView tvBottomAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAgreement == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bottom_agreement;
      TextView tvBottomBottomAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBottomAgreement == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; the cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, cbBottomLoginAgree, cbLoginAgree,
          ivWechat, binding_layoutLoginLocal, binding_layoutLoginOther, llAgreement,
          llBottomAgreement, llBottomLoginAgree, llClose, llLoginAgree, llOtherTypeTip, llTop,
          llWechat, rlLoginBg, tvBottomAgreement, tvBottomBottomAgreement);
    }
    // getResourceName turns the number into the package, type and entry of the id, so the message
    // names the view; it throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
