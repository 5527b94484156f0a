/*
 * Common supertype over the androidx Observer, extended by the result and status observers.
 */
package com.valratix.androidb.mvvm.view.observer

import androidx.lifecycle.Observer

interface BaseObserver<T> : Observer<T> {

}
