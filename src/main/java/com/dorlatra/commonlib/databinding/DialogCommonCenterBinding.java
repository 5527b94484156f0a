/*
 * Gives typed access to a centered dialog's views: a top RelativeLayout with a title, three image
 * views each inside its own LinearLayout, and a FrameLayout content area. inflate reads the layout
 * and passes its root to bind, which looks each child up by id under the root and feeds them to
 * the private constructor. The llRoot field is not looked up but is the root view itself, so
 * llRoot and getRoot() return the same object.
 */
package com.dorlatra.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.R;

/**
 * ViewBinding for dialog_common_center.xml.
 */
@SuppressWarnings("PMD")
public final class DialogCommonCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llChange;

  /**
   * Same object as rootView; it is set from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlCommonTop;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBack, @NonNull ImageView ivChange,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llBack, @NonNull LinearLayout llChange,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlCommonTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivChange = ivChange;
    this.ivSearch = ivSearch;
    this.llBack = llBack;
    this.llChange = llChange;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.rlCommonTop = rlCommonTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_common_center, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException with the message
      // parent.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      parent.addView(root);
    }
    return DialogCommonCenterBinding.bind(root);
  }

  @NonNull
  public static DialogCommonCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when any lookup yields null the break leaves
    // id at that missing view and the message names it. For example, if only tv_title is absent,
    // every earlier lookup passes and the error names tv_title.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      // Not found by id, because findChildViewById searches only below the given view and would
      // never match the root's own id. The root is taken directly instead, and id is left
      // unchanged since this step cannot break; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_common_top;
      RelativeLayout rlCommonTop = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and llRoot are passed separately but are the same view.
      return new DialogCommonCenterBinding((LinearLayout) rootView, flContent, ivBack, ivChange,
          ivSearch, llBack, llChange, llRoot, llSearch, rlCommonTop, tvTitle);
    }
    // Reached only through a break; getResourceName turns the id into a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
