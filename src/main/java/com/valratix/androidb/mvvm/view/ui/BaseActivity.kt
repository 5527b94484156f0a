/*
 * Activity base that sets its content in onCreate from either a View or a layout resource ID, then
 * runs afterSetContentView, initView, initTitle and initEvent in that order. Subclasses supply the
 * layout source and initView, while beforeSetContentView and the later hooks default to empty.
 */
package com.valratix.androidb.mvvm.view.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

/**
 * description:Activity基类
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * 初始化布局
     * return 布局资源ID
     */
    protected abstract fun getLayoutResourceId(): Int

    /**
     * 初始化数据
     * savedInstanceState 保存参数的对象
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeSetContentView()
        val layoutView = getLayoutView()
        // Example: an ID of 0 with a null view sets no content and skips every hook below,
        // initView included.
        if (getLayoutResourceId() > 0 || layoutView != null) {
            //布局View优先于布局资源ID
            if (layoutView != null) {
                setContentView(layoutView)
            } else {
                setContentView(getLayoutResourceId())
            }
            afterSetContentView()
            initView(savedInstanceState)
            initTitle()
            initEvent()
        }
    }

    protected open fun beforeSetContentView() {}

    protected open fun afterSetContentView() {}

    protected abstract fun getLayoutView(): View?

    protected open fun initTitle() {}

    protected open fun initEvent() {}

    protected open fun <T : View> findView(viewId: Int): T {
        // Throws NullPointerException when no view has this ID.
        return findViewById<T>(viewId)!!
    }
}
