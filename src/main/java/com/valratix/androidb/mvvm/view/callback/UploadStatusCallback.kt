/*
 * Receiver for UploadStatus updates, given optionally to UploadObserver.
 */
package com.valratix.androidb.mvvm.view.callback

import com.valratix.androidb.mvvm.model.net.status.UploadStatus

interface UploadStatusCallback {

    fun onUploadStatus(status: UploadStatus)
}
