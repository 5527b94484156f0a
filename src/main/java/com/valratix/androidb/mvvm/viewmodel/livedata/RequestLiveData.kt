/*
 * LiveData for a request result that carries a NetStatus LiveData, a new one unless one is passed
 * in. Both observe methods attach the observer's mNetStatusObserver to the status and the observer
 * itself to the result, either with an owner or forever.
 */
package com.valratix.androidb.mvvm.viewmodel.livedata

import androidx.lifecycle.LifecycleOwner
import com.valratix.androidb.mvvm.model.net.status.NetStatus
import com.valratix.androidb.mvvm.view.observer.RequestObserver

@Suppress("MemberVisibilityCanBePrivate")
class RequestLiveData<T>(val netStatus:BaseLiveData<NetStatus>
                                                 =BaseLiveData())
    :BaseLiveData<T>(){
    fun observeRequest(owner:LifecycleOwner, observer: RequestObserver<in T>){
        netStatus.observe(owner,observer.mNetStatusObserver)
        observe(owner,observer)
    }

    fun observeForeverRequest(observer: RequestObserver<in T>){
        netStatus.observeForever(observer.mNetStatusObserver)
        observeForever(observer)
    }
}
