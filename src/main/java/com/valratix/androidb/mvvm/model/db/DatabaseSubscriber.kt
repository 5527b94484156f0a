/*
 * Observes one database Single and mirrors it into the optional LiveData: onSubscribe attaches the
 * disposable to the DatabaseCall and sets a start status, then onSuccess sets the value before a
 * success status, or onError sets an error status with the exception message. Both terminal paths
 * mark the call done.
 */
package com.valratix.androidb.mvvm.model.db

import com.valratix.androidb.mvvm.model.call.DatabaseCall
import com.valratix.androidb.mvvm.model.db.status.DatabaseStatus
import com.valratix.androidb.mvvm.model.db.status.DatabaseStatusConstants
import com.valratix.androidb.mvvm.viewmodel.livedata.DatabaseLiveData

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class DatabaseSubscriber<T>(
        private val databaseData: DatabaseLiveData<T>?,
        private val databaseCall: DatabaseCall
) : SingleObserver<T> {

    override fun onSubscribe(d: Disposable) {
        databaseCall.disposable = d
        postDatabaseStatus(DatabaseStatus(
                DatabaseStatusConstants.STATUS_START, "execute start"))
    }

    override fun onSuccess(t: T & Any) {
        databaseCall.isDone = true
        // The value is set before the success status, so the data is already in place when that
        // status is set.
        databaseData?.setValue(t)
        postDatabaseStatus(DatabaseStatus(
                DatabaseStatusConstants.STATUS_SUCCESS, "execute success"))
    }

    override fun onError(e: Throwable) {
        databaseCall.isDone = true
        postDatabaseStatus(DatabaseStatus(
                DatabaseStatusConstants.STATUS_ERROR, e.message))
    }

    private fun postDatabaseStatus(status: DatabaseStatus) {
        databaseData?.databaseStatus?.setValue(status)
    }
}
