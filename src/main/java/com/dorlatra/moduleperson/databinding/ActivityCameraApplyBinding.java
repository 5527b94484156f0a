/*
 * Holds typed references to the views of the layout named by R.layout.activity_camera_apply: a
 * LinearLayout root, a CheckBox, six EditTexts, two ImageViews, a header wrapped in a
 * DialogCommonCenterBinding, two LinearLayouts and two TextViews. inflate creates the tree and
 * forwards its root to bind, or a caller binds an existing root directly. bind resolves all
 * fourteen ids one by one and throws at the first that has no matching view, so a returned binding
 * never has a null field. The fields are final and set once in the private constructor, so an
 * instance stays tied to the views it was built from.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.moduleperson.R;

public final class ActivityCameraApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCameraAgree;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final EditText etShootArea;

  @NonNull
  public final EditText etWechatNumber;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardFront;

  /**
   * A nested binding over the header view, so the header's own children are reached through it
   * rather than as fields here.
   */
  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCameraAgree;

  @NonNull
  public final TextView tvCameraAgreement;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so the only path to an instance is bind, after all fourteen lookups have succeeded.
   * Parameters follow the alphabetical order of the ids, with the header binding placed where
   * layout_top falls, between iv_id_card_front and ll_agreement.
   */
  private ActivityCameraApplyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCameraAgree, @NonNull EditText etIdNumber, @NonNull EditText etNickName,
      @NonNull EditText etPhoneNumber, @NonNull EditText etRealName, @NonNull EditText etShootArea,
      @NonNull EditText etWechatNumber, @NonNull ImageView ivIdCardBack,
      @NonNull ImageView ivIdCardFront, @NonNull DialogCommonCenterBinding layoutTop,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llCameraAgree,
      @NonNull TextView tvCameraAgreement, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cbCameraAgree = cbCameraAgree;
    this.etIdNumber = etIdNumber;
    this.etNickName = etNickName;
    this.etPhoneNumber = etPhoneNumber;
    this.etRealName = etRealName;
    this.etShootArea = etShootArea;
    this.etWechatNumber = etWechatNumber;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardFront = ivIdCardFront;
    this.layoutTop = layoutTop;
    this.llAgreement = llAgreement;
    this.llCameraAgree = llCameraAgree;
    this.tvCameraAgreement = tvCameraAgreement;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root rather than parent;
    // parent, when given, only shapes the layout params. Attaching is done afterwards with
    // addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraApplyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Each step stores the id before the lookup, so the block can be left from any of the fourteen
    // checks and still report the right one. Checks follow the alphabetical order of the id names.
    // If, say, both et_real_name and tv_submit are missing, only et_real_name is reported, because
    // tv_submit is never looked up.
    missingId: {
      id = R.id.cb_camera_agree;
      CheckBox cbCameraAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbCameraAgree == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.et_shoot_area;
      EditText etShootArea = ViewBindings.findChildViewById(rootView, id);
      if (etShootArea == null) {
        break missingId;
      }

      id = R.id.et_wechat_number;
      EditText etWechatNumber = ViewBindings.findChildViewById(rootView, id);
      if (etWechatNumber == null) {
        break missingId;
      }

      id = R.id.iv_id_card_back;
      ImageView ivIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardBack == null) {
        break missingId;
      }

      id = R.id.iv_id_card_front;
      ImageView ivIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFront == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header view is found, before ll_agreement and the
      // later ids are checked.
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_camera_agree;
      LinearLayout llCameraAgree = ViewBindings.findChildViewById(rootView, id);
      if (llCameraAgree == null) {
        break missingId;
      }

      id = R.id.tv_camera_agreement;
      TextView tvCameraAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAgreement == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast needs the root of the layout to be a LinearLayout. With any other root type this
      // throws ClassCastException even after every child has been found.
      return new ActivityCameraApplyBinding((LinearLayout) rootView, cbCameraAgree, etIdNumber,
          etNickName, etPhoneNumber, etRealName, etShootArea, etWechatNumber, ivIdCardBack,
          ivIdCardFront, binding_layoutTop, llAgreement, llCameraAgree, tvCameraAgreement,
          tvSubmit);
    }
    // Converts the numeric id left by the failed step into its full resource name, so the
    // exception names the view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
