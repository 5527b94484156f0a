/*
 * Network request handle: when cancel() disposes a live subscription, a STATUS_CANCEL NetStatus
 * goes to the optional status LiveData, if one was given.
 */
package com.valratix.androidb.mvvm.model.call

import com.valratix.androidb.mvvm.model.net.status.NetStatus
import com.valratix.androidb.mvvm.model.net.status.NetStatusConstants
import com.valratix.androidb.mvvm.viewmodel.livedata.BaseLiveData

class RequestCall(private val netStatus: BaseLiveData<NetStatus>?) : Call() {

    override fun onCancel() {
        netStatus?.postValueNotLoss(NetStatus(NetStatusConstants.STATUS_CANCEL, "request cancel"))
    }
}
