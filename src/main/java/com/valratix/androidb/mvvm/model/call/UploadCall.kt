/*
 * Upload handle: after cancel() disposes a live subscription, an UPLOAD_CANCEL status is posted to
 * the optional upload status LiveData when one is present.
 */
package com.valratix.androidb.mvvm.model.call

import com.valratix.androidb.mvvm.model.net.status.UploadStatus
import com.valratix.androidb.mvvm.model.net.status.UploadStatusConstants
import com.valratix.androidb.mvvm.viewmodel.livedata.BaseLiveData

class UploadCall(private val uploadStatus: BaseLiveData<UploadStatus>?) : Call() {
    override fun onCancel() {
        uploadStatus?.postValueNotLoss(UploadStatus(UploadStatusConstants.UPLOAD_CANCEL, "upload_cancel"))
    }
}
