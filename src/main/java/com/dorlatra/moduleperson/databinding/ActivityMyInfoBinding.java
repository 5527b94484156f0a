/*
 * Holds typed references to the views of the activity_my_info layout, so callers can reach them
 * without doing their own lookups. A caller can inflate the layout through either inflate
 * overload, both of which end in bind, or pass an already inflated root straight to bind. bind
 * resolves each child by id in a fixed order and wraps the layout_top view in a
 * DialogCommonCenterBinding. It then passes everything to the private constructor, so an instance
 * exists only once every listed view has been found.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.moduleperson.R;

/**
 * Every field is final and set once in the constructor; the binding keeps plain references and
 * does not follow later changes to the view tree.
 */
public final class ActivityMyInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it to LinearLayout, so the root
   * passed in must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivHeadPhoto;

  /**
   * A nested binding rather than a View, so the included layout's own children are reached through
   * this object.
   */
  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llHeadPhoto;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final RelativeLayout rlEditName;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  /**
   * Private so that instances come only from bind, which has already checked every argument by the
   * time it calls this.
   */
  private ActivityMyInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivHeadPhoto, @NonNull DialogCommonCenterBinding layoutTop,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llHeadPhoto, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llLogOut, @NonNull LinearLayout llName, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llSex, @NonNull RelativeLayout rlEditName, @NonNull TextView tvLogOut,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivHeadPhoto = ivHeadPhoto;
    this.layoutTop = layoutTop;
    this.llAccount = llAccount;
    this.llConfirm = llConfirm;
    this.llHeadPhoto = llHeadPhoto;
    this.llInfo = llInfo;
    this.llLogOut = llLogOut;
    this.llName = llName;
    this.llPhone = llPhone;
    this.llSex = llSex;
    this.rlEditName = rlEditName;
    this.tvLogOut = tvLogOut;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is still passed so it can build layout params
    // that fit that container, and any attaching happens below by hand.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first view not found, so if several are absent
    // only the earliest in this sequence is reported, starting with et_name.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested bind receives the included view as its root, not rootView, so its lookups stay
      // inside the top bar.
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_head_photo;
      LinearLayout llHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llHeadPhoto == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_log_out;
      LinearLayout llLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llLogOut == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.rl_edit_name;
      RelativeLayout rlEditName = ViewBindings.findChildViewById(rootView, id);
      if (rlEditName == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout, even
      // when every child id was found.
      return new ActivityMyInfoBinding((LinearLayout) rootView, etName, ivHeadPhoto,
          binding_layoutTop, llAccount, llConfirm, llHeadPhoto, llInfo, llLogOut, llName, llPhone,
          llSex, rlEditName, tvLogOut, tvName, tvPhone, tvSex);
    }
    // id still holds the last id tried, which is the one that came back null; getResourceName
    // turns it into a readable package:id/name string, for example one ending in id/tv_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
