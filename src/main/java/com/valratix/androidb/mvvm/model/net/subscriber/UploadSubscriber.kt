/*
 * Relays an RxJava upload's results into an UploadLiveData and its uploadStatus, storing the
 * Disposable on the shared UploadCall and setting isDone on error or completion. The start status
 * carries the UploadCall, so observers of that status can reach the call. With no network, the
 * subscription is disposed, marked cancelled and reported instead.
 */
package com.valratix.androidb.mvvm.model.net.subscriber

import com.valratix.androidb.mvvm.BaseApplication
import com.valratix.androidb.mvvm.model.call.UploadCall
import com.valratix.androidb.mvvm.model.net.status.UploadStatus
import com.valratix.androidb.mvvm.model.net.status.UploadStatusConstants
import com.valratix.androidb.mvvm.utils.NetworkUtils
import com.valratix.androidb.mvvm.viewmodel.livedata.UploadLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class UploadSubscriber<T>(private val uploadData: UploadLiveData<T>?,
                          private val uploadCall: UploadCall) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        uploadCall.disposable = d

        BaseApplication.application?.let {
            if (!NetworkUtils.isNetworkConnected(it)) {
                if (!d.isDisposed) d.dispose()
                uploadCall.isCancel = true
                postUploadStatus(UploadStatus(UploadStatusConstants.UPLOAD_NO_NETWORK, "network is disconnected"))
                return
            }
        }

        postUploadStatus(UploadStatus(UploadStatusConstants.UPLOAD_START, "upload start").apply { call = uploadCall })
    }

    override fun onNext(t: T & Any) { uploadData?.value = t }

    override fun onError(e: Throwable) {
        // No fallback text is used here, so the status message may be null.
        postUploadStatus(UploadStatus(UploadStatusConstants.UPLOAD_ERROR, e.message))
        uploadCall.isDone = true
    }

    override fun onComplete() {
        postUploadStatus(UploadStatus(UploadStatusConstants.UPLOAD_COMPLETE, "upload complete"))
        uploadCall.isDone = true
    }

    private fun postUploadStatus(status: UploadStatus) {
        // Status updates are dropped when uploadData or its uploadStatus is null.
        uploadData?.uploadStatus?.value = status
    }
}
