/*
 * Binds the layout_other_phone layout, a RelativeLayout root holding two EditTexts, five
 * LinearLayouts and three TextViews, to typed fields. It can be built alone through inflate, or as
 * a nested binding, since ActivityLoginBinding.bind passes the view it finds under
 * layout_login_other straight to bind here. bind checks each id in declaration order and throws
 * with the resource name of the first one absent, and it casts the root only after all ten lookups
 * succeed, so any missing inner view makes the outer bind fail too.
 */
package com.dorlatra.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulelogin.R;

/**
 * Instances come only from bind, as the constructor is private; each field is set once and holds
 * the view found in the tree, not a copy.
 */
public final class LayoutOtherPhoneBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; from ActivityLoginBinding it is the view found
   * under R.id.layout_login_other.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llInputAuthCode;

  @NonNull
  public final LinearLayout llInputPhone;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLoginSwitch;

  @NonNull
  public final TextView tvGetAuthCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvToLocalPhoneLogin;

  /**
   * Only stores the references; bind has already checked that each one was found.
   */
  private LayoutOtherPhoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAuthCode,
      @NonNull EditText etPhoneNum, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llInputAuthCode, @NonNull LinearLayout llInputPhone,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llLoginSwitch,
      @NonNull TextView tvGetAuthCode, @NonNull TextView tvLogin,
      @NonNull TextView tvToLocalPhoneLogin) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.etPhoneNum = etPhoneNum;
    this.llInput = llInput;
    this.llInputAuthCode = llInputAuthCode;
    this.llInputPhone = llInputPhone;
    this.llLogin = llLogin;
    this.llLoginSwitch = llLoginSwitch;
    this.tvGetAuthCode = tvGetAuthCode;
    this.tvLogin = tvLogin;
    this.tvToLocalPhoneLogin = tvToLocalPhoneLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and nothing is attached;
    // the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which is the view
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_other_phone, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is set before each lookup, so a null result leaves it naming the absent view.
   * For example, if et_phone_num is missing, id holds R.id.et_phone_num when the block is left,
   * the eight later ids are never checked, and the message ends with et_phone_num's resource name.
   */
  @NonNull
  public static LayoutOtherPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_input_auth_code;
      LinearLayout llInputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (llInputAuthCode == null) {
        break missingId;
      }

      id = R.id.ll_input_phone;
      LinearLayout llInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (llInputPhone == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_login_switch;
      LinearLayout llLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llLoginSwitch == null) {
        break missingId;
      }

      id = R.id.tv_get_auth_code;
      TextView tvGetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_to_local_phone_login;
      TextView tvToLocalPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLocalPhoneLogin == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the root to be a
      // RelativeLayout and fails with ClassCastException otherwise.
      return new LayoutOtherPhoneBinding((RelativeLayout) rootView, etAuthCode, etPhoneNum, llInput,
          llInputAuthCode, llInputPhone, llLogin, llLoginSwitch, tvGetAuthCode, tvLogin,
          tvToLocalPhoneLogin);
    }
    // getResourceName turns the number into the id's package, type and entry, so the message names
    // the view; it throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
