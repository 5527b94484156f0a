/*
 * Shows a payment-success dialog with a fixed size, centered on screen, and fills its texts from
 * order info passed in through setOrderInfo. An optional callback hears about the close button.
 * The caller sets the order info, and the callback if wanted, before the dialog is shown. onStart
 * then blocks cancelling and resizes the window. Two buttons open the draw-gift and download
 * screens without closing the dialog.
 */
package com.dorlatra.modulepay.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.model.net.response.GetOrderInfoResponse;
import com.dorlatra.modulepay.R;
import com.dorlatra.modulepay.databinding.DialogPaySuccessBinding;
import com.valratix.androidb.cu.CommonDialogFragment;
import com.valratix.androidb.cu.utils.DensityUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

/**
 * 支付成功弹框
 */
public class PaySuccessDialog extends CommonDialogFragment<DialogPaySuccessBinding, NulViewModel> {

    /**
     * 宽
     */
    private static final float WIDTH_DP = 310f;
    /**
     * 高
     */
    private static final float HEIGHT_DP = 370f;
    /**
     * 订单详情
     */
    private GetOrderInfoResponse.Data mOrderInfo;
    /**
     * 关闭弹框回调
     */
    private CloseCallback mCloseCallback;

    @Override
    protected DialogPaySuccessBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogPaySuccessBinding.inflate(inflater, container, false);
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {
        // mOrderInfo is read with no null check, so setOrderInfo must already have had a non-null
        // order. The gift text takes the order's draw count and then the current draw count, in
        // that order.
        mBinding.tvAddScore.setText(getString(R.string.app_pay_success_dialog_score, mOrderInfo.getScore()));
        mBinding.tvGiftTimes.setText(getString(R.string.app_pay_success_dialog_gift_times,
                mOrderInfo.getDrawCount(), mOrderInfo.getNowDrawCount()));

        // 关闭
        mBinding.ivClose.setOnClickListener(v -> {
            // The callback is optional. When set, it runs before dismiss().
            if (mCloseCallback != null) {
                mCloseCallback.close();
            }
            dismiss();
        });

        // 抽奖
        mBinding.tvToDrawGift.setOnClickListener(v ->
                ARouter.getInstance().build("/person/DrawGiftWebActivity").navigation(getActivity()));

        // 下载
        mBinding.tvToDownload.setOnClickListener(v ->
                ARouter.getInstance().build("/person/MyDownloadActivity").navigation(getActivity()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // With the dialog not cancelable, back presses and outside taps do not close it, so the
        // close icon is the only exit set up here. resize() runs after super.onStart(), and it
        // still null-checks the dialog and window.
        setCancelable(false);
        resize();
    }

    public void setOrderInfo(GetOrderInfoResponse.Data orderInfo) {
        mOrderInfo = orderInfo;
    }

    public void setCloseCallback(CloseCallback closeCallback) {
        mCloseCallback = closeCallback;
    }

    /**
     * 关闭弹窗回调
     */
    public interface CloseCallback {
        void close();
    }

    /**
     * 重置大小
     */
    private void resize() {
        // If getDialog() or its window is null, the size, gravity and animation are all left as
        // they were.
        Window window = null;
        if (getDialog() != null) {
            window = getDialog().getWindow();
        }

        if (window != null) {
            // The fixed dp width and height become pixels here, so the dialog keeps the same
            // physical size on screens of any density.
            int width = DensityUtils.dp2px(WIDTH_DP);
            int height = DensityUtils.dp2px(HEIGHT_DP);
            window.setLayout(width, height);

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.windowAnimations = R.style.DialogCenterAnimation;
            window.setAttributes(params);
        }
    }

}
