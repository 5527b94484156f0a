/*
 * Binds the photo search fragment layout, made of an empty-state container, a refresh container
 * and the result list. bind resolves them in that order and throws a NullPointerException naming
 * the first missing id, so a returned binding always holds all three views.
 */
package com.dorlatra.modulePhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulePhoto.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSearchPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPhotoEmpty;

  /**
   * Refresh container found by R.id.refreshLayout, the same id used in the photo and combined
   * search layouts; lookups start from each binding's own root, so the shared id does not mix up
   * views between layouts.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchPhoto;

  private FragmentSearchPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhotoEmpty, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSearchPhoto) {
    this.rootView = rootView;
    this.llPhotoEmpty = llPhotoEmpty;
    this.refreshLayout = refreshLayout;
    this.rvSearchPhoto = rvSearchPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with a null parent and no attach, leaving the root detached.
   */
  @NonNull
  public static FragmentSearchPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup so that, after a break, id holds the view that was
    // missing.
    missingId: {
      id = R.id.ll_photo_empty;
      LinearLayout llPhotoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_photo;
      RecyclerView rvSearchPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPhoto == null) {
        break missingId;
      }

      return new FragmentSearchPhotoBinding((LinearLayout) rootView, llPhotoEmpty, refreshLayout,
          rvSearchPhoto);
    }
    // Turns the remaining id into its resource name so the exception message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
