/*
 * Binds the empty-search-result block: an icon and a text view inside a LinearLayout root. inflate
 * forwards its root to bind, which finds the icon and text by id and takes the llSearchEmptyView
 * field from the root itself. DialogCityPickerBinding.bind also calls this bind on the included
 * block it finds, so a missing child here surfaces from that outer call with this class's message.
 */
package com.dorlatra.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.R;

/**
 * ViewBinding for layout_city_empty_view.xml.
 */
@SuppressWarnings("PMD")
public final class LayoutCityEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchNoResultIcon;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout llSearchEmptyView;

  @NonNull
  public final TextView tvSearchNoResultText;

  private LayoutCityEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchNoResultIcon, @NonNull LinearLayout llSearchEmptyView,
      @NonNull TextView tvSearchNoResultText) {
    this.rootView = rootView;
    this.ivSearchNoResultIcon = ivSearchNoResultIcon;
    this.llSearchEmptyView = llSearchEmptyView;
    this.tvSearchNoResultText = tvSearchNoResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.layout_city_empty_view, parent, false);
    if (attachToParent) {
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      parent.addView(root);
    }
    return LayoutCityEmptyViewBinding.bind(root);
  }

  @NonNull
  public static LayoutCityEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so the error message names whichever of the two
    // children is absent first.
    missingId: {
      id = R.id.iv_search_no_result_icon;
      ImageView ivSearchNoResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchNoResultIcon == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since findChildViewById only searches below the
      // given view. The cast throws ClassCastException if the root is not a LinearLayout, and id
      // is not changed because this step cannot break.
      LinearLayout llSearchEmptyView = (LinearLayout) rootView;

      id = R.id.tv_search_no_result_text;
      TextView tvSearchNoResultText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNoResultText == null) {
        break missingId;
      }

      return new LayoutCityEmptyViewBinding((LinearLayout) rootView, ivSearchNoResultIcon,
          llSearchEmptyView, tvSearchNoResultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
