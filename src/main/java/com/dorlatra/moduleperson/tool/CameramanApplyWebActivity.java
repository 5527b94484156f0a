/*
 * Shows the photographer application as a web page inside BaseWebActivity with a fixed title,
 * loads its URL from addDataObserver, and pushes the top bar below the status bar.
 */
package com.dorlatra.moduleperson.tool;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.ui.base.BaseWebActivity;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

/**
 * 摄影师申请 web
 */
public class CameramanApplyWebActivity extends BaseWebActivity<NulViewModel> {
    private static final String TAG = "_CameramanApplyWebActivity";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusHeight();
    }

    @Override
    protected void initData() {
        setWebTitle(getString(R.string.app_person_cameraman_apply));
    }

    @Override
    protected void addDataObserver(NulViewModel mViewModel) {
        // A fixed address; nothing from the view model feeds it.
        String url = "https://www.camera-app.example/";
        loadWebView(url);
    }

    /**
     * 调整头部
     */
    private void initStatusHeight() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        //设置根布局高度
        mBinding.layoutTop.getRoot().setPadding(0, statusBarHeight, 0, 0);
        // The cast requires the top bar's parent to be a RelativeLayout. The height becomes 40dp
        // plus the status bar, matching the added top padding.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.layoutTop.getRoot().getLayoutParams();
        int dp40 = (int) (this.getResources().getDimension(R.dimen.dp40));
        layoutParams.height = dp40 + statusBarHeight;
        mBinding.layoutTop.getRoot().setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
