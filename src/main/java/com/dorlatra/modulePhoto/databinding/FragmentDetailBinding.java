/*
 * Binds the detail fragment layout: a photo list plus four text views for the title, the selected
 * photo count, the selected total price and the buy action. inflate creates the view tree and bind
 * looks up all five children in a fixed order. bind throws a NullPointerException naming the first
 * missing child, so only a complete set reaches the private constructor. A caller keeps the
 * returned binding and uses getRoot as the fragment's view.
 */
package com.dorlatra.modulePhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulePhoto.R;

public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvSelectPhotoNum;

  @NonNull
  public final TextView tvSelectTotalPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToBuyPhoto;

  private FragmentDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvSelectPhotoNum, @NonNull TextView tvSelectTotalPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvToBuyPhoto) {
    this.rootView = rootView;
    this.rvPhoto = rvPhoto;
    this.tvSelectPhotoNum = tvSelectPhotoNum;
    this.tvSelectTotalPrice = tvSelectTotalPrice;
    this.tvTitle = tvTitle;
    this.tvToBuyPhoto = tvToBuyPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent, so the root is left unattached and
   * gets no layout parameters from a parent.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is rv_photo, tv_select_photo_num, tv_select_total_price, tv_title,
    // tv_to_buy_photo; if two are missing, the exception names only the earlier one, because the
    // first break ends the search.
    missingId: {
      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_select_photo_num;
      TextView tvSelectPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_select_total_price;
      TextView tvSelectTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_buy_photo;
      TextView tvToBuyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvToBuyPhoto == null) {
        break missingId;
      }

      // Built only when all five lookups succeed; the cast needs rootView to be a LinearLayout.
      return new FragmentDetailBinding((LinearLayout) rootView, rvPhoto, tvSelectPhotoNum,
          tvSelectTotalPrice, tvTitle, tvToBuyPhoto);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
