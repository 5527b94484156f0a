/*
 * Holds references to seven child views of the item_cameraman_photo_record layout: two ImageViews,
 * four TextViews and one plain View beneath a LinearLayout root. inflate builds the tree and hands
 * its root to bind. bind looks up each id in declaration order and either constructs the binding
 * with all seven or throws naming the first missing id. The instance keeps these references for
 * its lifetime, so text and images can be set on them without further searches.
 */
package com.dorlatra.moduleperson.databinding;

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

import com.dorlatra.moduleperson.R;

public final class ItemCameramanPhotoRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBuyPhoto;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final TextView tvBuyNickname;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvPhotoName;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private; bind is the only caller, and it passes each view after that view's null check.
   */
  private ItemCameramanPhotoRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBuyPhoto, @NonNull ImageView ivHeadPhoto,
      @NonNull TextView tvBuyNickname, @NonNull TextView tvBuyPrice, @NonNull TextView tvBuyTime,
      @NonNull TextView tvPhotoName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivBuyPhoto = ivBuyPhoto;
    this.ivHeadPhoto = ivHeadPhoto;
    this.tvBuyNickname = tvBuyNickname;
    this.tvBuyPrice = tvBuyPrice;
    this.tvBuyTime = tvBuyTime;
    this.tvPhotoName = tvPhotoName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameramanPhotoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. parent
   * is otherwise used only for layout params during inflation.
   */
  @NonNull
  public static ItemCameramanPhotoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cameraman_photo_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameramanPhotoRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in order, and the first null breaks out of this block with id set to that
    // view's id.
    missingId: {
      id = R.id.iv_buy_photo;
      ImageView ivBuyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyPhoto == null) {
        break missingId;
      }

      // This id name also appears in the person fragment layout. It is resolved only within this
      // row's root, so the two lookups do not interfere.
      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_buy_nickname;
      TextView tvBuyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNickname == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      TextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_photo_name;
      TextView tvPhotoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoName == null) {
        break missingId;
      }

      // Even the divider is required, so a layout without v_divider cannot be bound.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast requires a LinearLayout root.
      return new ItemCameramanPhotoRecordBinding((LinearLayout) rootView, ivBuyPhoto, ivHeadPhoto,
          tvBuyNickname, tvBuyPrice, tvBuyTime, tvPhotoName, vDivider);
    }
    // Turns the unresolved id into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
