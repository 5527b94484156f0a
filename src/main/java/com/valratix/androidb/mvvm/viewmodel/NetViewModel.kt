/*
 * View model base holding one NetRequestInterface repository in mRepository, created during base
 * construction from the class getGenericClass(0) returns and released when the model is cleared.
 */
package com.valratix.androidb.mvvm.viewmodel

import android.app.Application
import com.valratix.androidb.mvvm.model.BaseRepository
import com.valratix.androidb.mvvm.model.net.NetRequestInterface
import com.valratix.androidb.mvvm.utils.getGenericClass

open class NetViewModel<N>(application: Application)
    :BaseViewModel(application)
        where N:NetRequestInterface,N:BaseRepository{

    protected lateinit var mRepository:N

    override fun initRepository() {
        mRepository=createRepository(getGenericClass(0))
    }
}
