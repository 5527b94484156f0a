package com.valratix.androidb.cu.status

import com.valratix.androidb.mvvm.view.callback.DownloadStatusCallback
import com.valratix.androidb.mvvm.view.callback.NetStatusCallback
import com.valratix.androidb.mvvm.view.callback.UploadStatusCallback

/**
 * the interface is description for network status callback
 */

interface CommonStatusCallback: NetStatusCallback, DownloadStatusCallback, UploadStatusCallback
