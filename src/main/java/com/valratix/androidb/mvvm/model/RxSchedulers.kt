/*
 * Reusable transformers, applied with compose, that run upstream subscription work on the io
 * scheduler and choose the thread for downstream callbacks: io for getIoComposer and the Android
 * main thread for the other two.
 */
package com.valratix.androidb.mvvm.model

import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * RxSchedulers 解决观察者订阅与回调线程 代码部分
 */
class RxSchedulers {

    companion object {
        /**
         * Both subscription and callbacks stay on io threads, so results cannot touch views
         * directly.
         */
        fun <T> getIoComposer(): ObservableTransformer<T, T> {
            return ObservableTransformer { upstream ->
                upstream.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
            }
        }

        /**
         * Results arrive on the main thread, so subscribers can update views.
         */
        fun <T> getMainComposer(): ObservableTransformer<T, T> {
            return ObservableTransformer { upstream ->
                upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }

        /**
         * Same threading as getMainComposer, but for Single sources that emit one value or an
         * error.
         */
        fun <T> getSingleMainComposer(): SingleTransformer<T, T> {
            return SingleTransformer { upstream: Single<T> ->
                upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
