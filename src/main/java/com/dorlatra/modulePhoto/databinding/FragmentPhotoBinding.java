/*
 * Binds the photo fragment layout, which nests three included layouts beside a refresh container,
 * an album area and the album list. bind looks up each included root by id and at once binds it
 * with that layout's own binding class, so the nested bindings are built in order. A missing view
 * inside an include fails in its own bind before later ids here are checked. The result exposes
 * the nested bindings as fields, reaching the day filter, the date title and the top section
 * through one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.modulePhoto.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included day-filter layout, built from the view found under
   * R.id.layout_photo_day_filter_view rather than a plain view reference.
   */
  @NonNull
  public final LayoutPhotoDayFilterBinding layoutPhotoDayFilterView;

  @NonNull
  public final ItemPhotoOnDayDateTitleBinding layoutTitleData;

  /**
   * Binding class from the common library module, so the included top layout must also satisfy
   * that module's bind.
   */
  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, found by R.id.refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvAlbumMask;

  private FragmentPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPhotoDayFilterBinding layoutPhotoDayFilterView,
      @NonNull ItemPhotoOnDayDateTitleBinding layoutTitleData,
      @NonNull DialogCommonCenterBinding layoutTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlAlbum, @NonNull RecyclerView rvAlbum,
      @NonNull TextView tvAlbumMask) {
    this.rootView = rootView;
    this.layoutPhotoDayFilterView = layoutPhotoDayFilterView;
    this.layoutTitleData = layoutTitleData;
    this.layoutTop = layoutTop;
    this.refreshLayout = refreshLayout;
    this.rlAlbum = rlAlbum;
    this.rvAlbum = rvAlbum;
    this.tvAlbumMask = tvAlbumMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Included roots are fetched as plain View because only their ids matter at this step; typed
    // access comes from passing each one to the matching bind.
    missingId: {
      id = R.id.layout_photo_day_filter_view;
      View layoutPhotoDayFilterView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoDayFilterView == null) {
        break missingId;
      }
      // Runs before the next id is set; if this nested bind throws, its message names a view
      // missing inside the included layout, not an id of this layout.
      LayoutPhotoDayFilterBinding binding_layoutPhotoDayFilterView = LayoutPhotoDayFilterBinding.bind(layoutPhotoDayFilterView);

      id = R.id.layout_title_data;
      View layoutTitleData = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleData == null) {
        break missingId;
      }
      ItemPhotoOnDayDateTitleBinding binding_layoutTitleData = ItemPhotoOnDayDateTitleBinding.bind(layoutTitleData);

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_album;
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_mask;
      TextView tvAlbumMask = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumMask == null) {
        break missingId;
      }

      return new FragmentPhotoBinding((LinearLayout) rootView, binding_layoutPhotoDayFilterView,
          binding_layoutTitleData, binding_layoutTop, refreshLayout, rlAlbum, rvAlbum,
          tvAlbumMask);
    }
    // Reached only after a break at one of the direct lookups; failures inside nested bind calls
    // throw from those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
