/*
 * Upload status codes, the same numbers as the download set. UploadRequestBody posts UPLOADING
 * with each change in progress.
 */
package com.valratix.androidb.mvvm.model.net.status

object UploadStatusConstants {
    /**没有网络*/
    const val UPLOAD_NO_NETWORK = -1
    /**取消,服务端/用户手动取消*/
    const val UPLOAD_CANCEL = -2
    /**失败*/
    const val UPLOAD_ERROR = -3

    /**开始上传*/
    const val UPLOAD_START = 1
    /**上传中*/
    const val UPLOADING = 2
    /**完成上传*/
    const val UPLOAD_COMPLETE = 3

}
