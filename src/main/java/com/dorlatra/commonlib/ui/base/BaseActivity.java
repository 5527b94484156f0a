/*
 * Base activity that injects ARouter route parameters into itself once content is set, and turns
 * on navigation handling and a dark status bar. Its inner KeepStatusStyle remembers a status style
 * so a screen can switch it for a while and later restore it.
 */
package com.dorlatra.commonlib.ui.base;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valratix.androidb.cu.CommonActivity;
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel;

public abstract class BaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends CommonActivity<V, VM> {

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // Injection runs after super.afterSetContentView, so fields filled by ARouter are not
        // ready before this point.
        init();
    }

    private void init() {
        // 处理路由跳转
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected boolean isApplyNavigation() {
        return true;
    }

    @Override
    protected boolean isStatusDark() {
        return true;
    }

    public final class KeepStatusStyle {
        private final boolean isOriginStatusDark;

        public KeepStatusStyle(boolean isOriginStatusDark) {
            this.isOriginStatusDark = isOriginStatusDark;
        }

        // 如果需要的状态style与原有不同，则需要改变，否则保持原样
        void need(boolean statusDark) {
            // Only a differing style triggers a change, while resume always reapplies the
            // remembered one.
            if (isOriginStatusDark != statusDark) {
                changeStatusDark(statusDark);
            }
        }

        public void resume() {
            changeStatusDark(isOriginStatusDark);
        }
    }

}
