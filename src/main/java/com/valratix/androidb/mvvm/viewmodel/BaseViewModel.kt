/*
 * Tracks each non-null repository that createRepository gets from the factory and releases them on
 * clearing: the constructor calls initRepository, where subclasses call createRepository, and
 * onCleared calls onClear on each one and then empties the list.
 */
package com.valratix.androidb.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.valratix.androidb.mvvm.model.BaseRepository
import com.valratix.androidb.mvvm.model.RepositoryFactory

abstract class BaseViewModel(application: Application):AndroidViewModel(application){

    private val mRepositoryList=ArrayList<BaseRepository>()

    /**
     * Runs before subclass property initializers, which would overwrite any field set here.
     */
    init {
        initRepository()
    }

    protected abstract fun initRepository()

    protected fun<T:BaseRepository> createRepository(cls:Class<T>):T{
        val repo=RepositoryFactory.createRepository(cls,getApplication())
        repo?.let {
            mRepositoryList.add(it)
        }
        return repo as T
    }

    override fun onCleared() {
        super.onCleared()
        if (mRepositoryList.isEmpty()) return
        mRepositoryList.forEach {
            it.onClear()
        }
        mRepositoryList.clear()

    }
}
