/*
 * Base fragment that inflates its view through a ViewBinding and sends network, download and
 * upload status events to a status handle created on demand. getLayoutView fills mBinding, so
 * mBinding is usable only after the view is created. Each status callback first makes sure a
 * usable handle exists, then delegates to it.
 */
package com.valratix.androidb.cu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valratix.androidb.cu.status.CommonStatusCallback
import com.valratix.androidb.cu.status.CommonStatusHandle
import com.valratix.androidb.cu.utils.inflateBinding
import com.valratix.androidb.mvvm.model.net.status.DownloadStatus
import com.valratix.androidb.mvvm.model.net.status.NetStatus
import com.valratix.androidb.mvvm.model.net.status.UploadStatus
import com.valratix.androidb.mvvm.view.ui.BaseLifecycleFragment
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel

/**
 * MVVM 层通用 Fragment
 */
abstract class CommonFragment<V : ViewBinding, VM : BaseViewModel> :
    BaseLifecycleFragment<VM>(), CommonStatusCallback {

    /**
     * 管理通用的UI
     */
    private var mUiHandle: CommonStatusHandle? = null

    /**
     * 视图绑定
     */
    protected lateinit var mBinding: V

    /**
     * 获取通用状态处理工具类
     */
    protected open fun getCommonStatusUiHandle(): CommonStatusHandle? {
        // Passes childFragmentManager, the manager scoped to this fragment's own children.
        return Cu.newStatusHandle(childFragmentManager)
    }

    override fun getLayoutResourceId(): Int = 0

    /**
     * 如果子类重写了当前方法，就使用ViewBinding的方式处理视图
     *
     * 子类通过 mBinding 获取实例化的Binding
     */
    protected open fun initViewBinding(inflater: LayoutInflater): V? = null

    /**
     * 如果子类设置了自己的视图来界面展示，那么就从 mBinding 中获取 root.
     */
    override fun getLayoutView(inflater: LayoutInflater): View {
        // Inflates with the fragment's layoutInflater property, not the parameter. When
        // initViewBinding returns null it falls back to inflateBinding, and the !! throws if that
        // also returns null.
        mBinding = initViewBinding(layoutInflater) ?: inflateBinding()!!
        return mBinding.root
    }

    override fun initCustomView(savedInstanceState: Bundle?) {
    }

    override fun lazyLoad() {
    }

    /**
     * 检查当前通用弹窗容器是否初始化，如果没有则开始初始化.
     */
    private fun checkUiHandlerExist() {
        // A handle whose fragment manager is destroyed is discarded and rebuilt, so status UI can
        // be shown again afterwards.
        if (mUiHandle == null || mUiHandle?.isFragmentManagerDestroy() == true) {
            mUiHandle = getCommonStatusUiHandle()
        }
    }

    // ---------------------------- 回调监听 ----------------------------

    /**
     * 是否将 ViewModel 提升，生命周期与 Activity 相同
     * 同 Activity 数据共享 ViewModel
     */
    override fun isGenerateParentViewModel(): Boolean = true

    /**
     * 处理网络状态
     */
    override fun onNetStatus(status: NetStatus) {
        checkUiHandlerExist()
        // If the handle is still null, which happens when getCommonStatusUiHandle is overridden to
        // return null, the status is dropped without effect.
        mUiHandle?.onNetStatus(status)
    }

    /**
     * 处理下载状态
     */
    override fun onDownloadStatus(status: DownloadStatus) {
        checkUiHandlerExist()
        mUiHandle?.onDownloadStatus(status)
    }

    /**
     * 处理上传状态
     */
    override fun onUploadStatus(status: UploadStatus) {
        checkUiHandlerExist()
        mUiHandle?.onUploadStatus(status)
    }
}
