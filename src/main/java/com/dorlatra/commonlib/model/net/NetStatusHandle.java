/*
 * Turns network status events into user feedback. A toast is shown when there is no network or a
 * request fails. One loading dialog is created once, reused, shown on start, and dismissed on
 * completion, cancellation or error. isNetDialogShowing records that show was called, so repeated
 * start events only update the tip text.
 */
package com.dorlatra.commonlib.model.net;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.ui.dialog.NetLoadDialog;
import com.dorlatra.commonlib.ui.dialog.StreamLoadDialog;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.valratix.androidb.cu.status.CommonStatusHandle;
import com.valratix.androidb.mvvm.model.net.status.DownloadStatus;
import com.valratix.androidb.mvvm.model.net.status.NetStatus;
import com.valratix.androidb.mvvm.model.net.status.NetStatusConstants;
import com.valratix.androidb.mvvm.model.net.status.UploadStatus;

/**
 * 网络状态处理类
 */

public class NetStatusHandle extends CommonStatusHandle {

    private NetLoadDialog netLoadDialog;
    private StreamLoadDialog streamLoadDialog;

    /**
     * Set when show is called and cleared on every dismiss path; it stops the same DialogFragment
     * from being shown twice.
     */
    private boolean isNetDialogShowing = false;
    private boolean isStreamDialogShowing = false;

    public NetStatusHandle(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void onNetStatus(NetStatus netStatus) {
        switch (netStatus.getCode()){
            case NetStatusConstants.STATUS_NO_NETWORK:
                // 网络未连接
                EasyToastUtils.showShortToast(R.string.fu_status_net_not_connect);
                break;
            case NetStatusConstants.STATUS_START:
                // 开始加载，显示加载框
                if (null == netLoadDialog) {
                    netLoadDialog = new NetLoadDialog();
                }
                // The tip is updated even when the dialog is already up, so a second start event
                // with a different tip changes the message.
                netLoadDialog.setDialogTip(netStatus.getTipResId());
                if (!isNetDialogShowing) {
                    isNetDialogShowing = true;
                    netLoadDialog.show(getFragmentManager(), "net");
                }
                break;
            case NetStatusConstants.STATUS_COMPLETE:
            case NetStatusConstants.STATUS_CANCEL:
                // 加载结束，关闭加载框
                if (isNetDialogShowing || isDialogShowing(netLoadDialog)) {
                    netLoadDialog.dismiss();
                }
                isNetDialogShowing = false;
                break;
            case NetStatusConstants.STATUS_ERROR:
                // 网络错误
                EasyToastUtils.showShortToast(R.string.fu_status_net_error);
                if (isNetDialogShowing || isDialogShowing(netLoadDialog)) {
                    netLoadDialog.dismiss();
                }
                isNetDialogShowing = false;
                break;
            default:
                break;
        }
    }

    /**
     * Upload and download status events are accepted but not acted on.
     */
    @Override
    public void onUploadStatus(UploadStatus uploadStatus) {
    }

    @Override
    public void onDownloadStatus(DownloadStatus downloadStatus) {

    }

    /**
     * True only when the fragment exists and its underlying Dialog has been created and is on
     * screen; getDialog is null before that.
     */
    private boolean isDialogShowing(DialogFragment dialog){
        return null != dialog && null != dialog.getDialog() && dialog.getDialog().isShowing();
    }
}
