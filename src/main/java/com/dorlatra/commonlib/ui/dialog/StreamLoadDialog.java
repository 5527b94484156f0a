/*
 * A fixed-size progress dialog for a transfer. It shows an optional tip and a progress bar, and
 * its cancel button calls cancel() on the Call supplied through setCall. The cancel button does
 * not dismiss the dialog itself; that is left to the caller.
 */
package com.dorlatra.commonlib.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.valratix.androidb.fu.databinding.LayoutFuStreamLoadBinding;
import com.valratix.androidb.cu.CommonDialogFragment;
import com.valratix.androidb.cu.utils.DensityUtils;
import com.valratix.androidb.mvvm.model.call.Call;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

public class StreamLoadDialog extends CommonDialogFragment<LayoutFuStreamLoadBinding, NulViewModel> {
    private Call mCall;
    private int mProgress;

    /**
     * A string resource id; 0 or negative keeps the layout's own text. It is read only in
     * onViewCreated, so set it before the dialog is shown.
     */
    private int mTipResId;
    private static final float WIDTH_DP = 200;
    private static final float HEIGHT_DP = 200;

    @Override
    protected LayoutFuStreamLoadBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LayoutFuStreamLoadBinding.inflate(inflater, container, false);
    }

    public void setCall(Call call) {
        mCall = call;
    }

    public void setTip(int tipResId) {
        mTipResId = tipResId;
    }

    public void updateProgress(int progress) {
        // Calls made before the view exists return before storing anything, so they are lost.
        // onViewCreated applies only the value stored by an earlier call made while a view
        // existed.
        if (mProgress == progress || null == mBinding) {
            return;
        }
        mProgress = progress;
        mBinding.progressBar.setProgress(progress);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (null == window) {
            return;
        }

        // Set in onStart because the dialog's window exists by then. The result is a 200dp by
        // 200dp window, converted to pixels.
        window.setLayout(DensityUtils.dp2px(WIDTH_DP), DensityUtils.dp2px(HEIGHT_DP));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mTipResId > 0) {
            mBinding.tvTip.setText(mTipResId);
        }

        mBinding.progressBar.setProgress(mProgress);

        initEvent();
    }

    private void initEvent() {
        mBinding.tvCancel.setOnClickListener(view -> {
            if (null != mCall) {
                mCall.cancel();
            }
        });
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {

    }
}
