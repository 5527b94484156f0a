/*
 * Runs a WebView screen for subclasses. initView sets up the WebView, its two clients, the "app"
 * script bridge and the top bar, then calls the subclass's initData. CommonWebViewClient switches
 * between the page and the error panel as loads finish or fail, and CommonChromeClient drives the
 * progress bar. Page scripts can go back, close the screen or open a share board through the
 * bridge. The URL last passed to loadWebView is kept so that HTTP errors can be matched against
 * the main page.
 */
package com.dorlatra.commonlib.ui.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.databinding.ActivityBaseWebBinding;
import com.dorlatra.commonlib.ui.listener.CustomShareListener;
import com.dorlatra.commonlib.utils.LogUtils;
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * webView基本页面
 *
 * @param <VM> viewModel
 */
public abstract class BaseWebActivity<VM extends BaseViewModel> extends BaseActivity<ActivityBaseWebBinding, VM> {
    private static final String TAG = "_BaseWebActivity";
    /**
     * Main page URL from loadWebView; onReceivedHttpError compares each failing request URL with
     * it to decide whether the whole page failed.
     */
    private String mUrl;

    /**
     * Rebuilt by initShare on every share call, then opened by share.
     */
    private ShareAction mShareAction;

    /**
     * Name that page scripts use to reach the bridge object, e.g. window.app.back().
     */
    private static final String KEY_JAVA_SCRIPT = "app";


    @Override
    protected ActivityBaseWebBinding initViewBinding(LayoutInflater layoutInflater) {
        return ActivityBaseWebBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The WebView is fully set up before initData runs, so a subclass can start a load there
        // with the clients and bridge already in place.
        initWebView();
        initData();
    }

    protected abstract void initData();

    private void initWebView() {
        LogUtils.info(TAG, "initWebView...");
        // Transparent so the layout behind shows through until the page paints; the background
        // drawable's alpha is zeroed as well.
        mBinding.webView.setBackgroundColor(0);
        mBinding.webView.getBackground().setAlpha(0);
        mBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must be on for the "app" bridge below to be callable.
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        //是否支持缩放图片
        mBinding.webView.getSettings().setSupportZoom(false);
        mBinding.webView.getSettings().setBuiltInZoomControls(false);
        //支持使用html的meta标签上的viewport标签
        mBinding.webView.getSettings().setUseWideViewPort(true);
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);
        mBinding.webView.getSettings().setAppCacheEnabled(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mBinding.webView.getSettings().setLoadWithOverviewMode(true);

        mBinding.webView.setWebViewClient(new CommonWebViewClient());
        mBinding.webView.setWebChromeClient(new CommonChromeClient());
        // These bridge names are dropped in case the system WebView registered them, before this
        // class adds its own.
        mBinding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        mBinding.webView.removeJavascriptInterface("accessibility");
        mBinding.webView.removeJavascriptInterface("accessibilityTraversal");
        // A subclass returning null here adds no bridge. The getter runs twice, and the object
        // actually registered is the one from the second call.
        if (getJavascriptInterface() != null) {
            mBinding.webView.addJavascriptInterface(getJavascriptInterface(), KEY_JAVA_SCRIPT);
        }

        mBinding.webView.getSettings().setSavePassword(false);
        mBinding.webView.getSettings().setAllowFileAccess(true);
        // Every load goes to the network instead of the HTTP cache, so an offline load ends in
        // onReceivedError and the error panel.
        mBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        initTopView();

    }

    private void initTopView() {
        // Subclasses override hasTopTitle to return false and hide the bar; the back listener is
        // still attached either way.
        if (hasTopTitle()) {
            mBinding.layoutTop.getRoot().setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutTop.getRoot().setVisibility(View.GONE);
        }
        mBinding.layoutTop.llBack.setOnClickListener(v -> backPressed());
    }

    protected boolean hasTopTitle() {
        return true;
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    /**
     * Walks back through the WebView history first and finishes only when none is left. E.g. after
     * loading A and then B, the first back shows A and the second closes the screen.
     */
    protected void backPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            finish();
        }
    }

    protected BaseJavaScriptInterface getJavascriptInterface() {
        return new BaseJavaScriptInterface();
    }

    protected class BaseJavaScriptInterface {
        @JavascriptInterface
        public void back() {
            // Goes through the same history-aware path as the system back key.
            onBackPressed();
        }

        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public void shareInviteCode(String title, String desc, String url) {
            LogUtils.debug(TAG, "shareInviteCode... title: " + title + ", desc: " + desc + ", url: " + url);
            share(title, desc, url);

        }
    }

    /**
     * Records the main URL before loading, and hides any error panel still shown from an earlier
     * failure.
     */
    protected void loadWebView(String url) {
        LogUtils.debug(TAG, "load url:" + url);
        mUrl = url;
        showWebView();
        mBinding.webView.loadUrl(mUrl);
    }

    /**
     * A null or empty title clears the text.
     */
    protected void setWebTitle(String title) {
        mBinding.layoutTop.tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    protected void showWebView() {
        mBinding.llError.setVisibility(View.GONE);
        mBinding.webView.setVisibility(View.VISIBLE);
    }

    /**
     * An empty or null message falls back to the generic network-error string. The WebView is left
     * visible underneath, so only showWebView removes the panel again.
     */
    protected void showErrView(String errMsg, View.OnClickListener onClickListener) {
        mBinding.llError.setVisibility(View.VISIBLE);
        mBinding.tvErrorTip.setText(TextUtils.isEmpty(errMsg) ? getString(com.dorlatra.commonlib.R.string.app_person_web_net_error) : errMsg);
        mBinding.tvErrorReload.setOnClickListener(onClickListener);
    }

    /**
     * Builds a new share action for these values and opens its board with circular items and no
     * indicator or cancel button.
     */
    private void share(String title, String desc, String jumpUrl) {
        initShare(title, desc, jumpUrl);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setIndicatorVisibility(false);
        config.setCancelButtonVisibility(false);
        config.setShareboardBackgroundColor(getColor(com.dorlatra.commonlib.R.color.app_person_bg));
        mShareAction.open(config);
    }

    /**
     * Tapping a platform builds a fresh web-link share with this title, description, URL and the
     * fixed invite thumbnail, and sends it straight to that platform. The results of every tap on
     * this board go to a single CustomShareListener.
     */
    private void initShare(String title, String desc, String jumpUrl) {
        UMShareListener umShareListener = new CustomShareListener(this);
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb(jumpUrl);
                        web.setTitle(title);
                        web.setDescription(desc);
                        web.setThumb(new UMImage(BaseWebActivity.this, com.dorlatra.commonlib.R.mipmap.person_invite_icon));
                        new ShareAction(BaseWebActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(umShareListener)
                                .share();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class CommonWebViewClient extends WebViewClient {
        /**
         * Short pause before the finished page replaces the error panel.
         */
        private static final long SHOW_WEB_DELAY_MILLS = 100;
        /**
         * Set by both error callbacks and cleared only by their retry handlers; while it is true,
         * a finished load does not switch back to the page.
         */
        private boolean isError;
        /**
         * Bound to the main looper, so the delayed showWebView runs on the UI thread.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.debug(TAG, "onPageStarted url:" + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.debug(TAG, "shouldOverrideUrlLoading url:" + url);
            view.loadUrl(url);
            return true;
        }

        /**
         * HTTP错误响应
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            String errUrl = request.getUrl().toString();
            int statusCode = errorResponse.getStatusCode();
            LogUtils.debug(TAG, "onReceivedHttpError errorResponse:" + statusCode + ",url: " + errUrl);
            isError = true;
            // Only the main URL counts. E.g. a 404 for an image still sets isError but leaves the
            // panel hidden, while a 500 for mUrl shows the panel with "500" in its text.
            if (mUrl.equals(errUrl) && statusCode != 200) {
                // Retry clears the flag before reloading, so the next onPageFinished can reveal
                // the page.
                showErrView(getString(com.dorlatra.commonlib.R.string.app_person_web_net_error_code, String.valueOf(statusCode)), v -> {
                    isError = false;
                    view.reload();
                });
            }
        }

        /**
         * 网络断开
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.debug(TAG, "onReceivedError errorCode:" + errorCode + ",description: " + description);
            isError = true;
            // Unlike the HTTP case, the panel is shown whatever URL failed, with the default
            // message because the text passed is null.
            showErrView(null, v -> {
                isError = false;
                view.reload();
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.debug(TAG, "onPageFinished...");
            // After an error the panel stays up; otherwise the page is shown 100 ms later.
            if (!isError) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showWebView();
                        mHandler.removeCallbacks(this);
                    }
                }, SHOW_WEB_DELAY_MILLS);
            }
        }
    }

    public class CommonChromeClient extends WebChromeClient {
        private final static int WEB_LOAD_PROGRESS_MAX = 100;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogUtils.debug(TAG, "onProgressChanged ... " + newProgress);
            // At 100 the bar is hidden. Any other value shows it at that value, e.g. 40 draws it
            // at 40.
            if (newProgress == WEB_LOAD_PROGRESS_MAX) {
                mBinding.progressBar.setVisibility(View.GONE);
            } else {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mBinding.progressBar.setProgress(newProgress);
            }
        }
    }


}
