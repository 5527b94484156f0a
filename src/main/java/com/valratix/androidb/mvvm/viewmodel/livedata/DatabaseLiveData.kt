/*
 * LiveData for a database result that carries a second LiveData of DatabaseStatus. Each observe
 * method registers the observer's databaseObserver on the status data and the observer itself on
 * the result, either against the same owner or forever.
 */
package com.valratix.androidb.mvvm.viewmodel.livedata

import androidx.lifecycle.LifecycleOwner
import com.valratix.androidb.mvvm.model.db.status.DatabaseStatus
import com.valratix.androidb.mvvm.view.observer.DatabaseObserver

@Suppress("MemberVisibilityCanBePrivate")
class DatabaseLiveData<T>(val databaseStatus:BaseLiveData<DatabaseStatus>
                                                      =BaseLiveData()):BaseLiveData<T>(){

    fun observeExecute(owner:LifecycleOwner, observer: DatabaseObserver<in T>){
        databaseStatus.observe(owner,observer.databaseObserver)
        observe(owner,observer)
    }

    fun observeForeverExecute(observer: DatabaseObserver<in T>){
        databaseStatus.observeForever(observer.databaseObserver)
        observeForever(observer)
    }
}
