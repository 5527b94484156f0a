/*
 * Observes a request in two streams: T results reach onRequestResult, and NetStatus values go
 * through mNetStatusObserver to onNetStatus and then to the optional callback.
 */
package com.valratix.androidb.mvvm.view.observer

import com.valratix.androidb.mvvm.model.net.status.NetStatus
import com.valratix.androidb.mvvm.view.callback.NetStatusCallback

/**
 * description:网络请求结果观察者
 */

abstract class RequestObserver<T>(val callback: NetStatusCallback? = null, val tipResId: Int? = 0) :
    BaseObserver<T>, NetStatusCallback {

    override fun onChanged(t: T) {
        onRequestResult(t)
    }

    /**
     * 返回数据为T类型Java对象
     */
    abstract fun onRequestResult(result: T)

    val mNetStatusObserver = object : BaseObserver<NetStatus> {
        override fun onChanged(t: NetStatus) {
            // A positive tipResId is written into the status object before either receiver sees
            // it; null or 0 leaves the status as sent.
            tipResId?.run {
                if (tipResId>0) {
                    t.tipResId = tipResId
                }
            }
            onNetStatus(t)
            callback?.onNetStatus(t)
        }
    }

    override fun onNetStatus(status: NetStatus) {
    }
}
