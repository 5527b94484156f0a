/*
 * Binds the my favor layout: the shared header through its own binding, a SmartRefreshLayout, and
 * a RecyclerView for the list. inflate inflates without attaching, adds the root to the parent
 * only when asked, and passes it to bind. bind finds each view in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has all
 * three references set.
 */
package com.dorlatra.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.modulehome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyFavorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header is held as a binding, so its child views are reached through it.
   */
  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMyFavor;

  private ActivityMyFavorBinding(@NonNull LinearLayout rootView,
      @NonNull DialogCommonCenterBinding layoutTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMyFavor) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.refreshLayout = refreshLayout;
    this.rvMyFavor = rvMyFavor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavorBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so it has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the returned root is the layout's top view. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_favor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The header's bind can throw in the same way if the included layout lacks its own views.
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_my_favor;
      RecyclerView rvMyFavor = ViewBindings.findChildViewById(rootView, id);
      if (rvMyFavor == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityMyFavorBinding((LinearLayout) rootView, binding_layoutTop, refreshLayout,
          rvMyFavor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
