/*
 * Holds typed references to the views of the activity_photo_detail layout, so screens can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up every required child by ID and wraps the two included layouts in their own
 * bindings. A missing child stops it with an exception that names that ID. getRoot returns the
 * outer LinearLayout that holds all of these views.
 */
package com.dorlatra.modulePhoto.databinding;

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

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.modulePhoto.R;

public final class ActivityPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout_photo_detail_view block. Its own fields reach that
   * block's children.
   */
  @NonNull
  public final LayoutPhotoDetailBinding layoutPhotoDetailView;

  /**
   * A binding type from the common library, reused here to wrap the layout_top area.
   */
  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvBottomMask;

  @NonNull
  public final TextView tvSelectPhotoNum;

  @NonNull
  public final TextView tvSelectTotalPrice;

  @NonNull
  public final TextView tvToBuyPhoto;

  private ActivityPhotoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPhotoDetailBinding layoutPhotoDetailView,
      @NonNull DialogCommonCenterBinding layoutTop, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvBottomMask,
      @NonNull TextView tvSelectPhotoNum, @NonNull TextView tvSelectTotalPrice,
      @NonNull TextView tvToBuyPhoto) {
    this.rootView = rootView;
    this.layoutPhotoDetailView = layoutPhotoDetailView;
    this.layoutTop = layoutTop;
    this.llBottom = llBottom;
    this.rlBottom = rlBottom;
    this.tvBottomMask = tvBottomMask;
    this.tvSelectPhotoNum = tvSelectPhotoNum;
    this.tvSelectTotalPrice = tvSelectTotalPrice;
    this.tvToBuyPhoto = tvToBuyPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params be built for that
    // parent. Adding the root by hand afterwards makes bind receive the root itself; an attaching
    // inflate would return the parent instead. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID currently being looked up, so breaking out of this block leaves it
    // naming the first missing view. The lookups run in a fixed order. For example, if
    // tv_select_total_price is absent, the checks stop there and the exception below names that
    // entry.
    missingId: {
      id = R.id.layout_photo_detail_view;
      View layoutPhotoDetailView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoDetailView == null) {
        break missingId;
      }
      // The included view found above becomes the root handed to the nested binding. The outer
      // binding then keeps that nested binding rather than the bare view.
      LayoutPhotoDetailBinding binding_layoutPhotoDetailView = LayoutPhotoDetailBinding.bind(layoutPhotoDetailView);

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom_mask;
      TextView tvBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMask == null) {
        break missingId;
      }

      id = R.id.tv_select_photo_num;
      TextView tvSelectPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_select_total_price;
      TextView tvSelectTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_to_buy_photo;
      TextView tvToBuyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvToBuyPhoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive a view whose top element is a
      // LinearLayout; any other type throws ClassCastException.
      return new ActivityPhotoDetailBinding((LinearLayout) rootView, binding_layoutPhotoDetailView,
          binding_layoutTop, llBottom, rlBottom, tvBottomMask, tvSelectPhotoNum,
          tvSelectTotalPrice, tvToBuyPhoto);
    }
    // getResourceName returns the full package:type/entry name, so the exception message points
    // straight at the layout ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
