/*
 * Binds the view tree of R.layout.item_search_history, whose root is a RelativeLayout, and keeps
 * three descendant views in final fields. The inflate overloads hand the inflated root to bind.
 * bind looks the three views up by id in order and builds the instance only when all are found;
 * otherwise it throws with the missing id's resource name.
 */
package com.dorlatra.modulePhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulePhoto.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cpListItemLocationLayout;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvSearchRecord;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private ItemSearchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cpListItemLocationLayout, @NonNull LinearLayout llDelete,
      @NonNull TextView tvSearchRecord) {
    this.rootView = rootView;
    this.cpListItemLocationLayout = cpListItemLocationLayout;
    this.llDelete = llDelete;
    this.tvSearchRecord = tvSearchRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens by hand when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run as cp_list_item_location_layout, ll_delete, tv_search_record. If both ll_delete
    // and tv_search_record are absent, only ll_delete is named, since the first null breaks out.
    missingId: {
      id = R.id.cp_list_item_location_layout;
      FrameLayout cpListItemLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpListItemLocationLayout == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_search_record;
      TextView tvSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecord == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root. Any other root type throws ClassCastException here,
      // even after all three lookups have succeeded.
      return new ItemSearchHistoryBinding((RelativeLayout) rootView, cpListItemLocationLayout,
          llDelete, tvSearchRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
