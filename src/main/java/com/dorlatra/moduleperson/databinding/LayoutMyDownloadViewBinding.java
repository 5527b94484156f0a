/*
 * Wraps an inflated layout_my_download_view, giving callers its LinearLayout root and the
 * rvDownloadPhoto RecyclerView. This class never sets that list's adapter or layout manager.
 * inflate builds the view tree and passes its root to bind, which looks the list up by ID.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.moduleperson.R;

/**
 * Binding for layout_my_download_view, the latest downloads block included in fragment_person.
 */
public final class LayoutMyDownloadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDownloadPhoto;

  private LayoutMyDownloadViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDownloadPhoto) {
    this.rootView = rootView;
    this.rvDownloadPhoto = rvDownloadPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyDownloadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyDownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The view is added to it below only on request, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_my_download_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyDownloadViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing rv_download_photo breaks out before construction, and the exception names that ID
    // by its resource name.
    missingId: {
      id = R.id.rv_download_photo;
      RecyclerView rvDownloadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadPhoto == null) {
        break missingId;
      }

      return new LayoutMyDownloadViewBinding((LinearLayout) rootView, rvDownloadPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
