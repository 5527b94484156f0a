/*
 * Installs one CommonItemSlideHelper touch listener, with this adapter as its Callback, on each
 * RecyclerView the adapter attaches to. A map keeps the helpers, so detaching removes exactly that
 * RecyclerView's listener.
 */
package com.valratix.androidb.cu.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CommonSlideQuickAdapter<VB : ViewBinding, D>(dataList: MutableList<D>?) : CommonQuickAdapter<VB, D>(dataList),
    CommonItemSlideHelper.Callback {

    private val slideHelpers = mutableMapOf<RecyclerView, CommonItemSlideHelper>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val helper = CommonItemSlideHelper(recyclerView.context, this)
        // put returns any earlier helper for this RecyclerView, which is removed so repeated
        // attaches don't stack listeners.
        slideHelpers.put(recyclerView, helper)?.let { recyclerView.removeOnItemTouchListener(it) }
        recyclerView.addOnItemTouchListener(helper)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        slideHelpers.remove(recyclerView)?.let { recyclerView.removeOnItemTouchListener(it) }
    }

}
