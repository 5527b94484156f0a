/*
 * Holds typed references to the views of the favor detail layout. inflate builds the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required id under
 * that root, wraps the included header in its own binding, and only then builds the instance. If
 * any id is missing, bind throws a NullPointerException that names the resource, and no binding is
 * returned.
 */
package com.dorlatra.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.modulehome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFavorDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is the view to pass to setContentView or to add
   * to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCamearamanAvatar;

  @NonNull
  public final ImageView ivFocusState;

  /**
   * The included header is exposed through its own binding class, so callers reach its child views
   * through this field rather than through raw lookups.
   */
  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFavorAlbumList;

  @NonNull
  public final TextView tvCamearamanName;

  @NonNull
  public final TextView tvFansNums;

  @NonNull
  public final TextView tvFocusState;

  @NonNull
  public final TextView tvPhotoAlbumNums;

  @NonNull
  public final TextView tvPhotoSum;

  /**
   * The constructor is private, so every instance comes from bind, after every view has been
   * found.
   */
  private ActivityFavorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCamearamanAvatar, @NonNull ImageView ivFocusState,
      @NonNull DialogCommonCenterBinding layoutTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvFavorAlbumList, @NonNull TextView tvCamearamanName,
      @NonNull TextView tvFansNums, @NonNull TextView tvFocusState,
      @NonNull TextView tvPhotoAlbumNums, @NonNull TextView tvPhotoSum) {
    this.rootView = rootView;
    this.ivCamearamanAvatar = ivCamearamanAvatar;
    this.ivFocusState = ivFocusState;
    this.layoutTop = layoutTop;
    this.refreshLayout = refreshLayout;
    this.rvFavorAlbumList = rvFavorAlbumList;
    this.tvCamearamanName = tvCamearamanName;
    this.tvFansNums = tvFansNums;
    this.tvFocusState = tvFocusState;
    this.tvPhotoAlbumNums = tvPhotoAlbumNums;
    this.tvPhotoSum = tvPhotoSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the view gets no parent and no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed to the inflater as false, and the root is added by hand when asked.
    // This keeps the returned root the layout's own top view, which bind needs. attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_favor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavorDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting its id.
    int id;
    // Lookups run in declaration order and the first null stops the scan. If several views are
    // missing, only the first one's id is reported.
    missingId: {
      id = R.id.iv_camearaman_avatar;
      ImageView ivCamearamanAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCamearamanAvatar == null) {
        break missingId;
      }

      id = R.id.iv_focus_state;
      ImageView ivFocusState = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusState == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The header's own bind runs only after the header is found. It can throw in the same way if
      // the header lacks one of its required views.
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_favor_album_list;
      RecyclerView rvFavorAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorAlbumList == null) {
        break missingId;
      }

      id = R.id.tv_camearaman_name;
      TextView tvCamearamanName = ViewBindings.findChildViewById(rootView, id);
      if (tvCamearamanName == null) {
        break missingId;
      }

      id = R.id.tv_fans_nums;
      TextView tvFansNums = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNums == null) {
        break missingId;
      }

      id = R.id.tv_focus_state;
      TextView tvFocusState = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusState == null) {
        break missingId;
      }

      id = R.id.tv_photo_album_nums;
      TextView tvPhotoAlbumNums = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbumNums == null) {
        break missingId;
      }

      id = R.id.tv_photo_sum;
      TextView tvPhotoSum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSum == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type fails
      // here with a ClassCastException.
      return new ActivityFavorDetailBinding((LinearLayout) rootView, ivCamearamanAvatar,
          ivFocusState, binding_layoutTop, refreshLayout, rvFavorAlbumList, tvCamearamanName,
          tvFansNums, tvFocusState, tvPhotoAlbumNums, tvPhotoSum);
    }
    // getResourceName gives the full "package:id/name" form, so the message shows which layout id
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
