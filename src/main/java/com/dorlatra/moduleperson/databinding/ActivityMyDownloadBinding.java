/*
 * Holds typed references to the views of the layout named by R.layout.activity_my_download, whose
 * root is a RelativeLayout. The fields are a header wrapped in a DialogCommonCenterBinding, a
 * LinearLayout, a RecyclerView and three TextViews. inflate creates the tree and forwards its root
 * to bind, or a caller binds an existing root directly. bind resolves every id and throws on the
 * first missing one, so a returned binding has no null field.
 */
package com.dorlatra.moduleperson.databinding;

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
import com.dorlatra.moduleperson.R;

public final class ActivityMyDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  /**
   * Despite its name this is a child found under the root; the root itself is the RelativeLayout
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvAllBuyPhoto;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownloadToPhone;

  @NonNull
  public final TextView tvJoinMobanGroup;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityMyDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogCommonCenterBinding layoutTop, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvAllBuyPhoto, @NonNull TextView tvDelete,
      @NonNull TextView tvDownloadToPhone, @NonNull TextView tvJoinMobanGroup) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llRoot = llRoot;
    this.rvAllBuyPhoto = rvAllBuyPhoto;
    this.tvDelete = tvDelete;
    this.tvDownloadToPhone = tvDownloadToPhone;
    this.tvJoinMobanGroup = tvJoinMobanGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than parent; parent only
    // affects layout params. With attachToParent true the root is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDownloadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Ids are checked in alphabetical order of their names. For example, if both ll_root and
    // tv_delete are missing, only ll_root is reported, because tv_delete is never looked up.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header is found, before ll_root and the later ids are
      // checked.
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_all_buy_photo;
      RecyclerView rvAllBuyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvAllBuyPhoto == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download_to_phone;
      TextView tvDownloadToPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadToPhone == null) {
        break missingId;
      }

      id = R.id.tv_join_moban_group;
      TextView tvJoinMobanGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinMobanGroup == null) {
        break missingId;
      }

      // Unlike the other layouts here, this root must be a RelativeLayout; a LinearLayout root
      // would throw ClassCastException at this cast.
      return new ActivityMyDownloadBinding((RelativeLayout) rootView, binding_layoutTop, llRoot,
          rvAllBuyPhoto, tvDelete, tvDownloadToPhone, tvJoinMobanGroup);
    }
    // The message names the view by the full resource name of the id set just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
