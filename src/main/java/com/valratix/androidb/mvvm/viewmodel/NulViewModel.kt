/*
 * View model base with no repositories, so onCleared releases nothing.
 */
package com.valratix.androidb.mvvm.viewmodel

import android.app.Application

open class NulViewModel(application: Application):BaseViewModel(application){

    override fun initRepository() {

    }

}
