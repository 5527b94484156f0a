/*
 * Turns network, download and upload status events into toasts and loading dialogs on the given
 * FragmentManager. Plain requests use one lazily created FuNetLoadDialog. Downloads and uploads
 * share a single FuStreamLoadDialog, so only one transfer's progress is shown at a time. Each
 * dialog has a flag that is set when show() is requested and cleared by the callback passed to the
 * dialog, or on error, cancel or complete. START shows the dialog only while the flag is false.
 * Closing checks the flag as well as the real dialog, because fragment.dialog can still be null
 * right after show(). Codes not listed in a when are ignored.
 */
package com.valratix.androidb.fu

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.valratix.androidb.cu.status.CommonStatusHandle
import com.valratix.androidb.cu.utils.ToastUtils
import com.valratix.androidb.fu.dialog.FuNetLoadDialog
import com.valratix.androidb.fu.dialog.FuStreamLoadDialog
import com.valratix.androidb.mvvm.model.net.status.DownloadStatus
import com.valratix.androidb.mvvm.model.net.status.DownloadStatusConstants
import com.valratix.androidb.mvvm.model.net.status.NetStatus
import com.valratix.androidb.mvvm.model.net.status.NetStatusConstants
import com.valratix.androidb.mvvm.model.net.status.UploadStatus
import com.valratix.androidb.mvvm.model.net.status.UploadStatusConstants

/**
 * 使用加载框进行过渡的状态处理
 */
class FuStatusHandle(fragmentManager: FragmentManager) : CommonStatusHandle(fragmentManager) {

    companion object {
        /**
         * Fragment tags passed to show(), one per kind of operation.
         */
        private const val TAG_NET = "net"
        private const val TAG_DOWNLOAD = "download"
        private const val TAG_UPLOAD = "upload"
    }

    private var mNetLoadDialog: FuNetLoadDialog? = null
    /**
     * This flag is set as soon as show() is requested, so a second START before the dialog appears
     * does not call show() again on the same fragment.
     */
    private var isNetDialogShowing = false
    private var mStreamLoadDialog: FuStreamLoadDialog? = null
    /**
     * Downloads and uploads share this flag, just as they share the dialog.
     */
    private var isStreamDialogShowing = false

    override fun onNetStatus(status: NetStatus) {
        when (status.code) {
            NetStatusConstants.STATUS_NO_NETWORK -> {
                // 网络不可用
                ToastUtils.showShortToast(R.string.fu_status_net_not_connect)
            }
            NetStatusConstants.STATUS_ERROR -> {
                // 网络错误
                ToastUtils.showShortToast(R.string.fu_status_net_error)
                mNetLoadDialog?.let {
                    // Dismiss when the dialog exists and is showing or its show was requested.
                    // The flag below is reset either way.
                    if (isNetDialogShowing || isDialogShowing(it)) {
                        it.dismiss()
                    }
                }
                isNetDialogShowing = false
            }
            NetStatusConstants.STATUS_START -> {
                // 开始
                if (mNetLoadDialog == null) {
                    // The dialog is created once and reused, and its callback clears the flag so
                    // that a later START shows it again.
                    mNetLoadDialog = FuNetLoadDialog {
                        isNetDialogShowing = false
                    }
                }
                mNetLoadDialog?.let {
                    // The tip is refreshed on every START, even while the dialog is already up, so
                    // the newest request's text replaces the old one.
                    it.setDialogTip(status.tipResId)
                    if (!isNetDialogShowing) {
                        isNetDialogShowing = true
                        it.show(fragmentManager, TAG_NET)
                    }
                }
            }
            NetStatusConstants.STATUS_CANCEL,
            NetStatusConstants.STATUS_COMPLETE -> {
                // 关闭加载框
                mNetLoadDialog?.let {
                    if (isNetDialogShowing || isDialogShowing(it)) {
                        it.dismiss()
                    }
                }
                isNetDialogShowing = false
            }
        }
    }

    override fun onDownloadStatus(status: DownloadStatus) {
        when (status.code) {
            DownloadStatusConstants.DOWNLOAD_NO_NETWORK -> {
                // 网络不可用
                ToastUtils.showShortToast(R.string.fu_status_net_not_connect)
            }
            DownloadStatusConstants.DOWNLOAD_ERROR -> {
                // 网络错误
                ToastUtils.showShortToast(R.string.fu_status_net_error)
                // Both download and upload errors close the shared stream dialog, whichever
                // transfer opened it.
                mStreamLoadDialog?.let {
                    if (isStreamDialogShowing || isDialogShowing(it)) {
                        it.dismiss()
                    }
                }
                isStreamDialogShowing = false
            }
            DownloadStatusConstants.DOWNLOAD_CANCEL,
            DownloadStatusConstants.DOWNLOAD_COMPLETE -> {
                // 关闭加载框
                mStreamLoadDialog?.let {
                    if (isStreamDialogShowing || isDialogShowing(it)) {
                        it.dismiss()
                    }
                }
                isStreamDialogShowing = false
            }
            DownloadStatusConstants.DOWNLOAD_START -> {
                // 开始
                if (mStreamLoadDialog == null) {
                    mStreamLoadDialog = FuStreamLoadDialog {
                        isStreamDialogShowing = false
                    }
                }
                mStreamLoadDialog?.let {
                    it.setTip(R.string.fu_status_net_download_loading)
                    // The call from the newest START replaces any earlier one on the shared
                    // dialog.
                    it.setCall(status.call)
                    if (!isStreamDialogShowing) {
                        isStreamDialogShowing = true
                        it.show(fragmentManager, TAG_DOWNLOAD)
                    }
                }
            }
            // A null progress becomes 0 and negative values clamp to 0, so -1 shows 0 and 42 stays
            // 42. Updates that arrive before the first START are dropped because the dialog is
            // still null.
            DownloadStatusConstants.DOWNLOADING -> {
                // 进度
                mStreamLoadDialog?.updateProgress((status.progress ?: 0).coerceAtLeast(0))
            }
        }
    }

    override fun onUploadStatus(status: UploadStatus) {
        when (status.code) {
            UploadStatusConstants.UPLOAD_NO_NETWORK -> {
                // 网络不可用
                ToastUtils.showShortToast(R.string.fu_status_net_not_connect)
            }
            UploadStatusConstants.UPLOAD_ERROR -> {
                // 网络错误
                ToastUtils.showShortToast(R.string.fu_status_net_error)
                mStreamLoadDialog?.let {
                    if (isStreamDialogShowing || isDialogShowing(it)) {
                        it.dismiss()
                    }
                }
                isStreamDialogShowing = false
            }
            UploadStatusConstants.UPLOAD_CANCEL,
            UploadStatusConstants.UPLOAD_COMPLETE -> {
                // 关闭加载框
                mStreamLoadDialog?.let {
                    if (isStreamDialogShowing || isDialogShowing(it)) {
                        it.dismiss()
                    }
                }
                isStreamDialogShowing = false
            }
            UploadStatusConstants.UPLOAD_START -> {
                // 开始
                if (mStreamLoadDialog == null) {
                    mStreamLoadDialog = FuStreamLoadDialog {
                        isStreamDialogShowing = false
                    }
                }
                mStreamLoadDialog?.let {
                    // Uploads set their own tip and TAG_UPLOAD but use the same dialog and flag as
                    // downloads, so an upload START while a download dialog is up only swaps the
                    // tip and call.
                    it.setTip(R.string.fu_status_net_upload_loading)
                    it.setCall(status.call)
                    if (!isStreamDialogShowing) {
                        isStreamDialogShowing = true
                        it.show(fragmentManager, TAG_UPLOAD)
                    }
                }
            }
            // Progress is clamped the same way as for downloads: null and negative values show 0.
            UploadStatusConstants.UPLOADING -> {
                // 进度
                mStreamLoadDialog?.updateProgress((status.progress ?: 0).coerceAtLeast(0))
            }
        }
    }

    /**
     * 判断Dialog是否显示
     */
    private fun isDialogShowing(fragment: DialogFragment): Boolean = fragment.dialog?.isShowing ?: false
}
