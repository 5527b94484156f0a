/*
 * A small fixed-size dialog for file upload or download that shows only its layout. It cannot be
 * dismissed by the user, so the code that shows it must also dismiss it.
 */
package com.dorlatra.commonlib.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.dorlatra.commonlib.databinding.LayoutFuDownloadBinding;
import com.valratix.androidb.cu.CommonDialogFragment;
import com.valratix.androidb.cu.utils.DensityUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

/**
 * 文件上传下载弹窗
 */
public class UploadDownloadDialog extends CommonDialogFragment<LayoutFuDownloadBinding, NulViewModel> {

    private static final float WIDTH_DP = 120;
    private static final float HEIGHT_DP = 120;

    @Override
    protected LayoutFuDownloadBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LayoutFuDownloadBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and taps outside no longer close the dialog, so it stays until dismiss() is
        // called.
        setCancelable(false);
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

        // Applied in onStart, once the dialog window exists, as a 120dp by 120dp square converted
        // to pixels.
        window.setLayout(DensityUtils.dp2px(WIDTH_DP), DensityUtils.dp2px(HEIGHT_DP));
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {

    }
}
