/*
 * Shows the invite-for-points page in a web view. initView pads and sizes the top bar to sit below
 * the status bar, initData sets the page title and a chrome client, and addDataObserver loads the
 * invite page with the cached user id appended as the userId query parameter.
 */
package com.dorlatra.moduleperson.invite;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlatra.commonlib.databinding.ActivityBaseWebBinding;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.ui.base.BaseWebActivity;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.moduleperson.R;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

/**
 * @Description: 邀请得积分
 */
@Route(path = "/person/InviteGetScoreWebActivity")
public class InviteGetScoreWebActivity extends BaseWebActivity<NulViewModel> {
    private static final String TAG = "_InviteGetScoreWebActivity";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs after super.initView so that whatever the base class sets up for the view is in
        // place before the top bar is resized.
        initStatusHeight();
    }

    @Override
    protected void initData() {
        setWebTitle(getString(R.string.app_person_invite_get_score));
        mBinding.webView.setWebChromeClient(new CommonChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    protected void addDataObserver(NulViewModel mViewModel) {
        // The user id is read from Cache only when this runs, so the page is loaded for whichever
        // id is cached at that moment.
        loadWebView("https://invite.example/invite?userId=" + Cache.getInstance().getUserId());
    }

    /**
     * 初始化顶部状态栏布局高度
     */
    private void initStatusHeight() {
        int statusHeight = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.getRoot().setPadding(0, statusHeight, 0, 0);
        RelativeLayout.LayoutParams paramTop = (RelativeLayout.LayoutParams) mBinding.layoutTop.getRoot().getLayoutParams();
        // The bar grows by the status bar height and its top padding takes the same amount. If
        // R.dimen.dp40 resolves to 80px and the status bar is 50px, the bar is 130px tall with
        // 50px of padding, leaving 80px for its content.
        paramTop.height = (int) getResources().getDimension(R.dimen.dp40) + statusHeight;
        mBinding.layoutTop.getRoot().setLayoutParams(paramTop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
