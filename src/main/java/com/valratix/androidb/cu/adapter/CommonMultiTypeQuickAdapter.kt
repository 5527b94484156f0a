package com.valratix.androidb.cu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * CommonQuickAdapter for rows of several view types: the binding is chosen per view type, which
 * getItemType returns for each position.
 */
abstract class CommonMultiTypeQuickAdapter<D>(dataList: MutableList<D>?) :
    CommonQuickAdapter<ViewBinding, D>(dataList) {

    protected abstract fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<ViewBinding> {
        if (viewType == EMPTY_VIEW) return super.onCreateViewHolder(parent, viewType)
        return CommonViewHolder(initViewBinding(LayoutInflater.from(parent.context), parent, viewType))
    }
}
