/*
 * Contract for running a database Single; omitting the LiveData runs it with no result or status
 * delivery.
 */
package com.valratix.androidb.mvvm.model.db

import com.valratix.androidb.mvvm.model.call.DatabaseCall
import com.valratix.androidb.mvvm.viewmodel.livedata.DatabaseLiveData

import io.reactivex.Single

interface DatabaseInterface {

    fun <T> execute(single: Single<T>, databaseData: DatabaseLiveData<T>? = null): DatabaseCall

}
