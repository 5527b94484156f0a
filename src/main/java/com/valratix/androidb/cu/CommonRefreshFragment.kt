/*
 * Binds a shared pull-to-refresh layout into a fragment before its views are set up, and routes
 * that layout's refresh and load-more events to the fragment itself. beforeInitView takes the
 * fragment's binding and either reuses it or rebinds its root view as the refresh layout binding.
 * It then caches the list and refresh views and applies a config that the subclass fills in
 * through onRefreshConfig. The cached views are lateinit, so subclasses must not touch them before
 * beforeInitView has run.
 */
package com.valratix.androidb.cu

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.valratix.androidb.cu.databinding.LayoutCuRefreshBinding
import com.valratix.androidb.cu.refresh.CommonRefreshConfig
import com.valratix.androidb.cu.refresh.CommonRefreshListener
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout

abstract class CommonRefreshFragment<V : ViewBinding, VM : BaseViewModel> :
    CommonFragment<V, VM>(), CommonRefreshListener {

    private lateinit var mRefreshBinding: LayoutCuRefreshBinding
    protected lateinit var mRecyclerView: RecyclerView
    protected lateinit var mRefreshLayout: RefreshLayout

    override fun beforeInitView(view: View) {
        super.beforeInitView(view)
        val bd = mBinding
        val refreshBinding = if (bd is LayoutCuRefreshBinding) {
            bd
        } else {
            // When the subclass uses another binding type, its root view must hold the views the
            // refresh binding expects, or binding fails.
            LayoutCuRefreshBinding.bind(bd.root)
        }
        mRefreshBinding = refreshBinding
        mRecyclerView = mRefreshBinding.recyclerView
        mRefreshLayout = mRefreshBinding.refreshLayout
        initRefreshConfig()
    }

    private fun initRefreshConfig() {
        val builder = CommonRefreshConfig.Builder()
        // The subclass only fills the builder here; the layout is configured from the built result
        // afterwards.
        this.onRefreshConfig(builder)
        val commonRefreshConfig = builder.build()
        // The fragment receives both refresh and load-more callbacks through its
        // CommonRefreshListener methods.
        mRefreshBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mRefreshBinding.refreshLayout.setEnableRefresh(commonRefreshConfig.enableRefresh)
        mRefreshBinding.refreshLayout.setEnableLoadMore(commonRefreshConfig.enableLoadMore)
        // Auto load-more and the no-more-data state are forced off whenever load-more is
        // disabled, whatever the builder says.
        if (commonRefreshConfig.enableLoadMore) {
            mRefreshBinding.refreshLayout.setEnableAutoLoadMore(commonRefreshConfig.enableAutoLoadMore)
            mRefreshBinding.refreshLayout.setNoMoreData(commonRefreshConfig.showNoMoreData)
        } else {
            mRefreshBinding.refreshLayout.setEnableAutoLoadMore(false)
            mRefreshBinding.refreshLayout.setNoMoreData(false)
        }
    }

    protected fun autoRefresh() {
        mRefreshBinding.refreshLayout.autoRefresh()
    }

    protected fun autoLoadMore() {
        mRefreshBinding.refreshLayout.autoLoadMore()
    }

    protected abstract fun onRefreshConfig(build: CommonRefreshConfig.Builder)

}
