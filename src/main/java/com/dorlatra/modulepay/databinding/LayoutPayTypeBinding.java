/*
 * Binds the pay-type section that the order-pay screen includes, holding an agreement check box,
 * two LinearLayouts and two text views. inflate builds layout_pay_type, and bind resolves its five
 * children in order. The order-pay binding calls bind directly on the included view, so these
 * lookups run whenever that screen is bound. Any absent child stops bind with a
 * NullPointerException naming it.
 */
package com.dorlatra.modulepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.modulepay.R;

public final class LayoutPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPhotoAgree;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llPhotoAgree;

  @NonNull
  public final TextView tvPhotoAgreement;

  /**
   * Shares the id name tv_price_list_key with the price-list section and the price row; each bind
   * searches only under its own root, so the lookups do not mix.
   */
  @NonNull
  public final TextView tvPriceListKey;

  /**
   * Private; only bind creates an instance.
   */
  private LayoutPayTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPhotoAgree,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llPhotoAgree,
      @NonNull TextView tvPhotoAgreement, @NonNull TextView tvPriceListKey) {
    this.rootView = rootView;
    this.cbPhotoAgree = cbPhotoAgree;
    this.llAgreement = llAgreement;
    this.llPhotoAgree = llPhotoAgree;
    this.tvPhotoAgreement = tvPhotoAgreement;
    this.tvPriceListKey = tvPriceListKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so a null parent
    // with true throws there.
    View root = inflater.inflate(R.layout.layout_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayTypeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.cb_photo_agree;
      CheckBox cbPhotoAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbPhotoAgree == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_photo_agree;
      LinearLayout llPhotoAgree = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoAgree == null) {
        break missingId;
      }

      id = R.id.tv_photo_agreement;
      TextView tvPhotoAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAgreement == null) {
        break missingId;
      }

      id = R.id.tv_price_list_key;
      TextView tvPriceListKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceListKey == null) {
        break missingId;
      }

      // The cast follows all lookups; when bound through the order-pay screen the root is the
      // included view, which must be a LinearLayout.
      return new LayoutPayTypeBinding((LinearLayout) rootView, cbPhotoAgree, llAgreement,
          llPhotoAgree, tvPhotoAgreement, tvPriceListKey);
    }
    // id holds the first lookup that failed, e.g. R.id.ll_photo_agree when the check box and
    // ll_agreement were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
