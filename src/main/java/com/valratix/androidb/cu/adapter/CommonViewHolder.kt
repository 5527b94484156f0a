/*
 * Holds a row view and its ViewBinding; the View-only constructor, used for the empty row, leaves
 * viewBinding null.
 */
package com.valratix.androidb.cu.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class CommonViewHolder<VB : ViewBinding> : RecyclerView.ViewHolder {

    var viewBinding: VB? = null

    constructor(itemView: View) : super(itemView)

    constructor(viewBinding: VB) : super(viewBinding.root) {
        this.viewBinding = viewBinding
    }

}
