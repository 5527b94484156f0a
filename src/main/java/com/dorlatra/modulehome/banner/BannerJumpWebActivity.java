/*
 * Shows the web page for the banner item kept in the shared Cache. initData sets the header to the
 * item's title and then watches page loads so a score page can replace that title. addDataObserver
 * builds the URL from the same cached item and loads it. Both methods read the cache on their own,
 * so a null item leaves an empty title and loads no page. initView also moves the header below the
 * status bar.
 */
package com.dorlatra.modulehome.banner;

import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.net.response.GetCarouselInfoResponse;
import com.dorlatra.commonlib.ui.base.BaseWebActivity;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

@Route(path = "/home/BannerJumpWebActivity")
public class BannerJumpWebActivity extends BaseWebActivity<NulViewModel> {

    private static final String TAG = "_BannerJumpWebActivity";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatusHeight();
    }

    @Override
    protected void initData() {
        GetCarouselInfoResponse.Data bannerJumpBean = Cache.getInstance().getBannerJumpBean();
        String title = "";
        if (null != bannerJumpBean) {
            title = bannerJumpBean.getTitle();
        }
        setWebTitle(title);

        //监听webView获取到的html title
        mBinding.webView.setWebChromeClient(new CommonChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // This runs on every progress step, so document.title is queried many times per
                // load and the header can change more than once.
                super.onProgressChanged(view, newProgress);

                // 获取网页标题
                view.evaluateJavascript("document.title", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String title) {
                        // evaluateJavascript returns the result as JSON, with the title wrapped in
                        // quotes, so the checks below use contains rather than equals.
                        String pageTitle = title.toString();
                        LogUtils.debug(TAG, "Page Title: " + pageTitle); // 这里的 pageTitle 变量就是网页标题

                        // 判断网页标题是否含有积分明细或积分兑换标题，是则设置网页标题，否则保持默认
                        String scoreDetailTitle = getString(R.string.app_person_score_detail);
                        String scoreExchangeTitle = getString(R.string.app_person_score_exchange);
                        // The exchange title is checked first, so a page title that holds both
                        // strings gets the exchange title. A title that matches neither leaves the
                        // header as it was.
                        if (pageTitle.contains(scoreExchangeTitle)) {
                            setWebTitle(scoreExchangeTitle);
                        } else if (pageTitle.contains(scoreDetailTitle)) {
                            setWebTitle(scoreDetailTitle);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {
        GetCarouselInfoResponse.Data bannerJumpBean = Cache.getInstance().getBannerJumpBean();
        if (null == bannerJumpBean) {
            return;
        }

        // The user id is appended with no separator, so a landing page "p?uid=" and user id 42
        // give "p?uid=42". The landing page must already end in a form that accepts the id.
        String url = bannerJumpBean.isNeedLogin() ? (bannerJumpBean.getLandingPage() + Cache.getInstance().getUserId()) : bannerJumpBean.getLandingPage();

        loadWebView(url);
    }

    /**
     * Pads the header down by the status bar height and grows it by the same amount, so the 40dp
     * bar keeps its height below the status bar. For example, a 24px status bar and a 40px dimen
     * give a 64px header with 24px top padding. The cast needs the header's parent to be a
     * RelativeLayout.
     */
    private void initStatusHeight() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.getRoot().setPadding(0, statusBarHeight, 0, 0);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.layoutTop.getRoot().getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp40) + statusBarHeight;
        mBinding.layoutTop.getRoot().setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
