/*
 * View model base holding one DatabaseInterface repository in mRepository, created during base
 * construction from the class getGenericClass(0) returns and released with the others on clearing.
 */
package com.valratix.androidb.mvvm.viewmodel

import android.app.Application
import com.valratix.androidb.mvvm.model.BaseRepository
import com.valratix.androidb.mvvm.model.db.DatabaseInterface
import com.valratix.androidb.mvvm.utils.getGenericClass

@Suppress("MemberVisibilityCanBePrivate")
open class DatabaseViewModel<D>(application: Application) :BaseViewModel(application)
        where D:DatabaseInterface,D:BaseRepository{

    protected lateinit var mRepository:D

    override fun initRepository() {
        mRepository=createRepository(getGenericClass(0))
    }
}
