/*
 * Shows the photographer activity rules page in the shared web activity. After the base setup, the
 * top bar is padded and heightened to sit below the status bar. The title is cut from a longer
 * string resource, and loading of the rules page starts from the observer hook, which ignores its
 * placeholder view model.
 */
package com.dorlatra.commonlib.ui.protocol;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.ui.base.BaseWebActivity;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

/**
 * <p>description：摄影师活动规范协议</p>
 **/
public class PhotographerAgrWebActivity extends BaseWebActivity<NulViewModel> {

    private final static String TAG = "_PhotographerAgrWebActivity";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatusHeight();
    }

    /**
     * The title is the five characters at indexes 8 to 12 of the agreement string. That resource
     * must therefore be at least 13 characters long in every locale, or substring throws
     * StringIndexOutOfBoundsException.
     */
    @Override
    protected void initData() {
        //截取字符串中的一段作为标题
        setWebTitle(getString(R.string.app_person_cameraman_agreement).substring(8,13));
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {
        loadWebView("https://company.example/photographerAgr");
    }

    /**
     * 初始化状态栏高度
     */
    private void initStatusHeight() {
        // Adds the status bar height both as top padding and to the 40dp bar height. For example,
        // 24px plus 120px gives a 144px bar.
        int height = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.getRoot().setPadding(0, height, 0, 0);
        // This cast requires the top bar's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams tpParams = (RelativeLayout.LayoutParams) mBinding.layoutTop.getRoot().getLayoutParams();
        tpParams.height = (int) getResources().getDimension(R.dimen.dp40) + height;
        mBinding.layoutTop.getRoot().setLayoutParams(tpParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
