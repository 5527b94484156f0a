/*
 * Holds typed references to the views of the activity_base_web layout. Either inflate method
 * creates the layout and passes its root to bind. bind finds each required child by id, wraps the
 * layout_top child in its own DialogCommonCenterBinding, and builds the instance. Callers then
 * reach the views through the public final fields and getRoot.
 */
package com.dorlatra.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlatra.commonlib.R;

public final class ActivityBaseWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWebviewTest;

  @NonNull
  public final DialogCommonCenterBinding layoutTop;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llWebview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvErrorReload;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ActivityBaseWebBinding(@NonNull RelativeLayout rootView, @NonNull Button btnWebviewTest,
      @NonNull DialogCommonCenterBinding layoutTop, @NonNull LinearLayout llError,
      @NonNull LinearLayout llWebview, @NonNull ProgressBar progressBar,
      @NonNull TextView tvErrorReload, @NonNull TextView tvErrorTip, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnWebviewTest = btnWebviewTest;
    this.layoutTop = layoutTop;
    this.llError = llError;
    this.llWebview = llWebview;
    this.progressBar = progressBar;
    this.tvErrorReload = tvErrorReload;
    this.tvErrorTip = tvErrorTip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_webview_test;
      Button btnWebviewTest = ViewBindings.findChildViewById(rootView, id);
      if (btnWebviewTest == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The included layout gets its own binding, so its views are reached through layoutTop and
      // not through fields here.
      DialogCommonCenterBinding binding_layoutTop = DialogCommonCenterBinding.bind(layoutTop);

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_webview;
      LinearLayout llWebview = ViewBindings.findChildViewById(rootView, id);
      if (llWebview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_error_reload;
      TextView tvErrorReload = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReload == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityBaseWebBinding((RelativeLayout) rootView, btnWebviewTest,
          binding_layoutTop, llError, llWebview, progressBar, tvErrorReload, tvErrorTip, webView);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
