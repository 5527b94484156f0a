/*
 * Status codes: positive values mark start or success, negative ones error or cancellation.
 */
package com.valratix.androidb.mvvm.model.db.status

object DatabaseStatusConstants {
    const val STATUS_START = 1
    const val STATUS_SUCCESS = 2

    const val STATUS_ERROR = -2
    const val STATUS_CANCEL = -1
}
