/*
 * Base bottom navigation activity that finishes only on a second back press within three seconds,
 * showing an exit toast on the first press.
 */
package com.dorlatra.commonlib.ui.base;

import androidx.viewbinding.ViewBinding;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.valratix.androidb.cu.CommonBottomNavigationActivity;
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel;

public abstract class BaseBottomNavigationActivity<V extends ViewBinding, VM extends BaseViewModel, T extends ViewBinding>
        extends CommonBottomNavigationActivity<V, VM, T> {

    private static final int EXIT_INTERVAL = 3000; // 确认退出app时间间隔
    private long exitTimeMillis; // 上次退出时间，随着确认退出操作刷新

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
    }

    @Override
    public void onBackPressed() {
        // 在指定时间间隔内，需要确认退出app
        if (System.currentTimeMillis() - exitTimeMillis < EXIT_INTERVAL) {
            finish();
        } else {
            // 记录此次有效点击时间
            exitTimeMillis = System.currentTimeMillis();

            // 提示用户确认退出app
            EasyToastUtils.showShortToast(getResources().getString(R.string.exit_app));
        }
    }

    @Override
    protected boolean isApplyNavigation() {
        return true;
    }

    @Override
    protected boolean isStatusDark() {
        return true;
    }

}
