/*
 * Wraps the layout_tool_view layout and holds typed references to its root LinearLayout and four
 * child LinearLayouts. Both inflate overloads end in bind, which is also the entry point for a
 * view that is already inflated. bind resolves each child id against the given root and fails fast
 * if any is absent, so a built binding always has every field non-null.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.moduleperson.R;

public final class LayoutToolViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToolApplyCameraman;

  @NonNull
  public final LinearLayout llToolConnectUs;

  @NonNull
  public final LinearLayout llToolInsurance;

  @NonNull
  public final LinearLayout llToolOpenIdea;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private LayoutToolViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llToolApplyCameraman, @NonNull LinearLayout llToolConnectUs,
      @NonNull LinearLayout llToolInsurance, @NonNull LinearLayout llToolOpenIdea) {
    this.rootView = rootView;
    this.llToolApplyCameraman = llToolApplyCameraman;
    this.llToolConnectUs = llToolConnectUs;
    this.llToolInsurance = llToolInsurance;
    this.llToolOpenIdea = llToolOpenIdea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The view is added by hand afterward, so the binding's root is
    // the inflated layout itself and not the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_tool_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Leaving this labeled block by break skips the return and jumps to the error path, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.ll_tool_apply_cameraman;
      LinearLayout llToolApplyCameraman = ViewBindings.findChildViewById(rootView, id);
      if (llToolApplyCameraman == null) {
        break missingId;
      }

      id = R.id.ll_tool_connect_us;
      LinearLayout llToolConnectUs = ViewBindings.findChildViewById(rootView, id);
      if (llToolConnectUs == null) {
        break missingId;
      }

      id = R.id.ll_tool_insurance;
      LinearLayout llToolInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llToolInsurance == null) {
        break missingId;
      }

      id = R.id.ll_tool_open_idea;
      LinearLayout llToolOpenIdea = ViewBindings.findChildViewById(rootView, id);
      if (llToolOpenIdea == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutToolViewBinding((LinearLayout) rootView, llToolApplyCameraman,
          llToolConnectUs, llToolInsurance, llToolOpenIdea);
    }
    // The resource's full name rather than the raw integer makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
