/*
 * Observes an upload in two streams: T results reach onUploadResult, and each UploadStatus goes
 * through uploadStatusObserver to the empty-by-default onUploadStatus and then to the optional
 * callback.
 */
package com.valratix.androidb.mvvm.view.observer

import com.valratix.androidb.mvvm.model.net.status.UploadStatus
import com.valratix.androidb.mvvm.view.callback.UploadStatusCallback

/**
 * description:上传结果观察者
 */
abstract class UploadObserver<T>(val callback: UploadStatusCallback? = null) :
    BaseObserver<T>, UploadStatusCallback {
    override fun onChanged(t: T) {
        onUploadResult(t)
    }

    /**
     * 返回数据为T类型Java对象
     */
    abstract fun onUploadResult(result: T)

    val uploadStatusObserver = object : BaseObserver<UploadStatus> {
        override fun onChanged(t: UploadStatus) {
            onUploadStatus(t)
            // Follows the subclass hook and is skipped when no callback was given.
            callback?.onUploadStatus(t)
        }
    }

    override fun onUploadStatus(status: UploadStatus) {
    }
}
