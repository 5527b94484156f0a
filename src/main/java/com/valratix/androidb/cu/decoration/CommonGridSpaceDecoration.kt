/*
 * Spaces GridLayoutManager and StaggeredGridLayoutManager items so the outer edges get
 * hSidePx/vSidePx and the gaps between items get hSpacePx/vSpacePx. Rows come from the adapter
 * position: the first row gets the top side margin, the last row gets the bottom one, and every
 * other row gets vSpacePx above. Across a row, each item's left plus right offset equals
 * cellWidth, so every column loses the same width. Middle columns build their left offset from the
 * right offset that mSpaceMap stored for the previous column. Other layout managers, and a
 * CommonQuickAdapter's empty view, get no offsets.
 */
package com.valratix.androidb.cu.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valratix.androidb.cu.adapter.CommonQuickAdapter

class CommonGridSpaceDecoration(
    // 水平间隙
    private val hSpacePx: Int,
    // 垂直间隙
    private val vSpacePx: Int,
    // 左右两侧间隙
    private val hSidePx: Int,
    // 上下两侧间隙
    private val vSidePx: Int,
) : RecyclerView.ItemDecoration() {

    // 测量存储某一列的间隙值
    private val mSpaceMap = mutableMapOf<Int, Int>()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)

        // The empty-view row of a CommonQuickAdapter gets no spacing.
        if (parent.adapter is CommonQuickAdapter<*, *>
                && parent.adapter!!.getItemViewType(index) == CommonQuickAdapter.EMPTY_VIEW) {
            return
        }

        // With no adapter this is null and is treated as 0 item.
        val count = parent.adapter?.itemCount
        val spanCount: Int
        val type: Int
        if (parent.layoutManager is GridLayoutManager) {
            spanCount = (parent.layoutManager as GridLayoutManager).spanCount
            type = -1
        } else if (parent.layoutManager is StaggeredGridLayoutManager) {
            spanCount = (parent.layoutManager as StaggeredGridLayoutManager).spanCount
            type = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        } else {
            type = -1
            spanCount = 0
        }

        if (spanCount == 0) {
            return
        }

        // cellWidth is the total horizontal offset for each item, using integer division. For
        // example, with hSidePx 16, hSpacePx 8 and 3 spans, it is (32+16)/3 = 16.
        val cellWidth = (hSidePx * 2 + hSpacePx * (spanCount - 1)) / spanCount

        // The row is found by treating each item as one span, so span sizes and staggered
        // placement are not used.
        val remainSpace = index + 1 - spanCount
        //在第一行
        if (remainSpace <= 0) {
            outRect.top = vSidePx
            // If there is only one row, it gets vSidePx on both top and bottom.
            outRect.bottom = if (isLastRow(index + 1, spanCount, count ?: 0)) vSidePx else 0
        } else if (isLastRow(index + 1, spanCount, count ?: 0)) {
            //在最后一行
            outRect.top = vSpacePx
            outRect.bottom = vSidePx

        } else {
            outRect.top = vSpacePx
            outRect.bottom = 0
        }

        // Columns count from 1, and 0 marks the last one; for example, with 3 spans, index 0 gives
        // 1 and index 2 gives 0. Staggered items use spanIndex to decide first and last instead.
        val column = (index + 1) % spanCount
        //在第一列
        if ((type == -1 && column == 1) || type == 0) {
            outRect.left = hSidePx
            outRect.right = cellWidth - outRect.left

            // 在最后一列
        } else if ((type == -1 && column == 0) || type == spanCount - 1) {
            outRect.right = hSidePx
            outRect.left = cellWidth - outRect.right

            // 在中间
        } else {
            // Traced with the numbers above: column 1 stores right 0, so column 2 gets left 8 and
            // right 8, and the last column gets left 0 and right 16, which leaves an 8 px gap on
            // each side. If the previous column has nothing stored yet, this branch leaves the
            // offsets unset.
            if (null != mSpaceMap[column - 1]) {
                val leftSpace = mSpaceMap[column - 1]
                outRect.left = hSpacePx - (leftSpace ?: 0)
                outRect.right = cellWidth - outRect.left
            }
        }
        // Only the first value recorded for a column is kept.
        if (null == mSpaceMap[column]) {
            mSpaceMap[column] = outRect.right
        }
    }

    private fun isLastRow(pos: Int, spanCount: Int, childCount: Int): Boolean {
        val lastRowCount = childCount % spanCount //最后一行的Item数
        // With 7 items and 3 spans, lastRowCount is 1, so only position 7 is in the last row; with
        // 6 items the threshold is 3, so positions 4 to 6 are.
        return pos > childCount - if (lastRowCount != 0) lastRowCount else spanCount //是否是最后一行
    }
}
