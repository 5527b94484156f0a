/*
 * Holds typed references to the views of the fragment_person layout so callers can reach them
 * without repeated lookups. Control runs from either inflate overload into bind. bind searches the
 * inflated tree for each required id in a fixed order and hands the results to the private
 * constructor. Eight included sections are exposed as their own binding objects, each built by
 * calling that type's bind on the view found for its id. Every reference is final, so one instance
 * always describes the single view tree it was bound to, and binding again yields a new instance.
 */
package com.dorlatra.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.moduleperson.R;

public final class FragmentPersonBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever view it receives to LinearLayout, so only a
   * tree whose root is a LinearLayout can produce an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCameramanSign;

  @NonNull
  public final ImageView ivHeadPhoto;

  /**
   * Child binding built from the view with id layout_cameraman_income. The other layout* fields
   * follow the same pattern, each scoped to its own subtree, so that section's children are
   * reached through this object.
   */
  @NonNull
  public final LayoutCameramanIncomeViewBinding layoutCameramanIncome;

  @NonNull
  public final LayoutDrawGiftViewBinding layoutDrawGift;

  @NonNull
  public final LayoutInviteGetScoreBinding layoutInviteGetScore;

  @NonNull
  public final LayoutMyDownloadViewBinding layoutMyDownload;

  @NonNull
  public final LayoutMyOrderViewBinding layoutMyOrder;

  @NonNull
  public final LayoutScoreExchangeViewBinding layoutScoreExchange;

  @NonNull
  public final LayoutToolViewBinding layoutTool;

  /**
   * Bound with DialogCommonCenterBinding from the commonlib package rather than a type of this
   * module; the view found under layout_top is handed to that class's bind.
   */
  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llHeadPhoto;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewTopBottom;

  /**
   * Only bind calls this, after every plain view lookup has passed its null check, so none of
   * those fields is null on a constructed instance.
   */
  private FragmentPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCameramanSign,
      @NonNull ImageView ivHeadPhoto, @NonNull LayoutCameramanIncomeViewBinding layoutCameramanIncome,
      @NonNull LayoutDrawGiftViewBinding layoutDrawGift,
      @NonNull LayoutInviteGetScoreBinding layoutInviteGetScore,
      @NonNull LayoutMyDownloadViewBinding layoutMyDownload,
      @NonNull LayoutMyOrderViewBinding layoutMyOrder,
      @NonNull LayoutScoreExchangeViewBinding layoutScoreExchange,
      @NonNull LayoutToolViewBinding layoutTool, @NonNull DialogCommonCenterBinding layoutTop,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llHeadPhoto, @NonNull LinearLayout llName,
      @NonNull NestedScrollView nsvContent, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvFansNum, @NonNull TextView tvName, @NonNull View viewTopBottom) {
    this.rootView = rootView;
    this.ivCameramanSign = ivCameramanSign;
    this.ivHeadPhoto = ivHeadPhoto;
    this.layoutCameramanIncome = layoutCameramanIncome;
    this.layoutDrawGift = layoutDrawGift;
    this.layoutInviteGetScore = layoutInviteGetScore;
    this.layoutMyDownload = layoutMyDownload;
    this.layoutMyOrder = layoutMyOrder;
    this.layoutScoreExchange = layoutScoreExchange;
    this.layoutTool = layoutTool;
    this.layoutTop = layoutTop;
    this.llFans = llFans;
    this.llHeadPhoto = llHeadPhoto;
    this.llName = llName;
    this.nsvContent = nsvContent;
    this.rlTop = rlTop;
    this.tvFansNum = tvFansNum;
    this.tvName = tvName;
    this.viewTopBottom = viewTopBottom;
  }

  /**
   * Returns the LinearLayout that was given to bind, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not built from
   * any container.
   */
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_person and binds it. When attachToParent is true, parent must not be null
   * because addView is called on it.
   */
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. parent only lets the inflater build layout params
    // suited to that container. Attaching is done below by addView, so bind receives the inflated
    // root and not the parent, which inflating with attachToRoot true would return.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView or throws. rootView can come from inflate or from a
   * view tree the caller already holds.
   */
  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of this
    // labelled block with id still naming the view not found. For example, if ll_fans is absent,
    // the ten lookups before it succeed and id holds R.id.ll_fans. The error then names ll_fans,
    // and the later ids are never searched.
    missingId: {
      id = R.id.iv_cameraman_sign;
      // findChildViewById searches rootView's children and their subtrees, and returns null when
      // none has the id.
      ImageView ivCameramanSign = ViewBindings.findChildViewById(rootView, id);
      if (ivCameramanSign == null) {
        break missingId;
      }

      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.layout_cameraman_income;
      View layoutCameramanIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameramanIncome == null) {
        break missingId;
      }
      // The section's own bind runs right away, before later ids are checked, so its views are
      // resolved inside the subtree found for layout_cameraman_income.
      LayoutCameramanIncomeViewBinding binding_layoutCameramanIncome = LayoutCameramanIncomeViewBinding.bind(layoutCameramanIncome);

      id = R.id.layout_draw_gift;
      View layoutDrawGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawGift == null) {
        break missingId;
      }
      LayoutDrawGiftViewBinding binding_layoutDrawGift = LayoutDrawGiftViewBinding.bind(layoutDrawGift);

      id = R.id.layout_invite_get_score;
      View layoutInviteGetScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteGetScore == null) {
        break missingId;
      }
      LayoutInviteGetScoreBinding binding_layoutInviteGetScore = LayoutInviteGetScoreBinding.bind(layoutInviteGetScore);

      id = R.id.layout_my_download;
      View layoutMyDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDownload == null) {
        break missingId;
      }
      LayoutMyDownloadViewBinding binding_layoutMyDownload = LayoutMyDownloadViewBinding.bind(layoutMyDownload);

      id = R.id.layout_my_order;
      View layoutMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyOrder == null) {
        break missingId;
      }
      LayoutMyOrderViewBinding binding_layoutMyOrder = LayoutMyOrderViewBinding.bind(layoutMyOrder);

      id = R.id.layout_score_exchange;
      View layoutScoreExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreExchange == null) {
        break missingId;
      }
      LayoutScoreExchangeViewBinding binding_layoutScoreExchange = LayoutScoreExchangeViewBinding.bind(layoutScoreExchange);

      id = R.id.layout_tool;
      View layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }
      LayoutToolViewBinding binding_layoutTool = LayoutToolViewBinding.bind(layoutTool);

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_head_photo;
      LinearLayout llHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llHeadPhoto == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_top_bottom;
      View viewTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBottom == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentPersonBinding((LinearLayout) rootView, ivCameramanSign, ivHeadPhoto,
          binding_layoutCameramanIncome, binding_layoutDrawGift, binding_layoutInviteGetScore,
          binding_layoutMyDownload, binding_layoutMyOrder, binding_layoutScoreExchange,
          binding_layoutTool, binding_layoutTop, llFans, llHeadPhoto, llName, nsvContent, rlTop,
          tvFansNum, tvName, viewTopBottom);
    }
    // getResourceName turns the failing id into its full resource name of the form
    // package:id/entry, for example one ending in id/tv_name when tv_name was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying that name. A layout change
    // that drops or renames any of these ids therefore fails at bind time rather than at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
