/*
 * Receiver for NetStatus updates, given optionally to RequestObserver.
 */
package com.valratix.androidb.mvvm.view.callback

import com.valratix.androidb.mvvm.model.net.status.NetStatus

interface NetStatusCallback {
    fun onNetStatus(status: NetStatus)
}
