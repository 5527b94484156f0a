/*
 * Shows the privacy terms page in the shared web activity. After the base setup, initView moves
 * the top bar's contents below the status bar. initData sets the title from a string resource, and
 * addDataObserver starts loading the privacy page while ignoring its placeholder view model.
 */
package com.dorlatra.commonlib.ui.protocol;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.ui.base.BaseWebActivity;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

/**
 * <p>description：隐私条款</p>
 **/
public class PrivacyWebActivity extends BaseWebActivity<NulViewModel> {

    private final static String TAG = "PrivacyWebActivity";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatusHeight();
    }

    @Override
    protected void initData() {
        setWebTitle(getString(R.string.app_login_login_privacy_agree));
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {
        // Loading starts from the observer hook rather than from initData, and the view model is
        // not consulted.
        loadWebView("https://company.example/appPrivacyAgr");
    }

    /**
     * 初始化状态栏高度
     */
    private void initStatusHeight() {
        // The bar grows by exactly the padding it gains, so its content keeps the dp40 height. For
        // example, a 24px status bar with dp40 at 120px gives a 144px bar.
        int height = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.getRoot().setPadding(0, height, 0, 0);
        // The top bar must sit in a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout.LayoutParams tpParams = (RelativeLayout.LayoutParams) mBinding.layoutTop.getRoot().getLayoutParams();
        tpParams.height = (int) getResources().getDimension(R.dimen.dp40) + height;
        mBinding.layoutTop.getRoot().setLayoutParams(tpParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
