/*
 * Shows the points-exchange shop page for the current user in a web view, under a top bar padded
 * for the status bar. initView sizes the bar, initData installs a chrome client that keeps the bar
 * title in step with the page title, and addDataObserver starts the page load.
 */
package com.dorlatra.moduleperson.score;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.ui.base.BaseWebActivity;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.moduleperson.R;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

@Route(path = "/person/ScoreExchangeWebActivity")
public class ScoreExchangeWebActivity extends BaseWebActivity<NulViewModel> {
    private static final String TAG = "_ScoreExchangeWebActivity";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusHeight();
    }

    @Override
    protected void initData() {
        setWebTitle(getString(R.string.app_person_score_exchange));
        // On every progress update the page title is read through JavaScript. The bar shows the
        // score-detail string if the title contains it, otherwise the exchange string.
        // evaluateJavascript returns JSON, so the title arrives wrapped in quotes, which the
        // contains check tolerates.
        mBinding.webView.setWebChromeClient(new CommonChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                view.evaluateJavascript("document.title", value -> {
                    String pageTitle = value.toString();
                    LogUtils.debug(TAG, "Page Title: " + pageTitle);
                    String title = getString(R.string.app_person_score_detail);
                    setWebTitle(pageTitle.contains(title) ?
                            title : getString(R.string.app_person_score_exchange));
                });
            }
        });
    }

    @Override
    protected void addDataObserver(NulViewModel pViewModel) {
        // The user id from Cache is appended as the userId query parameter without encoding.
        loadWebView("https://shop.example/appPointsExchange?userId=" + Cache.getInstance().getUserId());
    }

    // Extends the top bar below the status bar
    private void initStatusHeight() {
        // Example: with a 63 px status bar and dp40 resolving to 105 px, the bar gets 63 px of top
        // padding and a height of 168 px, so its content area keeps the dp40 height.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.getRoot().setPadding(0, statusBarHeight, 0, 0);
        // The cast requires the top bar's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.layoutTop
                .getRoot().getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp40) + statusBarHeight;
        mBinding.layoutTop.getRoot().setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
