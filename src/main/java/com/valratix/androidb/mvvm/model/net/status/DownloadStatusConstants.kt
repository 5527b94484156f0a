/*
 * Download status codes: negative values mean no network, cancel or error. Positive values run 1
 * to 3, from start to complete.
 */
package com.valratix.androidb.mvvm.model.net.status

object DownloadStatusConstants {
    /**没有网络*/
    const val DOWNLOAD_NO_NETWORK = -1
    /**取消,服务端/用户手动取消*/
    const val DOWNLOAD_CANCEL = -2
    /**失败*/
    const val DOWNLOAD_ERROR = -3

    /**开始下载*/
    const val DOWNLOAD_START = 1
    /**下载中*/
    const val DOWNLOADING = 2
    /**完成下载*/
    const val DOWNLOAD_COMPLETE = 3

}
