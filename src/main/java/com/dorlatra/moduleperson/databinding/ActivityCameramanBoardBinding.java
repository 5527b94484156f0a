/*
 * Holds typed references to the views of the layout named by R.layout.activity_cameraman_board: a
 * LinearLayout root, a back ImageView and LinearLayout, a SmartRefreshLayout, a RelativeLayout top
 * bar and two RecyclerViews. inflate creates the view tree and passes its root to bind, or a
 * caller binds an existing root directly. bind resolves all six ids and throws at the first one it
 * cannot find. Unlike the bindings with a header, every field here is a plain view, with no nested
 * binding.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.moduleperson.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCameramanBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvCameraBoard;

  @NonNull
  public final RecyclerView rvPhotoRecord;

  /**
   * Private, so instances come only from bind once all six views have been found.
   */
  private ActivityCameramanBoardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvCameraBoard,
      @NonNull RecyclerView rvPhotoRecord) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.rvCameraBoard = rvCameraBoard;
    this.rvPhotoRecord = rvPhotoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameramanBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameramanBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that it returns the new root, which bind
    // needs, instead of parent. A true attachToParent then calls addView on parent directly, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_cameraman_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameramanBoardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Ids are checked in alphabetical order of their names, and only the first missing one is
    // reported; later views are not looked up.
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

      // This id is written in camel case, unlike the snake_case ids around it. It still falls
      // alphabetically between ll_back and rl_top.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_camera_board;
      RecyclerView rvCameraBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvCameraBoard == null) {
        break missingId;
      }

      id = R.id.rv_photo_record;
      RecyclerView rvPhotoRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoRecord == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCameramanBoardBinding((LinearLayout) rootView, ivBack, llBack,
          refreshLayout, rlTop, rvCameraBoard, rvPhotoRecord);
    }
    // The exception carries the view's full resource name, taken from the id set just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
