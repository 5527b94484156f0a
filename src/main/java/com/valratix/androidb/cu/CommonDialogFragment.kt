/*
 * Dialog fragment counterpart of CommonActivity: onCreateView fills mBinding from initViewBinding
 * or inflateBinding(container), and network, download and upload status go to a CommonStatusHandle
 * built on the child fragment manager and replaced once that manager is destroyed. resize sets the
 * dialog window's size, and isGenerateParentViewModel returns true.
 */
package com.valratix.androidb.cu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.valratix.androidb.cu.status.CommonStatusCallback
import com.valratix.androidb.cu.status.CommonStatusHandle
import com.valratix.androidb.cu.utils.inflateBinding
import com.valratix.androidb.mvvm.model.net.status.DownloadStatus
import com.valratix.androidb.mvvm.model.net.status.NetStatus
import com.valratix.androidb.mvvm.model.net.status.UploadStatus
import com.valratix.androidb.mvvm.view.ui.BaseLifecycleDialogFragment
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel

abstract class CommonDialogFragment<V : ViewBinding, VM : BaseViewModel> : BaseLifecycleDialogFragment<VM>(),
    CommonStatusCallback {
    protected lateinit var mBinding: V

    private var mUiHandle: CommonStatusHandle? = null

    protected open fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): V? = null

    protected open val commonStatusUiHandle: CommonStatusHandle?
        get() = Cu.newStatusHandle(childFragmentManager)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! throws when both initViewBinding and inflateBinding give null.
        mBinding = initViewBinding(layoutInflater, container) ?: inflateBinding(container)!!
        return mBinding.root
    }

    private fun checkUiHandlerExist() {
        // Recreates the handle when absent or when its fragment manager is destroyed, so the
        // status calls below reach a live handle whenever commonStatusUiHandle returns one.
        if (mUiHandle == null || mUiHandle?.isFragmentManagerDestroy() == true) {
            mUiHandle = commonStatusUiHandle
        }
    }

    override fun onNetStatus(status: NetStatus) {
        checkUiHandlerExist()
        mUiHandle?.onNetStatus(status)
    }

    override fun onDownloadStatus(status: DownloadStatus) {
        checkUiHandlerExist()
        mUiHandle?.onDownloadStatus(status)
    }

    override fun onUploadStatus(status: UploadStatus) {
        checkUiHandlerExist()
        mUiHandle?.onUploadStatus(status)
    }

    protected fun resize(width: Int, height: Int) {
        // Has no effect while the dialog or its window is null.
        dialog?.window?.setLayout(width, height)
    }

    override fun isGenerateParentViewModel(): Boolean = true
}
