/*
 * Wraps one Rx subscription so it can be cancelled; subclasses report the cancellation through
 * onCancel.
 */
package com.valratix.androidb.mvvm.model.call

import io.reactivex.disposables.Disposable

abstract class Call {

    // A disposable attached after cancel() is disposed right away
    var disposable: Disposable? = null
            set(value) {
                field = value
                if (isCancel && value != null && !value.isDisposed) {
                    value.dispose()
                }
            }

    var isCancel = false
    var isDone = false

    open fun cancel() {
        isCancel = true
        val d = disposable
        // onCancel runs only if a live disposable existed, so cancelling before one is attached,
        // or twice, reports nothing.
        if (d != null && !d.isDisposed) {
            d.dispose()
            onCancel()
        }
    }

    protected abstract fun onCancel()
}
