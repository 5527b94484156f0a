/*
 * Shows a fixed-size tip dialog with one message, a confirm button and a close icon. Setters store
 * the text ids, the string and the cancel flag before the dialog is shown, and onViewCreated
 * applies them. Confirm dismisses the dialog and then notifies the callback, while the close icon
 * only dismisses it. When the dialog is made non-cancelable, the close icon is hidden too, leaving
 * confirm as the only button.
 */
package com.dorlatra.commonlib.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlatra.commonlib.callback.CommonTipCallback;
import com.dorlatra.commonlib.databinding.DialogCommonTipBinding;
import com.valratix.androidb.cu.CommonDialogFragment;
import com.valratix.androidb.cu.utils.DensityUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

public class CommonTipDialog extends CommonDialogFragment<DialogCommonTipBinding, NulViewModel> {
    private static final float DIALOG_WIDTH = 300.0F;
    private static final float DIALOG_HEIGHT = 230.0F;
    private final CommonTipCallback mCallback;
    private int mTipId;
    private String mTipStr;
    private int mConfirmId;
    /**
     * Cancelable by default; setCancel must be called before the view is created to take effect.
     */
    private boolean isCancelable = true;

    /**
     * For the system, which recreates a shown dialog after a rotation or a restore; the callback
     * is not kept, so confirm then only closes.
     */
    public CommonTipDialog() {
        this(0, null);
    }

    public CommonTipDialog(CommonTipCallback callback) {
        this(0, callback);
    }

    public CommonTipDialog(int tipId, CommonTipCallback callback) {
        this.mTipId = tipId;
        mCallback = callback;
    }

    public void setTipTextId(int tipId) {
        this.mTipId = tipId;
    }

    public void setTipTextStr(String str) {
        this.mTipStr = str;
    }

    public void setConfirmTextId(int confirmId) {
        this.mConfirmId = confirmId;
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {

    }

    @Override
    protected DialogCommonTipBinding initViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogCommonTipBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        resize();
    }

    /**
     * Fixed at 300×230 dp, converted to pixels through DensityUtils on each start.
     */
    private void resize() {
        Window dialogWindow = null;
        if (getDialog() != null)
            dialogWindow = getDialog().getWindow();
        if (dialogWindow != null && getContext() != null)
            dialogWindow.setLayout(DensityUtils.dp2px(DIALOG_WIDTH), DensityUtils.dp2px(DIALOG_HEIGHT));
    }

    public void setCancel(boolean isCancel) {
        this.isCancelable = isCancel;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(isCancelable);
        if (!isCancelable)
            mBinding.ivClose.setVisibility(View.GONE);

        // When both an id and a string are set, the string wins because it is applied second. E.g.
        // setTipTextId(id) plus setTipTextStr("Saved") shows "Saved".
        if (mTipId > 0) {
            mBinding.tvTipCenter.setText(mTipId);
        }
        if (!TextUtils.isEmpty(mTipStr)) {
            mBinding.tvTipCenter.setText(mTipStr);
        }

        // 0 keeps the layout's own button label.
        if (mConfirmId > 0) {
            mBinding.tvConfirm.setText(mConfirmId);
        }

        // The dialog is dismissed first, then onSure runs if a callback was given.
        mBinding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null)
                mCallback.onSure();
        });
        mBinding.ivClose.setOnClickListener(v -> dismiss());


    }
}
