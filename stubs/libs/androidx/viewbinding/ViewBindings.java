// Stand-in for androidx.viewbinding (no registry serves it): the lookup the given bindings use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {
  private ViewBindings() {
  }

  @Nullable
  public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
    return rootView.findViewById(id);
  }
}
