/*
 * Gives typed access to the activity_open_idea layout: two EditTexts, a GridLayout, three
 * RadioButtons with a RadioGroup, two TextViews and the top bar. Either inflate overload inflates
 * the layout and hands the root to bind. bind finds each child by id in field order, wraps
 * layout_top in a DialogCommonCenterBinding and then calls the private constructor. A binding is
 * returned only when all ten children resolve; otherwise bind throws, naming the first id it could
 * not find.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.moduleperson.R;

public final class ActivityOpenIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final RadioButton rbFunc;

  @NonNull
  public final RadioButton rbIdea;

  @NonNull
  public final RadioButton rbOther;

  /**
   * Each radio button and this group are found by their own ids anywhere under the root, so bind
   * does not check that the buttons actually sit inside this group.
   */
  @NonNull
  public final RadioGroup rgIdeaType;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the views exactly as given; all the checks happen in bind before this is called.
   */
  private ActivityOpenIdeaBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull EditText etPhone, @NonNull GridLayout gridLayout,
      @NonNull DialogCommonCenterBinding layoutTop, @NonNull RadioButton rbFunc,
      @NonNull RadioButton rbIdea, @NonNull RadioButton rbOther, @NonNull RadioGroup rgIdeaType,
      @NonNull TextView tvDescCount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etPhone = etPhone;
    this.gridLayout = gridLayout;
    this.layoutTop = layoutTop;
    this.rbFunc = rbFunc;
    this.rbIdea = rbIdea;
    this.rbOther = rbOther;
    this.rgIdeaType = rgIdeaType;
    this.tvDescCount = tvDescCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the layout params, and attaching
    // below is explicit and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenIdeaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Unlike the other ids this one is camel case, and the lookup succeeds only if the layout
      // uses exactly this id.
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested bind gets the included view as its root, so its own lookups search only within
      // the top bar.
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.rb_func;
      RadioButton rbFunc = ViewBindings.findChildViewById(rootView, id);
      if (rbFunc == null) {
        break missingId;
      }

      id = R.id.rb_idea;
      RadioButton rbIdea = ViewBindings.findChildViewById(rootView, id);
      if (rbIdea == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rg_idea_type;
      RadioGroup rgIdeaType = ViewBindings.findChildViewById(rootView, id);
      if (rgIdeaType == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws if bind is handed a view whose root is of another
      // type.
      return new ActivityOpenIdeaBinding((LinearLayout) rootView, etDesc, etPhone, gridLayout,
          binding_layoutTop, rbFunc, rbIdea, rbOther, rgIdeaType, tvDescCount, tvSubmit);
    }
    // id holds the lookup that broke out; for example, if every other view was found but tv_submit
    // was not, the message names tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
