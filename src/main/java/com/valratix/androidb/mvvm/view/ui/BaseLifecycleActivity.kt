/*
 * Activity base that, once BaseActivity's onCreate has set the layout, gets a ViewModel of the
 * class from getGenericViewModelClass and passes it to addDataObserver.
 */
package com.valratix.androidb.mvvm.view.ui

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.valratix.androidb.mvvm.utils.getGenericViewModelClass
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel

/**
 * description:LifecycleActivity基类
 */
abstract class BaseLifecycleActivity<VM : BaseViewModel> : BaseActivity() {

    protected lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate has already run initView, initTitle and initEvent, so they must not read
        // mViewModel; a null class leaves mViewModel uninitialised.
        val viewModel = getGenericViewModelClass()
        viewModel?.let {
            //通过最原始的方式创建ViewModel
            mViewModel = generateViewModel(it)
            addDataObserver(mViewModel)
        }
    }

    //最原始的获取ViewModel方式
    protected open fun generateViewModel(modelClass: Class<VM>): VM {
        // The ViewModel is scoped to this activity, so the instance survives configuration
        // changes.
        return ViewModelProvider(this).get(modelClass)
    }

    protected open fun generateViewModel(modelClass: Class<VM>, factory: ViewModelProvider.Factory): VM {
        return ViewModelProvider(this, factory).get(modelClass)
    }

    /**
     * 添加数据观察者
     */
    protected abstract fun addDataObserver(viewModel: VM)
}
