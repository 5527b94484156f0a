/*
 * Binds a layout whose single view, a PhotoView, is the root itself, so no child lookups are
 * needed. inflate reads the layout and passes its root to bind, which casts it and stores it in
 * both fields.
 */
package com.dorlatra.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorlatra.commonlib.R;

/**
 * ViewBinding for item_photo_preview.xml.
 */
@SuppressWarnings("PMD")
public final class ItemPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  /**
   * Same object as rootView, since the layout has no children to look up.
   */
  @NonNull
  public final PhotoView photoView;

  private ItemPhotoPreviewBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached PhotoView with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.item_photo_preview, parent, false);
    if (attachToParent) {
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      parent.addView(root);
    }
    return ItemPhotoPreviewBinding.bind(root);
  }

  @NonNull
  public static ItemPhotoPreviewBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would reach the
    // constructor; here it fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PhotoView.
    PhotoView photoView = (PhotoView) rootView;

    return new ItemPhotoPreviewBinding((PhotoView) rootView, photoView);
  }
}
