/*
 * Database operation handle whose cancellation posts a cancel status to the optional status
 * LiveData; with a null LiveData, cancelling only disposes.
 */
package com.valratix.androidb.mvvm.model.call

import com.valratix.androidb.mvvm.model.db.status.DatabaseStatus
import com.valratix.androidb.mvvm.model.db.status.DatabaseStatusConstants
import com.valratix.androidb.mvvm.viewmodel.livedata.BaseLiveData

class DatabaseCall(private val databaseStatus: BaseLiveData<DatabaseStatus>?) : Call() {
    override fun onCancel() {
        databaseStatus?.postValueNotLoss(DatabaseStatus(DatabaseStatusConstants.STATUS_CANCEL, "execute cancel"))
    }
}
