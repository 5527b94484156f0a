/*
 * Base activity that builds its content from a ViewBinding, makes the status and navigation bars
 * transparent through UltimateBar, wires an optional CommonTitleView found as the root's first
 * child, and forwards network, download and upload status to a CommonStatusHandle it creates on
 * demand. getLayoutView sets mBinding, so binding-dependent steps such as initTitleView need it to
 * have run. initStatusBar runs from afterSetContentView and creates the builder that
 * changeStatusDark and changeNavigationDark reuse. It also gives AutoSize its adapt side and size,
 * preferring Cu's config over BuildConfig defaults.
 */
package com.valratix.androidb.cu

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.viewbinding.ViewBinding

import com.github.zackratos.ultimatebar.UltimateBar
import com.valratix.androidb.cu.status.CommonStatusCallback
import com.valratix.androidb.cu.status.CommonStatusHandle
import com.valratix.androidb.cu.utils.inflateBinding
import com.valratix.androidb.cu.view.CommonTitleView
import com.valratix.androidb.mvvm.model.net.status.DownloadStatus
import com.valratix.androidb.mvvm.model.net.status.NetStatus
import com.valratix.androidb.mvvm.model.net.status.UploadStatus
import com.valratix.androidb.mvvm.view.ui.BaseLifecycleActivity
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel

import me.jessyan.autosize.internal.CustomAdapt

abstract class CommonActivity<V : ViewBinding, VM : BaseViewModel> : BaseLifecycleActivity<VM>(),
    CommonStatusCallback, CustomAdapt {
    protected lateinit var mBinding: V

    protected var mTitleView: CommonTitleView? = null

    private var mUiHandle: CommonStatusHandle? = null

    override fun getLayoutResourceId(): Int = 0

    override fun getLayoutView(): View? {
        // A subclass may build the binding itself through initViewBinding; otherwise
        // inflateBinding() is used, and the !! throws if that also yields null.
        mBinding = initViewBinding(layoutInflater) ?: inflateBinding()!!
        return mBinding.root
    }

    protected open fun initViewBinding(inflater: LayoutInflater): V? = null

    /**
     * A getter, so each read makes a new handle; checkUiHandlerExist reads it only when no handle
     * is held or the held one's fragment manager is destroyed.
     */
    protected open val commonStatusUiHandle: CommonStatusHandle?
        get() = Cu.newStatusHandle(supportFragmentManager)

    protected open fun isApplyNavigation(): Boolean = false

    protected open fun isStatusDark(): Boolean = false

    protected open fun isNavigationDark(): Boolean = false

    /**
     * Assigned in initStatusBar; calling changeStatusDark or changeNavigationDark before
     * afterSetContentView throws UninitializedPropertyAccessException.
     */
    private lateinit var mUltimateBarBuilder: UltimateBar.Builder

    /**
     * Updates the kept builder and reapplies the whole bar setup, so the other settings from
     * initStatusBar stay in force.
     */
    protected fun changeStatusDark(isStatusDark: Boolean) {
        mUltimateBarBuilder.statusDark(isStatusDark)
        mUltimateBarBuilder.create().immersionBar()
    }

    protected fun changeNavigationDark(isNavigationDark: Boolean) {
        mUltimateBarBuilder.navigationDark(isNavigationDark)
        mUltimateBarBuilder.create().immersionBar()
    }

    private fun initStatusBar() {
        mUltimateBarBuilder = UltimateBar.with(this)
        mUltimateBarBuilder.apply {
            statusDark(isStatusDark())
            statusDrawable2(ColorDrawable(Color.TRANSPARENT))

            applyNavigation(isApplyNavigation())
            navigationDark(isNavigationDark())
            navigationDrawable2(ColorDrawable(Color.TRANSPARENT))
        }
        mUltimateBarBuilder.create().immersionBar()
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        initStatusBar()
    }

    override fun initTitle() {
        super.initTitle()
        initTitleView()
    }

    private fun initTitleView() {
        val parent = mBinding.root
        if (parent is ViewGroup) {
            // Only a CommonTitleView placed as the root's first child is picked up; otherwise
            // mTitleView stays null and setTitle, hideTitle and hideBack do nothing.
            if (parent.childCount > 0 && parent[0] is CommonTitleView) {
                mTitleView = parent[0] as CommonTitleView
                mTitleView?.getBack()?.apply { this.setOnClickListener { finish() } }
            }
        }
    }

    protected fun setTitle(title: String) {
        mTitleView?.getTitle()?.text = title
    }

    protected fun hideTitle() {
        mTitleView?.getTitle()?.visibility = View.GONE
    }

    protected fun hideBack() {
        mTitleView?.getBack()?.visibility = View.GONE
    }

    /**
     * On API 23 and up calls Resources.getColor with the theme directly; below that
     * ResourcesCompat takes the theme instead.
     */
    protected fun getColor(id: Int, theme: Resources.Theme): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(id, theme)
        } else {
            ResourcesCompat.getColor(resources, id, theme)
        }
    }

    private fun checkUiHandlerExist() {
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

    /**
     * Falls back to width-based adaptation when Cu has no AutoSize config.
     */
    override fun isBaseOnWidth(): Boolean = Cu.getAutoSizeConfig()?.isBaseOnWidth ?: true

    /**
     * The size follows the chosen side: autoSizeWidthDp when width-based, else autoSizeHeightDp,
     * each falling back to the BuildConfig value when there is no config.
     */
    override fun getSizeInDp(): Float {
        return (if (isBaseOnWidth()) {
            Cu.getAutoSizeConfig()?.autoSizeWidthDp ?: BuildConfig.AUTO_SIZE_WIDTH
        } else {
            Cu.getAutoSizeConfig()?.autoSizeHeightDp ?: BuildConfig.AUTO_SIZE_HEIGHT
        }).toFloat()
    }
}
