/*
 * Request status codes: negative values mean failure and positive values are lifecycle steps.
 * Completion is 2 here but 3 in the upload and download sets, so codes cannot be mixed across
 * sets.
 */
package com.valratix.androidb.mvvm.model.net.status

object NetStatusConstants {
    /**没有网络*/
    const val STATUS_NO_NETWORK = -1
    /**已被手动取消*/
    const val STATUS_CANCEL = -2
    /*** 请求出错，详见[NetStatus.msg]，[NetStatus.httpCode]**/
    const val STATUS_ERROR = -3
    /**一般代表开始请求*/
    const val STATUS_START = 1
    /**一般用于请求最后一步处理，完成一些action逻辑，是请求任务最后一环，如下线页面加载动画等*/
    const val STATUS_COMPLETE = 2

}
