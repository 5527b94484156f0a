/*
 * Binds the filter selection dialog layout. inflate creates the view tree, bind finds the slider
 * and the confirm text view by id, and the private constructor stores them with the root. If
 * either child is absent, bind throws before any binding object exists.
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

import com.dorlatra.commonlib.ui.view.EasySliderView;
import com.dorlatra.modulePhoto.R;

public final class DialogFilterSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Slider from the shared common library; the view found under R.id.esv_filter is assigned to
   * this type, so it must be an EasySliderView.
   */
  @NonNull
  public final EasySliderView esvFilter;

  @NonNull
  public final TextView tvSure;

  private DialogFilterSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EasySliderView esvFilter, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.esvFilter = esvFilter;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach false the parent only lends layout parameters; the root is added by hand when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, esvFilter then tvSure; the first null breaks out with id still
    // holding that view's id, which the code after the block turns into a name for the
    // NullPointerException message.
    missingId: {
      id = R.id.esv_filter;
      EasySliderView esvFilter = ViewBindings.findChildViewById(rootView, id);
      if (esvFilter == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogFilterSelectBinding((LinearLayout) rootView, esvFilter, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
