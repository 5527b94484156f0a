/*
 * Binds a photo preview dialog's views under a FrameLayout root: a ViewPager for the pages, a dots
 * row, a loading row, a sort-label text, and a top bar with a title and back button. inflate
 * creates the tree from the layout and forwards its root to bind. bind looks up all eight children
 * by id in a fixed order and builds the instance through the private constructor. Callers reach
 * the views through the public final fields, and the class keeps no static state shared between
 * instances.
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
import androidx.viewpager.widget.ViewPager;

import com.dorlatra.commonlib.R;

/**
 * ViewBinding for dialog_photo_preview.xml.
 */
@SuppressWarnings("PMD")
public final class DialogPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RelativeLayout rlCommonTop;

  @NonNull
  public final TextView tvPhotoSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  private DialogPhotoPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llDots, @NonNull LinearLayout llLoading,
      @NonNull RelativeLayout rlCommonTop, @NonNull TextView tvPhotoSort,
      @NonNull TextView tvTitle, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llDots = llDots;
    this.llLoading = llLoading;
    this.rlCommonTop = rlCommonTop;
    this.tvPhotoSort = tvPhotoSort;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_photo_preview, parent, false);
    if (attachToParent) {
      // Requesting attachment without a parent throws NullPointerException before addView is
      // reached.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      parent.addView(root);
    }
    return DialogPhotoPreviewBinding.bind(root);
  }

  @NonNull
  public static DialogPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id it is about to search, and a null result breaks to the error path
    // with that id. The message therefore names the first missing child in this order; for
    // example, ll_loading is reported when iv_back, ll_back and ll_dots were found but ll_loading
    // was not.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rl_common_top;
      RelativeLayout rlCommonTop = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonTop == null) {
        break missingId;
      }

      id = R.id.tv_photo_sort;
      TextView tvPhotoSort = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout.
      return new DialogPhotoPreviewBinding((FrameLayout) rootView, ivBack, llBack, llDots,
          llLoading, rlCommonTop, tvPhotoSort, tvTitle, vp);
    }
    // Only reached by a break; converts the numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
