/*
 * Fragment base that builds its view in onCreateView and runs initView and initEvent there, runs
 * initCustomView in onActivityCreated, and calls lazyLoad on the first onResume after each new
 * view. hasLoaded is reset by onViewCreated and set by onResume, which keeps lazyLoad to once per
 * view.
 */
package com.valratix.androidb.mvvm.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * description:Fragment基类
 */

abstract class BaseFragment : Fragment() {
    private var mView: View? = null

    private var hasLoaded = false

    /**
     * 初始化布局
     * return 布局资源ID
     */
    protected abstract fun getLayoutResourceId(): Int

    protected abstract fun getLayoutView(inflater: LayoutInflater): View?

    /**
     * 初始化数据
     * savedInstanceState 保存参数的对象
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 懒加载，更新界面
     */
    protected abstract fun lazyLoad()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Unlike BaseActivity, a positive resource ID wins here; getLayoutView is asked only when
        // the ID is 0 or less.
        mView = if (getLayoutResourceId() > 0) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            inflater.inflate(getLayoutResourceId(), container, false)
        } else {
            getLayoutView(inflater)
        }
        // With a null view, no init hook runs.
        mView?.run {
            beforeInitView(this)
            initView(savedInstanceState)
            initEvent()
        }
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initCustomView(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hasLoaded = false
    }

    protected open fun beforeInitView(view: View) {}

    protected open fun <T : View> findView(viewId: Int): T? {
        return mView?.findViewById(viewId)
    }

    protected abstract fun initCustomView(savedInstanceState: Bundle?)

    protected open fun initEvent() {}

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true
            lazyLoad()
        }
    }

}
