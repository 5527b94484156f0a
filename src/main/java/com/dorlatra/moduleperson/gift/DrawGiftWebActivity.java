/*
 * Shows a web page for the signed-in user under a short title, with a top bar pushed below the
 * status bar. The base web activity drives the steps: initView sizes the bar, initData sets the
 * title, and addDataObserver builds the page address from the cached user id and loads it. Back
 * presses step through the page's own history first and leave for the main route only when there
 * is nowhere left to go back to.
 */
package com.dorlatra.moduleperson.gift;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.ui.base.BaseWebActivity;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.moduleperson.R;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/person/DrawGiftWebActivity")
public class DrawGiftWebActivity extends BaseWebActivity<NulViewModel> {

    private static final String TAG = "_" + DrawGiftWebActivity.class.getSimpleName();

    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusHeight();
    }

    @Override
    protected void initData() {
        // The title is the first two characters of the string resource, so that resource must hold
        // at least two characters or substring throws.
        String title = getString(R.string.app_person_draw_gift_tip).substring(0, 2);
        setWebTitle(title);
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {
        // The user id is appended as read from Cache, with no check, so an unset id yields an
        // empty query value.
        String url = "https://drawgift.example/appDrawAward?userId=" + Cache.getInstance().getUserId();
        loadWebView(url);
    }

    private void initStatusHeight() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.getRoot().setPadding(0, statusBarHeight, 0, 0);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.layoutTop.getRoot().getLayoutParams();
        // The bar grows by the inset it was padded with: if dp40 resolves to 120 px and the status
        // bar is 72 px, the bar becomes 192 px tall.
        lp.height = (int) getResources().getDimension(R.dimen.dp40) + statusBarHeight;
        mBinding.layoutTop.getRoot().setLayoutParams(lp);
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    protected void backPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return;
        }
        // Reached only once the web view has no earlier page; the "person" event is posted on the
        // main looper 100 ms after navigation is requested.
        ARouter.getInstance().build("/app/MainActivity").navigation(this);
        mHandler.postDelayed(() -> EventBus.getDefault().post(new MessageEvent("person")), 100);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
