package com.valratix.androidb.mvvm.viewmodel.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

open class BaseLiveData<T>:MutableLiveData<T>() {

    @Deprecated("")
    private companion object {
        /**
         * One main-thread handler serves every instance, so posts run in the order they were made.
         */
        val mHandler=Handler(Looper.getMainLooper())
    }

    // Posts each value separately on the main thread so none is dropped, unlike postValue
    fun postValueNotLoss(value:T){
        mHandler.post(NotLossRunnable(value){ setValue(it) })
    }

    /**
     * Each runnable holds its own value, so a later post cannot replace an earlier queued one.
     */
    private class NotLossRunnable<T>(val value:T,val callback:(T)->Unit):Runnable{
        override fun run() {
            callback.invoke(value)
        }
    }
}
