/*
 * Wraps an inflated city-list location row so callers reach its text view and frame container as
 * typed fields instead of by id lookup. Either inflate method reads the layout resource and hands
 * the resulting root to bind, which resolves each child by id and builds the instance. Callers may
 * also call bind directly on a view they already inflated. All fields are final and set once in
 * the private constructor, so an instance comes only from these static methods.
 */
package com.dorlatra.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.R;

/**
 * ViewBinding for dialog_city_list_item_location_layout.xml.
 */
@SuppressWarnings("PMD")
public final class DialogCityListItemLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cpListItemLocation;

  @NonNull
  public final FrameLayout cpListItemLocationLayout;

  private DialogCityListItemLocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cpListItemLocation, @NonNull FrameLayout cpListItemLocationLayout) {
    this.rootView = rootView;
    this.cpListItemLocation = cpListItemLocation;
    this.cpListItemLocationLayout = cpListItemLocationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityListItemLocationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout parameters; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityListItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_city_list_item_location_layout, parent, false);
    if (attachToParent) {
      // Asking to attach with no parent fails fast with a NullPointerException whose message is
      // parent, before any view is added.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      parent.addView(root);
    }
    return DialogCityListItemLocationLayoutBinding.bind(root);
  }

  @NonNull
  public static DialogCityListItemLocationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path, and id always holds the
    // last id tried, so the message names the first missing view. For example, if the text view
    // exists but the frame does not, id is cp_list_item_location_layout when the break happens.
    missingId: {
      id = R.id.cp_list_item_location;
      TextView cpListItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (cpListItemLocation == null) {
        break missingId;
      }

      id = R.id.cp_list_item_location_layout;
      FrameLayout cpListItemLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpListItemLocationLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogCityListItemLocationLayoutBinding((LinearLayout) rootView, cpListItemLocation,
          cpListItemLocationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
