/*
 * Forwards the results of an RxJava request into a RequestLiveData and posts NetStatus updates to
 * its netStatus, while recording the Disposable and completion on the shared RequestCall. With no
 * network, onSubscribe disposes the subscription, marks the call cancelled and posts a no-network
 * status instead of a start status.
 */
package com.valratix.androidb.mvvm.model.net.subscriber

import com.valratix.androidb.mvvm.BaseApplication
import com.valratix.androidb.mvvm.model.call.RequestCall
import com.valratix.androidb.mvvm.model.net.status.NetStatus
import com.valratix.androidb.mvvm.model.net.status.NetStatusConstants
import com.valratix.androidb.mvvm.utils.NetworkUtils
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

class RequestSubscriber<T>(private val netData: RequestLiveData<T>?,
                           private val requestCall: RequestCall) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        requestCall.disposable = d

        BaseApplication.application?.let {
            if (!NetworkUtils.isNetworkConnected(it)) {
                if (!d.isDisposed) d.dispose()
                requestCall.isCancel = true
                postNetStatus(NetStatus(NetStatusConstants.STATUS_NO_NETWORK, "network is disconnected"))
                return
            }
        }

        postNetStatus(NetStatus(NetStatusConstants.STATUS_START, "request start"))
    }

    /**
     * Each emitted item replaces the LiveData value; nothing is set when netData is null.
     */
    override fun onNext(t: T & Any) { netData?.value = t }

    override fun onError(e: Throwable) {
        // Only an HttpException passes its HTTP status code into the NetStatus; an error with a
        // null message falls back to "request error".
        if (e is HttpException) postNetStatus(NetStatus(NetStatusConstants.STATUS_ERROR, e.message ?: "request error", e.code()))
        else postNetStatus(NetStatus(NetStatusConstants.STATUS_ERROR, e.message ?: "request error"))

        requestCall.isDone = true
    }

    override fun onComplete() {
        postNetStatus(NetStatus(NetStatusConstants.STATUS_COMPLETE, "request complete"))
        requestCall.isDone = true
    }

    private fun postNetStatus(status: NetStatus) { netData?.netStatus?.value = status }
}
