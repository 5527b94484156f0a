/*
 * Receiver for DownloadStatus updates, given optionally to DownloadObserver.
 */
package com.valratix.androidb.mvvm.view.callback

import com.valratix.androidb.mvvm.model.net.status.DownloadStatus

interface DownloadStatusCallback {
    fun onDownloadStatus(status: DownloadStatus)
}
