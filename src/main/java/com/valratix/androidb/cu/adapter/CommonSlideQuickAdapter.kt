package com.valratix.androidb.cu.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CommonSlideQuickAdapter<VB : ViewBinding, D>(dataList: MutableList<D>?) : CommonQuickAdapter<VB, D>(dataList),
    CommonItemSlideHelper.Callback {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A new touch listener is added on every attach; this adapter is its callback.
        recyclerView.addOnItemTouchListener(CommonItemSlideHelper(recyclerView.context, this))
    }

}
