/*
 * Splits database output into two streams: results of type T reach the abstract onExecuteResult
 * through onChanged, while DatabaseStatus values reach onDatabaseStatus through the
 * databaseObserver field; onDatabaseStatus is overridable and empty by default.
 */
package com.valratix.androidb.mvvm.view.observer

import com.valratix.androidb.mvvm.model.db.status.DatabaseStatus

/**
 * description:数据库执行结果观察者,使用泛型统一执行结果数据类型
 */
abstract class DatabaseObserver<T> : BaseObserver<T> {

    override fun onChanged(t: T) {
        onExecuteResult(t)
    }

    /**
     * 数据库执行结果
     */
    abstract fun onExecuteResult(result: T)

    val databaseObserver = object : BaseObserver<DatabaseStatus> {
        override fun onChanged(t: DatabaseStatus) {
            //转交给可重写的状态处理方法
            onDatabaseStatus(t)
        }
    }

    /**
     * 数据库执行状态回调
     */
    open fun onDatabaseStatus(status: DatabaseStatus) {
    }
}
