/*
 * Holds typed references to the views of the layout named by R.layout.activity_account: a
 * LinearLayout root, a header wrapped in its own DialogCommonCenterBinding, and four LinearLayout
 * rows. Callers either call inflate, which creates the view tree and hands its root to bind, or
 * pass an existing root straight to bind. bind looks up every required child by id and either
 * builds the binding or throws, so a returned instance never holds a null field.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.moduleperson.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header is reached through a nested binding built from the view found under layout_top, so
   * its own children are not fields of this class.
   */
  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final LinearLayout llAccountClear;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPrivacyAgree;

  @NonNull
  public final LinearLayout llUserAgree;

  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull DialogCommonCenterBinding layoutTop, @NonNull LinearLayout llAccountClear,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llPrivacyAgree,
      @NonNull LinearLayout llUserAgree) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llAccountClear = llAccountClear;
    this.llInfo = llInfo;
    this.llPrivacyAgree = llPrivacyAgree;
    this.llUserAgree = llUserAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than parent,
    // which bind needs; parent only supplies layout params. Passing attachToParent as true needs a
    // non-null parent, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Ids are checked in alphabetical order of their names. If several views are missing, the
    // earliest name is the one reported, and lookups after it never run.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.ll_account_clear;
      LinearLayout llAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (llAccountClear == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_privacy_agree;
      LinearLayout llPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.ll_user_agree;
      LinearLayout llUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgree == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityAccountBinding((LinearLayout) rootView, binding_layoutTop, llAccountClear,
          llInfo, llPrivacyAgree, llUserAgree);
    }
    // The error names the view, not its number: a missing ll_info row yields a message ending in
    // the full resource name for ll_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
