/*
 * Paged list fragment in which pull-to-refresh resets mCurPage to the first page and load-more
 * requests mCurPage, both through the subclass's getPageData. The subclass reports back through
 * doPagingResult or doPagingError. These fill the adapter, advance mCurPage, and close the active
 * gesture with success, failure or no-more-data. initView must run before results arrive, because
 * doPagingResult does nothing while mAdapter is null.
 */
package com.valratix.androidb.cu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valratix.androidb.cu.adapter.CommonAdapterStatus
import com.valratix.androidb.cu.adapter.CommonQuickAdapter
import com.valratix.androidb.cu.refresh.CommonRefreshConfig
import com.valratix.androidb.cu.utils.inflateBinding
import com.valratix.androidb.mvvm.model.net.status.NetStatus
import com.valratix.androidb.mvvm.model.net.status.NetStatusConstants
import com.valratix.androidb.mvvm.viewmodel.BaseViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * MVVM 层通用 RecyclerView 分页页面
 */
abstract class CommonPagingFragment<V : ViewBinding, VM : BaseViewModel, VB : ViewBinding, D> :
    CommonRefreshFragment<V, VM>() {

    /**
     * Starts at 0. onRefresh sets it to getFirstPage(), and doPagingResult increments it after
     * each non-empty page, so it then names the next page to request.
     */
    protected var mCurPage: Int = 0// 当前页码
    protected var mAdapter: CommonQuickAdapter<VB, D>? = null// 分页适配器
    protected var mCurItemCount: Int = 0// 当前已加载数据条目数

    /**
     * 是否需要在界面一开始就加载数据.
     */
    protected open fun needAutoRefresh(): Boolean = true

    /**
     * 获取列表数据总页数，-1 不填写不处理，由列表的 API 决定是否可以继续加载下页数据.
     */
    protected open fun getTotalPage(): Int = -1

    /**
     * 获取列表数据总条目数，-1 不填写不处理，由列表的 API 决定是否可以继续加载下页数据.
     */
    protected open fun getTotalItemCount(): Int = -1

    /**
     * 获取当前是否没有更多数据.
     */
    protected open fun noMoreData(): Boolean = false

    companion object {
        private const val DEFAULT_FIRST_PAGE = 1
    }

    /**
     * 获取第一页的页码
     */
    protected open fun getFirstPage(): Int = DEFAULT_FIRST_PAGE

    /**
     * Turns on both gestures; onLoadMore is reached only while load-more stays enabled.
     */
    override fun onRefreshConfig(build: CommonRefreshConfig.Builder) {
        build.setEnableRefresh(true).setEnableLoadMore(true)
    }

    /**
     * 刷新事件
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mCurPage = getFirstPage()
        getPageData(mCurPage)
    }

    /**
     * 加载事件
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // No increment here, since doPagingResult already advanced mCurPage after the previous
        // page. For example, page 1 loads, mCurPage becomes 2, and load-more requests page 2.
        getPageData(mCurPage)
    }

    /**
     * 懒加载中自动触发
     */
    override fun lazyLoad() {
        if (needAutoRefresh()) {
            // Starts the refresh gesture, which leads to onRefresh, instead of calling getPageData
            // directly. This way the header state and the first-page reset both happen.
            mRefreshLayout.autoRefresh()
        }
    }

    /**
     * 获取分页数据接口.
     */
    protected abstract fun getPageData(page: Int)

    /**
     * 触发初始化部分 View 逻辑
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化 RecyclerView
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(this@CommonPagingFragment.context)
            setRecyclerView(this)
        }

        // 允许子类自己设置 Adapter
        mAdapter = getAdapter()
        // A null from getAdapter selects the built-in adapter, which routes item inflation,
        // binding and clicks back to this fragment's open methods.
        if (mAdapter == null) {
            // 子类没有提供，就使用框架默认写法.
            mAdapter = object : CommonQuickAdapter<VB, D>(null) {
                override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB {
                    // The subclass item binding is used first; otherwise VB is inflated
                    // generically, and the !! throws if that also yields null.
                    return initItemBinding(inflater, parent) ?: this@CommonPagingFragment.inflateBinding<VB>(
                        inflater, parent
                    )!!
                }

                override fun convert(binding: VB, data: D, position: Int) {
                    this@CommonPagingFragment.convert(binding, data, position)
                }

                override fun onItemClick(data: D) {
                    this@CommonPagingFragment.onItemClick(data)
                }

                override fun onItemClick(data: D, position: Int) {
                    this@CommonPagingFragment.onItemClick(data, position)
                }
            }
        }
        mRecyclerView.adapter = mAdapter
    }

    protected open fun getAdapter(): CommonQuickAdapter<VB, D>? = null

    /**
     * 子类获取 ItemBinding，如果返回为空，则使用框架的 Binding
     */
    protected open fun initItemBinding(inflater: LayoutInflater, parent: ViewGroup): VB? = null

    /**
     * 业务层具体实现，设置 RecyclerView
     */
    protected open fun setRecyclerView(recyclerView: RecyclerView) {}

    /**
     * 更新子 Item 的数据.
     */
    protected abstract fun convert(viewBinding: VB, data: D, position: Int)

    /**
     * 点击监听 - NonNull
     */
    protected open fun onItemClick(data: D) {}

    /**
     * 点击监听 - Nullable
     */
    protected open fun onItemClick(data: D?, position: Int) {}

    /**
     * 页面数据加载成功处理
     */
    protected fun doPagingResult(dataList: List<D>?) {
        mAdapter?.let {
            // Must be computed before the increment below, so that it refers to the page just
            // requested.
            val isFirstPage = (mCurPage == getFirstPage())
            // An empty or null page closes the gesture as no-more-data. The list is cleared and
            // the EMPTY state shown only on the first page, so earlier pages stay visible after an
            // empty load-more.
            if (dataList.isNullOrEmpty()) {
                // 被加载的页面没有内容
                doPagingNoMoreData()
                if (isFirstPage) {
                    it.setNewData(null)
                    it.setAdapterStatus(CommonAdapterStatus.EMPTY)
                }
                return
            }

            // 有数据
            mCurPage++
            if (isFirstPage) {
                // The first page replaces the adapter contents and resets the item count; later
                // pages append and add to it.
                it.setNewData(dataList.toMutableList())
                mCurItemCount = dataList.size
            } else {
                it.addDataList(dataList)
                mCurItemCount += dataList.size
            }

            // Worked example: with 3 total pages, mCurPage is 4 after page 3 loads, and 3 in 1..<4
            // ends paging. With 25 total items at 10 per page, paging ends at mCurItemCount 30. A
            // value of -1 or 0 is outside both ranges, which leaves the decision to noMoreData.
            if (
                (getTotalPage() in (1..<mCurPage))// 加载超过了最大页数
                || (getTotalItemCount() in (1..mCurItemCount))// 加载数据超过了最大条目
                || noMoreData() // 接口返回获取的数据已经没有更多了
            ) {
                doPagingNoMoreData()
            } else {
                doPagingSuccess()
            }
        }
    }

    /**
     * 刷新和加载完成
     */
    protected fun doPagingSuccess() {
        // Closes whichever gesture is active. If neither is in progress, the refresh layout is
        // left as it is.
        when (mRefreshLayout.state) {
            RefreshState.Refreshing -> mRefreshLayout.finishRefresh(true)
            RefreshState.Loading -> mRefreshLayout.finishLoadMore(true)
            else -> {
                // 不关注状态
            }
        }
    }

    /**
     * 加载完成且没有更多数据
     */
    protected fun doPagingNoMoreData() {
        when (mRefreshLayout.state) {
            RefreshState.Refreshing -> mRefreshLayout.finishRefreshWithNoMoreData()
            RefreshState.Loading -> mRefreshLayout.finishLoadMoreWithNoMoreData()
            else -> {
                // 不关注状态
            }
        }
    }

    /**
     * 页面加载失败后的UI处理
     */
    protected fun doPagingError(status: NetStatus) {
        // Only these three codes are handled; any other code leaves both the gesture and the
        // adapter untouched. STATUS_CANCEL ends the gesture as failed but sets no adapter state.
        if (status.code in arrayOf(NetStatusConstants.STATUS_ERROR, NetStatusConstants.STATUS_CANCEL,
                NetStatusConstants.STATUS_NO_NETWORK)) {
            when (mRefreshLayout.state) {
                RefreshState.Refreshing -> mRefreshLayout.finishRefresh(false)
                RefreshState.Loading -> mRefreshLayout.finishLoadMore(false)
                else -> {
                    // 不关注状态
                }
            }
            mAdapter?.let {
                when (status.code) {
                    NetStatusConstants.STATUS_NO_NETWORK -> {
                        it.setAdapterStatus(CommonAdapterStatus.NO_NET)
                    }

                    NetStatusConstants.STATUS_ERROR -> {
                        it.setAdapterStatus(CommonAdapterStatus.ERROR)
                    }
                }
            }
        }
    }
}
