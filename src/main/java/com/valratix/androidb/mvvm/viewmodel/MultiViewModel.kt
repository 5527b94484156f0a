/*
 * View model base holding a network repository and a database repository, both created during base
 * construction.
 */
package com.valratix.androidb.mvvm.viewmodel

import android.app.Application
import com.valratix.androidb.mvvm.model.BaseRepository
import com.valratix.androidb.mvvm.model.db.DatabaseInterface
import com.valratix.androidb.mvvm.model.net.NetRequestInterface
import com.valratix.androidb.mvvm.utils.getGenericClass

@Suppress("MemberVisibilityCanBePrivate")
open class MultiViewModel<N,D>(application: Application):BaseViewModel(application)
        where N:NetRequestInterface,N:BaseRepository,D:DatabaseInterface,D:BaseRepository{

    protected lateinit var mDatabaseRepo:D

    protected lateinit var mNetRepo:N


    /**
     * The net repository is created from getGenericClass(0) and the database one from
     * getGenericClass(1), and onCleared releases them in this creation order.
     */
    override fun initRepository() {
        mNetRepo=createRepository(getGenericClass(0))
        mDatabaseRepo=createRepository(getGenericClass(1))
    }
}
