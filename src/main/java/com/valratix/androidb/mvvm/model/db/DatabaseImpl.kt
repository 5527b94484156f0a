/*
 * Starts a database Single through the RxSchedulers single composer and hands its events to a
 * DatabaseSubscriber bound to a new DatabaseCall.
 */
package com.valratix.androidb.mvvm.model.db

import com.valratix.androidb.mvvm.model.RxSchedulers
import com.valratix.androidb.mvvm.model.call.DatabaseCall
import com.valratix.androidb.mvvm.viewmodel.livedata.DatabaseLiveData

import io.reactivex.Single

class DatabaseImpl : DatabaseInterface {

    override fun <T> execute(
            single: Single<T>,
            databaseData: DatabaseLiveData<T>?
    ): DatabaseCall {
        val call = DatabaseCall(databaseData?.databaseStatus)
        single
                .compose(RxSchedulers.getSingleMainComposer())
                .subscribe(DatabaseSubscriber(databaseData, call))
        // If cancel() comes before onSubscribe attaches the disposable, the Call setter disposes
        // it on arrival.
        return call
    }
}
