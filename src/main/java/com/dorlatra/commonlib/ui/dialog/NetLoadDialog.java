/*
 * Small fixed-size loading dialog whose tip text can be replaced before it is shown. setDialogTip
 * only stores a resource id, and onViewCreated applies it when it is positive. onStart then sizes
 * the window to 150×150 dp every time the dialog starts.
 */
package com.dorlatra.commonlib.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valratix.androidb.fu.databinding.LayoutFuNetLoadBinding;
import com.valratix.androidb.cu.CommonDialogFragment;
import com.valratix.androidb.cu.utils.DensityUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

public class NetLoadDialog extends CommonDialogFragment<LayoutFuNetLoadBinding, NulViewModel> {
    private static final float WIDTH_DP = 150;
    private static final float HEIGHT_DP = 150;
    /**
     * 0 keeps the layout's own tip. A value set after the view exists shows only when the view is
     * next created.
     */
    private int mTipResId;

    @Override
    protected LayoutFuNetLoadBinding initViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return LayoutFuNetLoadBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mTipResId > 0 && mBinding != null) {
            mBinding.tvTip.setText(mTipResId);
        }
    }

    public void setDialogTip(int resId) {
        this.mTipResId = resId;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = null;
        if (getDialog() != null)
            dialogWindow = getDialog().getWindow();
        if (dialogWindow != null)
            dialogWindow.setLayout(DensityUtils.dp2px(WIDTH_DP), DensityUtils.dp2px(HEIGHT_DP));
    }
}
