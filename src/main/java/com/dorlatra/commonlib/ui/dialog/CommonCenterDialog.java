/*
 * Puts subclass content into a shared centred dialog frame that has a title bar and a back arrow.
 * The constructor stores a FragmentManager, taken either from the host activity or from a
 * fragment's child manager. onViewCreated inflates the subclass binding into the frame's content
 * area, sets the title and turns off cancelling. onStart then sizes and centres the window every
 * time the dialog starts.
 */
package com.dorlatra.commonlib.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.databinding.DialogCommonCenterBinding;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.valratix.androidb.cu.CommonActivity;
import com.valratix.androidb.cu.CommonDialogFragment;
import com.valratix.androidb.cu.utils.ScreenUtils;
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel;

public abstract class CommonCenterDialog<V extends ViewBinding, T extends BaseViewModel> extends CommonDialogFragment<DialogCommonCenterBinding, T> {
    protected V mContentBinding;
    protected LinearLayout mRoot;
    private static final float WIDTH_SCALE = 0.78f;
    private static final float HEIGHT_SCALE = 0.78f;
    private final FragmentManager mFragmentManager;

    public  CommonCenterDialog(CommonActivity activity){
        this.mFragmentManager=activity.getSupportFragmentManager();
    }
    public  CommonCenterDialog(BaseFragment fragment){
        this.mFragmentManager=fragment.getChildFragmentManager();
    }

    @Override
    public void onStart() {
        super.onStart();
        resize();
    }

    /**
     * An explicit size from getScreenSize wins when it has at least two entries, read as width
     * then height. Otherwise the window is 78% of the screen each way, e.g. 1080×2340 becomes
     * 842×1825.
     */
    private void resize() {
        Window dialogWindow = null;
        if (getDialog() != null) {
            dialogWindow = getDialog().getWindow();
        }
        if (dialogWindow != null) {
            if (null != getScreenSize() && getScreenSize().length > 1) {
                dialogWindow.setLayout(getScreenSize()[0], getScreenSize()[1]);
            } else {
                if (getContext() != null) {
                    dialogWindow.setLayout((int) (ScreenUtils.getScreenWidth() * WIDTH_SCALE), (int) (ScreenUtils.getScreenHeight() * HEIGHT_SCALE));
                }
            }
            // 设置显示位置
            WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
            dialogParams.gravity = Gravity.CENTER;
            dialogParams.windowAnimations = R.style.DefaultCityPickerAnimation;
            dialogWindow.setAttributes(dialogParams);
        }

    }

    /**
     * Return null or a one-element array to use the 78% sizing instead.
     */
    protected abstract int[] getScreenSize();


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back key and outside taps are ignored, so the back arrow is what closes the dialog.
        setCancelable(false);
        mRoot = mBinding.llRoot;
        mContentBinding = initContentBinding(getLayoutInflater(), mBinding.flContent);
        mBinding.flContent.addView(mContentBinding.getRoot());

        // A title id of 0 or less keeps the layout's own title text.
        if (getTitleId() > 0) {
            mBinding.tvTitle.setText(getTitleId());
        }

        mBinding.llBack.setOnClickListener(v -> dismiss());
    }

    protected abstract int getTitleId();

    /**
     * Must inflate without attaching to viewGroup, since the caller adds the returned root itself
     * and a view that already has a parent cannot be added again.
     */
    protected abstract V initContentBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);


    @Override
    protected DialogCommonCenterBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogCommonCenterBinding.inflate(inflater, container, false);
    }
}
