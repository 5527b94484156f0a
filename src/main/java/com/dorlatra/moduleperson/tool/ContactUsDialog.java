/*
 * Shows a fixed-size dialog with a QR code image, a caption and an optional close icon, set up
 * through setters. The setters only store values, and onViewCreated is the one place that reads
 * them, so they must be called before the dialog's view is created. The window is sized in
 * onStart. The close icon dismisses the dialog and then calls the optional CloseListener.
 */
package com.dorlatra.moduleperson.tool;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.moduleperson.databinding.DialogContactUsBinding;
import com.valratix.androidb.cu.CommonDialogFragment;
import com.valratix.androidb.cu.utils.DensityUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

public class ContactUsDialog extends CommonDialogFragment<DialogContactUsBinding, NulViewModel> {

    /**
     * Width and height in dp, passed through DensityUtils.dp2px each time the dialog starts.
     */
    private static final float DIALOG_WIDTH = 300;
    private static final float DIALOG_HEIGHT = 325;
    /**
     * Image resource id; a value of 0 or below keeps the layout's own image.
     */
    private int mQrCodeImg;
    private String mQrCodeDesc;
    private int mQrCodeDescColor;
    /**
     * Defaults to true, which makes the dialog cancelable and hides the close icon.
     */
    private boolean mIsCancel = true;
    private Drawable mQrBg;
    private CloseListener mCloseListener;

    @Override
    protected DialogContactUsBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogContactUsBinding.inflate(inflater, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        resize();
    }

    /**
     * The dialog and its window can both be null here, so each is checked before setLayout.
     */
    private void resize() {
        Window window = null;
        if (getDialog() != null) {
            window = getDialog().getWindow();
        }
        if (window != null && getContext() != null) {
            window.setLayout(DensityUtils.dp2px(DIALOG_WIDTH), DensityUtils.dp2px(DIALOG_HEIGHT));
        }
    }

    public void setQrCode(int qrCode) {
        this.mQrCodeImg = qrCode;
    }

    public void setQrCodeDesc(String qrCodeDesc) {
        this.mQrCodeDesc = qrCodeDesc;
    }

    public void setQrCodeDescColor(int qrCodeDescColor) {
        this.mQrCodeDescColor = qrCodeDescColor;
    }

    public void setQrBg(Drawable qrBg) {
        this.mQrBg = qrBg;
    }

    public void setIsCancel(boolean isCancel) {
        this.mIsCancel = isCancel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mQrCodeImg > 0) {
            mBinding.ivMobanQrcode.setImageResource(mQrCodeImg);
        }
        if (!TextUtils.isEmpty(mQrCodeDesc)) {
            mBinding.tvQrcodeDesc.setText(mQrCodeDesc);
        }
        // opaque ARGB colors are negative ints, so only 0 means "not set"
        if (mQrCodeDescColor != 0) {
            mBinding.tvQrcodeDesc.setTextColor(mQrCodeDescColor);
        }
        if (mQrBg != null) {
            mBinding.rlRoot.setBackground(mQrBg);
        }
        // Cancelable and the close icon are set as opposites, so a dialog that cannot be cancelled
        // always shows a close icon to dismiss it.
        setCancelable(mIsCancel);
        mBinding.ivClose.setVisibility(mIsCancel ? View.GONE : View.VISIBLE);
        // 设置事件监听
        mBinding.ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The dialog is dismissed before the listener is called.
                dismiss();
                if (mCloseListener != null) {
                    mCloseListener.clickClose();
                }
            }
        });
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {

    }

    public void setCloseListener(CloseListener closeListener) {
        this.mCloseListener = closeListener;
    }
    /**
     * Called only when the close icon is tapped, not when the dialog is cancelled by other means.
     */
    public interface CloseListener {
        void clickClose();
    }
}
