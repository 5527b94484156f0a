/*
 * Activity base that finds a refresh layout and a RecyclerView in its content and configures
 * pull-to-refresh and load-more from options the subclass sets in onRefreshConfig.
 * afterSetContentView locates both views, then initRefreshConfig applies the built config and
 * registers this activity as the listener for both gestures. mRecyclerView and mRefreshLayout are
 * lateinit and usable only after that point.
 */
package com.valratix.androidb.cu

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valratix.androidb.cu.databinding.LayoutCuRefreshBinding
import com.valratix.androidb.cu.refresh.CommonRefreshConfig
import com.valratix.androidb.cu.refresh.CommonRefreshListener
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * MVVM 层通用 Refresh Activity
 */
abstract class CommonRefreshActivity<V : ViewBinding, VM : BaseViewModel> :
    CommonActivity<V, VM>(), CommonRefreshListener {

    /**
     * 通用刷新组件 ViewBinding
     */
    private lateinit var mRefreshBinding: LayoutCuRefreshBinding

    /**
     * 刷新列表
     */
    protected lateinit var mRecyclerView: RecyclerView

    /**
     * 刷新组件布局
     */
    protected lateinit var mRefreshLayout: RefreshLayout

    override fun afterSetContentView() {
        super.afterSetContentView()
        // When the page binding is itself a LayoutCuRefreshBinding it is reused. Otherwise bind()
        // looks for views with the refresh layout's ids inside the page root and throws if they
        // are missing.
        mRefreshBinding =
            if (mBinding is LayoutCuRefreshBinding) mBinding as LayoutCuRefreshBinding else LayoutCuRefreshBinding.bind(
                mBinding.root
            )
        mRecyclerView = mRefreshBinding.recyclerView
        mRefreshLayout = mRefreshBinding.refreshLayout
        initRefreshConfig()
    }

    /**
     * 初始化上下拉刷新的配置
     */
    private fun initRefreshConfig() {
        val builder = CommonRefreshConfig.Builder()
        // The subclass edits the builder before build(), so its choices decide every flag applied
        // below.
        onRefreshConfig(builder)
        val config = builder.build()
        mRefreshBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mRefreshBinding.refreshLayout.setEnableRefresh(config.enableRefresh)
        mRefreshBinding.refreshLayout.setEnableLoadMore(config.enableLoadMore)
        // With load-more disabled, auto-load and the no-more-data state are forced off whatever
        // the builder says.
        if (config.enableLoadMore) {
            mRefreshBinding.refreshLayout.setEnableAutoLoadMore(config.enableAutoLoadMore)
            mRefreshBinding.refreshLayout.setNoMoreData(config.showNoMoreData)
        } else {
            mRefreshBinding.refreshLayout.setEnableAutoLoadMore(false)
            mRefreshBinding.refreshLayout.setNoMoreData(false)
        }
    }

    /**
     * 自动刷新
     */
    protected fun autoRefresh() {
        mRefreshBinding.refreshLayout.autoRefresh()
    }

    /**
     * 自动加载下一页数据
     */
    protected fun autoLoadMore() {
        mRefreshBinding.refreshLayout.autoLoadMore()
    }

    /**
     * 子类配置上下拉刷新
     */
    protected abstract fun onRefreshConfig(build: CommonRefreshConfig.Builder)
}
