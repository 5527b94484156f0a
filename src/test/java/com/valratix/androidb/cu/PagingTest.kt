/*
 * Tests paging, refresh and status views of the common paging fragment. TestPagingFragment records
 * each page it is asked for and answers at once through doPagingResult, or through doPagingError
 * via fail. start sets the fragment up, adds it to a fresh activity and lays the window out at
 * 480×200 px. Load-more and refresh are then triggered through SmartRefreshLayout's auto calls,
 * touch events and scrolling, and the tests check the requested pages, item counts and the
 * adapter's empty, error and loading views.
 */
package com.valratix.androidb.cu

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.valratix.androidb.TestActivity
import com.valratix.androidb.cu.adapter.CommonAdapterStatus
import com.valratix.androidb.cu.databinding.ItemCuConsoleLogBinding
import com.valratix.androidb.cu.databinding.LayoutCuRefreshBinding
import com.valratix.androidb.initFu
import com.valratix.androidb.mvvm.model.net.status.NetStatus
import com.valratix.androidb.mvvm.viewmodel.NulViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Pages before [lastPage] hold 20 items, later ones none. */
class TestPagingFragment : CommonPagingFragment<LayoutCuRefreshBinding, NulViewModel, ItemCuConsoleLogBinding, String>() {
    val pages = mutableListOf<Int>()
    /**
     * Returned as the total page count. With the default -1, paging in these tests ends only at an
     * empty page, while totalPageEndsPaging sets 2 to stop after page 2.
     */
    var pageCount = -1
    var lastPage = 3

    override fun getTotalPage() = pageCount

    override fun getPageData(page: Int) {
        pages += page
        // With lastPage 3, pages 1 and 2 hold 20 items each, named "page-index" such as "2-0", and
        // page 3 is empty.
        doPagingResult(if (page < lastPage) List(20) { "$page-$it" } else emptyList())
    }

    override fun convert(viewBinding: ItemCuConsoleLogBinding, data: String, position: Int) {
        viewBinding.root.text = data
    }

    override fun addDataObserver(viewModel: NulViewModel) {}

    val quick get() = mAdapter!!
    val refresh get() = mRefreshLayout as SmartRefreshLayout
    val list get() = mRecyclerView
    /**
     * Reports a failed load with the given status code, which selects the text of the empty view.
     */
    fun fail(code: Int) = doPagingError(NetStatus(code, "fail"))
}

@RunWith(RobolectricTestRunner::class)
class PagingTest {

    @Before
    fun setUp() = initFu()

    private fun start(setup: TestPagingFragment.() -> Unit = {}): TestPagingFragment {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val fragment = TestPagingFragment().apply(setup)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val decor = activity.window.decorView
        // A fixed height of 200 px means only part of a 20-item page is visible, so the list can
        // scroll and scrolling can reach its end.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 480, 200)
        return fragment
    }

    @Test
    fun pagesLoadUntilAnEmptyPageAndRefreshStartsOver() {
        val f = start()
        // Page 1 is requested as soon as the fragment is attached.
        assertEquals(listOf(1), f.pages)
        assertEquals(20, f.quick.itemCount)
        assertEquals(RefreshState.None, f.refresh.state)
        // The first load-more adds page 2, giving 40 items. The second asks for page 3, which is
        // empty, so the count stays 40 and the third call returns false.
        assertTrue(f.refresh.autoLoadMore())
        assertTrue(f.refresh.autoLoadMore())
        assertEquals(listOf(1, 2, 3), f.pages)
        assertEquals(40, f.quick.itemCount)
        assertFalse(f.refresh.autoLoadMore())
        // Refresh restarts at page 1 and leaves 20 items, and load-more is possible again, asking
        // for page 2.
        assertTrue(f.refresh.autoRefresh())
        assertEquals(20, f.quick.itemCount)
        assertTrue(f.refresh.autoLoadMore())
        assertEquals(listOf(1, 2, 3, 1, 2), f.pages)
    }

    @Test
    fun totalPageEndsPaging() {
        // With a total of 2 pages, load-more stops after page 2 even though page 2 held 20 items.
        val f = start { pageCount = 2 }
        f.refresh.autoLoadMore()
        assertFalse(f.refresh.autoLoadMore())
        assertEquals(listOf(1, 2), f.pages)
    }

    @Test
    fun emptyAndFailedPagesShowAdapterStatusViews() {
        // lastPage 1 makes page 1 empty, and the single item counted is the adapter's status row.
        val f = start { lastPage = 1 }
        fun emptyText() = ((f.quick.getEmptyView() as android.view.ViewGroup).getChildAt(0) as TextView).text.toString()
        assertEquals(1, f.quick.itemCount)
        assertEquals("暂无数据", emptyText())
        // Codes -1 and -3 select different failure texts.
        f.fail(-1)
        assertEquals("网络不可用，请检查网络设置", emptyText())
        f.fail(-3)
        assertEquals("加载失败，请稍后重试", emptyText())
        // The LOAD status replaces the text with a progress bar.
        f.quick.setAdapterStatus(CommonAdapterStatus.LOAD)
        assertTrue(f.quick.getEmptyView() is ContentLoadingProgressBar)
        // Real data replaces the status row, so item 0 no longer has the empty view type.
        f.quick.setNewData(mutableListOf("x"))
        assertEquals(1, f.quick.itemCount)
        assertTrue(f.quick.getItemViewType(0) != com.valratix.androidb.cu.adapter.CommonQuickAdapter.EMPTY_VIEW)
    }

    @Test
    fun pullingDownRefreshesAndScrollingToTheEndLoadsMore() {
        val f = start()
        // A touch at x 100 moves from y 20 to y 300, a pull of 280 px, which triggers a refresh
        // that asks for page 1 again.
        fun touch(action: Int, y: Float) = f.refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 20f)
        touch(MotionEvent.ACTION_MOVE, 100f)
        touch(MotionEvent.ACTION_MOVE, 300f)
        touch(MotionEvent.ACTION_UP, 300f)
        assertEquals(listOf(1, 1), f.pages)
        // Scrolling 10 000 px reaches the end of the 20 rows and loads page 2.
        f.list.scrollBy(0, 10_000)
        assertEquals(listOf(1, 1, 2), f.pages)
    }
}
