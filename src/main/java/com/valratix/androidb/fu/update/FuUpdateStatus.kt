/*
 * Stages of the update dialog's download button, driving its click handling.
 */
package com.valratix.androidb.fu.update

enum class FuUpdateStatus {

    /**
     * 更新
     */
    UPDATE,

    /**
     * 下载中
     */
    DOWNLOADING,

    /**
     * 下载失败
     */
    DOWNLOAD_ERROR,

    /**
     * 下载成功
     */
    DOWNLOAD_FINISH
}
