/*
 * Shows the photo-use agreement page in the shared web activity. initView lets the base class
 * build the screen and then fits the top bar under the status bar. initData sets the title from a
 * string resource, and addDataObserver starts loading the agreement page. The placeholder view
 * model carries no data.
 */
package com.dorlatra.commonlib.ui.protocol;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.ui.base.BaseWebActivity;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

/**
 * <p>description：图片使用协议</p>
 **/
public class PhotoUseWebActivity extends BaseWebActivity<NulViewModel> {

    private final static String TAG = "_PhotoUseAgreeWebActivity";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatusHeight();
    }

    @Override
    protected void initData() {
        setWebTitle(getString(R.string.app_pay_photo_use_agree));
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {
        // The page load is started from the observer hook, and the view model argument is ignored.
        loadWebView("https://company.example/appDownloadAgr");
    }

    /**
     * 初始化状态栏高度
     */
    private void initStatusHeight() {
        // Pads the bar's contents down by the status bar height and grows the bar by the same
        // amount, so the 40dp content area stays fully visible. For example, a 24px status bar
        // with dp40 resolving to 120px gives a 144px bar with 24px of top padding.
        int height = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.getRoot().setPadding(0, height, 0, 0);
        // The top bar's parent must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout.LayoutParams tpParams = (RelativeLayout.LayoutParams) mBinding.layoutTop.getRoot().getLayoutParams();
        tpParams.height = (int) getResources().getDimension(R.dimen.dp40) + height;
        mBinding.layoutTop.getRoot().setLayoutParams(tpParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
