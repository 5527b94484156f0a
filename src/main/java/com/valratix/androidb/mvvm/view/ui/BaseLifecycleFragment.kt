/*
 * Fragment base that assigns mViewModel in onViewCreated, after BaseFragment's onCreateView has
 * already run initView and initEvent, so only initCustomView, lazyLoad and later code may read it.
 * The class comes from the subclass's generic argument, and the owner is this fragment or, if
 * isGenerateParentViewModel is true, its activity. addDataObserver runs before super.onViewCreated
 * resets hasLoaded.
 */
package com.valratix.androidb.mvvm.view.ui

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.valratix.androidb.mvvm.viewmodel.BaseViewModel

import java.lang.reflect.ParameterizedType

/**
 * description:LifecycleFragment基类，持有ViewModel
 */
abstract class BaseLifecycleFragment<VM : BaseViewModel> : BaseFragment() {

    protected lateinit var mViewModel: VM

    //如果ViewModel是父类的，需要重写
    protected open fun isGenerateParentViewModel() = false

    //比onResume优先执行
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activityModelClass = getViewModelClass()
        activityModelClass?.let {
            // With the activity as owner, one instance is shared with the activity and with its
            // other fragments asking for the same class.
            mViewModel = if (isGenerateParentViewModel()) generateViewModel(activity!!, it)
            else generateViewModel(this, it)
            addDataObserver(mViewModel)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    //最原始的获取ViewModel方式
    protected open fun generateViewModel(owner: ViewModelStoreOwner, modelClass: Class<VM>): VM {
        return ViewModelProvider(owner).get(modelClass)
    }

    protected open fun generateViewModel(
        owner: ViewModelStoreOwner,
        modelClass: Class<VM>,
        factory: ViewModelProvider.Factory
    ): VM {
        return ViewModelProvider(owner, factory).get(modelClass)
    }

    //取泛型参数中第一个BaseViewModel子类
    @Suppress("UNCHECKED_CAST")
    private fun getViewModelClass(): Class<VM>? {
        var modelClass: Class<VM>? = null
        // Only the direct superclass is read, so a subclass of a concrete fragment gets null and
        // mViewModel stays unset.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            for (genericType in type.actualTypeArguments) {
                // A type-variable argument makes this cast throw ClassCastException.
                if (BaseViewModel::class.java.isAssignableFrom(genericType as Class<*>)) {
                    modelClass = genericType as Class<VM>
                    break
                }
            }
        }
        return modelClass
    }

    /**
     * 添加数据观察者
     */
    protected abstract fun addDataObserver(viewModel: VM)
}
