/*
 * Process-wide event bus: send pushes any object into one shared PublishSubject, and subscribe
 * narrows that stream by class. Each consumer gets only events of its type that are sent after it
 * subscribes. The single instance is created by the holder object on the first getInstance call.
 */
package com.valratix.androidb.mvvm.model

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * 基于rx java的事件总线
 */
class RxBus private constructor() {

    private object SingletonHolder {
        val holder = RxBus()
    }

    private val subject: Subject<Any> = PublishSubject.create()

    companion object {

        @JvmStatic
        fun getInstance() = SingletonHolder.holder

    }

    /**
     * 发送消息
     * @param any
     */
    fun send(any: Any) {
        subject.onNext(any)
    }

    /**
     * 订阅 具体事件
     * @param bean
     * @param consumer
     * @param T
     * @return
     */
    fun <T> subscribe(bean: Class<T>, consumer: Consumer<T>): Disposable {
        // ofType passes instances of the class and of its subclasses.
        val subscribe = subject.ofType(bean).subscribe(consumer)
        return subscribe
    }

    fun unSubscribe(disposable: Disposable) {
        // The isDisposed check makes repeated calls with the same handle harmless.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
