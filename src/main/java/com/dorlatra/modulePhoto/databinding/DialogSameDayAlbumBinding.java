/*
 * Binds the same-day album dialog, whose only required child is a RecyclerView. inflate builds the
 * layout from R.layout.dialog_same_day_album and passes its root to bind, which checks for the
 * list and wraps it with the root.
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

public final class DialogSameDayAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The album list; bind fails unless the layout has a view with R.id.rv_same_day_album below the
   * root.
   */
  @NonNull
  public final RecyclerView rvSameDayAlbum;

  private DialogSameDayAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSameDayAlbum) {
    this.rootView = rootView;
    this.rvSameDayAlbum = rvSameDayAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSameDayAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSameDayAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_same_day_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSameDayAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here leaves id equal to R.id.rv_same_day_album, so the thrown
    // message can name only that view.
    missingId: {
      id = R.id.rv_same_day_album;
      RecyclerView rvSameDayAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvSameDayAlbum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout, even though the
      // list was found.
      return new DialogSameDayAlbumBinding((LinearLayout) rootView, rvSameDayAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
