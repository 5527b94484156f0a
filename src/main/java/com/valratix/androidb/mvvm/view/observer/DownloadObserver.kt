/*
 * Observes a download in two streams: the finished File reaches onDownloadFile, and each
 * DownloadStatus goes through downloadStatusObserver to the empty-by-default onDownloadStatus and
 * then to the optional callback.
 */
package com.valratix.androidb.mvvm.view.observer

import com.valratix.androidb.mvvm.model.net.status.DownloadStatus
import com.valratix.androidb.mvvm.view.callback.DownloadStatusCallback

import java.io.File

abstract class DownloadObserver(val callback: DownloadStatusCallback? = null) :
    BaseObserver<File>, DownloadStatusCallback {

    override fun onChanged(t: File) {
        onDownloadFile(t)
    }

    /**
     * 下载完成时调用
     */
    abstract fun onDownloadFile(file: File)

    val downloadStatusObserver = object : BaseObserver<DownloadStatus> {
        override fun onChanged(t: DownloadStatus) {
            onDownloadStatus(t)
            // Follows the subclass hook and is skipped when no callback was given.
            callback?.onDownloadStatus(t)
        }
    }

    override fun onDownloadStatus(status: DownloadStatus) {
    }
}
