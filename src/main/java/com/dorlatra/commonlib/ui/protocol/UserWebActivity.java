/*
 * Shows the user agreement page in the shared web activity. initView runs the base setup and then
 * fits the top bar under the status bar. initData sets the title from a string resource, and
 * addDataObserver begins loading the agreement page; its placeholder view model carries nothing.
 */
package com.dorlatra.commonlib.ui.protocol;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.ui.base.BaseWebActivity;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

/**
 * <p>description：使用协议</p>
 **/
public class UserWebActivity extends BaseWebActivity<NulViewModel> {

    private final static String TAG = "UserWebActivity";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusHeight();
    }

    @Override
    protected void initData() {
        setWebTitle(getString(R.string.app_login_login_user_agree));
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {
        // The page load is started here, and the view model argument goes unused.
        loadWebView("https://company.example/appUserAgr");
    }

    /**
     * 初始化状态栏高度
     */
    private void initStatusHeight() {
        // The status bar height is added as top padding and to the 40dp bar height, so the bar's
        // content area is not covered. For example, 24px plus 120px gives a 144px bar.
        int height = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.getRoot().setPadding(0, height, 0, 0);
        // Requires the top bar's parent to be a RelativeLayout, or this cast fails.
        RelativeLayout.LayoutParams tpParams = (RelativeLayout.LayoutParams) mBinding.layoutTop.getRoot().getLayoutParams();
        tpParams.height = (int) getResources().getDimension(R.dimen.dp40) + height;
        mBinding.layoutTop.getRoot().setLayoutParams(tpParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
