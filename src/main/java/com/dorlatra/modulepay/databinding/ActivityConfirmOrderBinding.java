/*
 * Binds the confirm-order screen layout to typed fields, so callers reach its views without doing
 * their own id lookups. Either inflate overload builds the tree from activity_confirm_order and
 * passes the root to bind. bind resolves each required child, wraps the included header in its own
 * binding, and only then calls the private constructor. A binding is therefore complete or not
 * created at all: the first absent id stops bind with a NullPointerException naming that id.
 * Fields are final and set once, so the binding keeps the same views for its whole life.
 */
package com.dorlatra.modulepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.modulepay.R;

public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the included header rather than a plain View; the header's own children
   * are resolved by DialogCommonCenterBinding.bind.
   */
  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvAllOrder;

  @NonNull
  public final TextView tvSelectPhotoNum;

  @NonNull
  public final TextView tvSelectTotalPrice;

  @NonNull
  public final TextView tvToConfirmPhoto;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present.
   */
  private ActivityConfirmOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogCommonCenterBinding layoutTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvAllOrder,
      @NonNull TextView tvSelectPhotoNum, @NonNull TextView tvSelectTotalPrice,
      @NonNull TextView tvToConfirmPhoto, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.rvAllOrder = rvAllOrder;
    this.tvSelectPhotoNum = tvSelectPhotoNum;
    this.tvSelectTotalPrice = tvSelectTotalPrice;
    this.tvToConfirmPhoto = tvToConfirmPhoto;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a view tree or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching is done by hand
    // below, so with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.layout_top;
      // findChildViewById searches only the descendants of rootView, so the root view itself never
      // matches an id here.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The header's inner views are bound now, so a header missing its own children fails here,
      // before any later id is looked up.
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_all_order;
      RecyclerView rvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvAllOrder == null) {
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

      id = R.id.tv_to_confirm_photo;
      TextView tvToConfirmPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvToConfirmPhoto == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-id error.
      return new ActivityConfirmOrderBinding((RelativeLayout) rootView, binding_layoutTop, llBottom,
          llRoot, rvAllOrder, tvSelectPhotoNum, tvSelectTotalPrice, tvToConfirmPhoto, viewBottom);
    }
    // Reached only through a break, so id still holds the lookup that failed; e.g. if ll_bottom is
    // absent, id is R.id.ll_bottom and the message ends with its resource name in
    // package:id/ll_bottom form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
