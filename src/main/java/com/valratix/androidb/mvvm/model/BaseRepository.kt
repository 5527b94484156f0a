/*
 * Repository contract that declares only onClear, a cleanup hook each implementation must provide.
 */
package com.valratix.androidb.mvvm.model

/**
 * 仓库基类
 */
interface BaseRepository {

    fun onClear()
}
