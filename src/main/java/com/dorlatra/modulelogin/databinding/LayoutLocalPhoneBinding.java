/*
 * Binds the layout_local_phone layout, whose root is a RelativeLayout, to six typed fields: two
 * LinearLayouts and four TextViews. It can be built alone through inflate, or as a nested binding,
 * since ActivityLoginBinding.bind passes the view it finds under layout_login_local straight to
 * bind here. bind looks up each id in turn and throws with the resource name of the first one it
 * cannot find, so a view missing from this layout also surfaces as a failure of the outer bind
 * call.
 */
package com.dorlatra.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulelogin.R;

public final class LayoutLocalPhoneBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; when built from ActivityLoginBinding it is the
   * view found under R.id.layout_login_local.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoginChange;

  @NonNull
  public final LinearLayout llLoginLocal;

  @NonNull
  public final TextView tvLocalPhone;

  @NonNull
  public final TextView tvLocalPhoneLogin;

  @NonNull
  public final TextView tvLocalPhoneOperator;

  @NonNull
  public final TextView tvOtherPhoneLogin;

  /**
   * Private, so instances come only from bind after all six views were found.
   */
  private LayoutLocalPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLoginChange, @NonNull LinearLayout llLoginLocal,
      @NonNull TextView tvLocalPhone, @NonNull TextView tvLocalPhoneLogin,
      @NonNull TextView tvLocalPhoneOperator, @NonNull TextView tvOtherPhoneLogin) {
    this.rootView = rootView;
    this.llLoginChange = llLoginChange;
    this.llLoginLocal = llLoginLocal;
    this.tvLocalPhone = tvLocalPhone;
    this.tvLocalPhoneLogin = tvLocalPhoneLogin;
    this.tvLocalPhoneOperator = tvLocalPhoneOperator;
    this.tvOtherPhoneLogin = tvOtherPhoneLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which bind needs;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_local_phone, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared. For example, if tv_local_phone is absent, id
   * holds R.id.tv_local_phone when the block is left, the last three ids are never checked, and
   * the message names tv_local_phone.
   */
  @NonNull
  public static LayoutLocalPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_login_change;
      LinearLayout llLoginChange = ViewBindings.findChildViewById(rootView, id);
      if (llLoginChange == null) {
        break missingId;
      }

      id = R.id.ll_login_local;
      LinearLayout llLoginLocal = ViewBindings.findChildViewById(rootView, id);
      if (llLoginLocal == null) {
        break missingId;
      }

      id = R.id.tv_local_phone;
      TextView tvLocalPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhone == null) {
        break missingId;
      }

      id = R.id.tv_local_phone_login;
      TextView tvLocalPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_local_phone_operator;
      TextView tvLocalPhoneOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhoneOperator == null) {
        break missingId;
      }

      id = R.id.tv_other_phone_login;
      TextView tvOtherPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhoneLogin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast fails with ClassCastException if the
      // root, or the included view passed from an outer binding, is not a RelativeLayout.
      return new LayoutLocalPhoneBinding((RelativeLayout) rootView, llLoginChange, llLoginLocal,
          tvLocalPhone, tvLocalPhoneLogin, tvLocalPhoneOperator, tvOtherPhoneLogin);
    }
    // getResourceName turns the id into its package, type and entry name; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
