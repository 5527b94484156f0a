/*
 * Runs a Callable on RxJava's IO scheduler and delivers its outcome to an IAsyncCallback on the
 * Android main thread. doAsync builds an Observable that calls the task once and then either emits
 * the value and completes, or turns an exception into an error. subscribeOn moves that work to IO,
 * and observeOn moves the result, error and completion callbacks to the main thread. Each callback
 * call is skipped when the callback is null.
 */
package com.dorlatra.commonlib.utils;

import com.dorlatra.commonlib.callback.IAsyncCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class AsyncUtils {

    /**
     * 异步（doAsync + 参数1 + 泛型 + 参数2）
     *  @param callable 在IO线程执行的任务 (参数1)
     * @param callback 主线程中的异步回调 (参数2)
     */
    public static <V> void doAsync(final Callable<V> callable, final IAsyncCallback<V> callback) {
        // Creation is lazy: the callable only runs once subscribe is called below.
        Observable<V> observable = Observable.create(new ObservableOnSubscribe<V>() {
            @Override
            public void subscribe(ObservableEmitter<V> emitter) {
                // Only the exception's message is kept, because the Throwable passed to onError is
                // built from the message alone and carries no cause.
                try {
                    //在此可进行耗时操作，例如有和后台进行交互的操作（##网络请求实体类、JSON解析、DB操作等）
                    V call = callable.call();
                    //将结果发射出去，观察者的onNext方法随后被调用
                    emitter.onNext(call);
                } catch (Exception e) {
                    //调用error方法
                    emitter.onError(new Throwable(e.getMessage()));
                }
                //结束发射；若已调用过error方法，此调用会被忽略
                emitter.onComplete();
            }
        });
        // The Disposable is neither kept nor returned, so nothing here cancels the task once it
        // has started.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<V>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   // onSubscribe is called synchronously on the thread that calls
                                   // doAsync, not through observeOn, so onStart runs there before
                                   // the task starts.
                                   if (callback != null) {
                                       //开始时，可添加一个loading框
                                       callback.onStart();
                                   }
                               }

                               @Override
                               public void onNext(V Result) {
                                   if (callback != null) {
                                       // Reached at most once per call, since the task emits a
                                       // single value.
                                       callback.onResult(Result);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // onError and onComplete are exclusive, so each run ends in
                                   // exactly one of them; both handlers must close whatever
                                   // onStart opened.
                                   if (callback != null) {
                                       //如果错误异常时，本次请求结束、loading框消失。
                                       callback.onError(e);
                                   }
                               }

                               @Override
                               public void onComplete() {
                                   if (callback != null) {
                                       //如果完成时，本次请求结束、loading框消失。
                                       callback.onComplete();
                                   }
                               }
                           }
                );
    }
}
