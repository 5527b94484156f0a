/*
 * Binds R.layout.item_type_road, a LinearLayout root holding one TextView found by id
 * tv_type_or_road. inflate builds the tree and passes it to bind. bind returns the binding when
 * the text view is present and otherwise throws a NullPointerException naming the id.
 */
package com.dorlatra.modulePhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulePhoto.R;

public final class ItemTypeRoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTypeOrRoad;

  private ItemTypeRoadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTypeOrRoad) {
    this.rootView = rootView;
    this.tvTypeOrRoad = tvTypeOrRoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeRoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; it is added to by hand when attachToParent is
    // true, so it must then be non-null.
    View root = inflater.inflate(R.layout.item_type_road, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeRoadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_type_or_road;
      TextView tvTypeOrRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOrRoad == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even though
      // the text view was found.
      return new ItemTypeRoadBinding((LinearLayout) rootView, tvTypeOrRoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
