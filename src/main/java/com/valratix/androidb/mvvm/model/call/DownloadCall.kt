/*
 * Download handle: after cancel() disposes a live subscription, a DOWNLOAD_CANCEL status is posted
 * to the optional status LiveData, skipped when that is null.
 */
package com.valratix.androidb.mvvm.model.call

import com.valratix.androidb.mvvm.model.net.status.DownloadStatus
import com.valratix.androidb.mvvm.model.net.status.DownloadStatusConstants
import com.valratix.androidb.mvvm.viewmodel.livedata.BaseLiveData

class DownloadCall(private val downloadStatus: BaseLiveData<DownloadStatus>?) : Call() {

    override fun onCancel() {
        downloadStatus?.postValueNotLoss(DownloadStatus(
                DownloadStatusConstants.DOWNLOAD_CANCEL,
                "download cancel"
        ))
    }
}
