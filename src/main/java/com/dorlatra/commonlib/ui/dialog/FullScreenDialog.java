/*
 * Full-screen plain Dialog that reuses the centred-dialog layout and fills its content area with a
 * subclass binding. onCreate fixes the order of the subclass hooks: initData runs before the
 * content binding exists, initView after it has been added, and initEvent last, once the title and
 * back arrow are set. Status-bar colour and icon shade are applied only in onCreate, so their
 * setters must be called before the dialog is first shown.
 */
package com.dorlatra.commonlib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;

/**
 * 自定全屏弹窗
 */
public abstract class FullScreenDialog<V extends ViewBinding> extends Dialog {
    protected V mContentBinding;
    protected LinearLayout mRoot;

    private int mColor = Color.WHITE;
    private DialogCommonCenterBinding mBinding;
    private boolean mIsDark = true;

    public FullScreenDialog(Context context) {
        // A light device-default theme with no action bar makes the window cover the whole screen.
        super(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        getWindow().setWindowAnimations(R.style.DefaultCityPickerAnimation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogCommonCenterBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // mContentBinding is still null at this point, so initData must not touch content views.
        initData();
        mRoot = mBinding.llRoot;
        setCancelable(true);
        mContentBinding = initContentBinding(getLayoutInflater(), mBinding.flContent);
        mBinding.flContent.addView(mContentBinding.getRoot());
        initView();

        setDarkStatusBg(mIsDark, mColor);

        if (getTitleId() > 0) {
            mBinding.tvTitle.setText(getTitleId());
        }

        mBinding.llBack.setOnClickListener(v -> dismiss());
        initEvent();
    }

    public void setStatusBg(int color) {
        this.mColor = color;
    }

    public void setStatusDarkText(boolean isDark) {
        this.mIsDark = isDark;
    }

    /**
     * Below API 23 nothing changes. From API 23 on, the colour is applied and only the
     * light-status-bar flag is toggled, so the other visibility flags keep their current values.
     */
    private void setDarkStatusBg(boolean dark, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            getWindow().setStatusBarColor(color);
            if (decorView != null) {
                int ui = decorView.getSystemUiVisibility();
                if (dark) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;    //字体颜色深色
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;   //字体颜色浅色
                }
                decorView.setSystemUiVisibility(ui);
            }
        }
    }

    protected abstract int getTitleId();

    protected abstract V initContentBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    protected abstract void initEvent();

    protected abstract void initView();

    protected abstract void initData();

}
