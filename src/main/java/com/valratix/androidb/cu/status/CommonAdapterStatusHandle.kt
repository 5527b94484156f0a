package com.valratix.androidb.cu.status

import android.content.Context
import android.view.ViewGroup
import com.valratix.androidb.cu.adapter.CommonAdapterStatus
import com.valratix.androidb.cu.adapter.CommonQuickAdapter

/**
 * the class is description for process common adapter status handle
 */
abstract class CommonAdapterStatusHandle(protected val adapter: CommonQuickAdapter<*, *>) {

    /**
     * Every argument is nullable, so implementations must handle a null context, parent or status.
     */
    abstract fun onAdapterStatus(context: Context?, parent: ViewGroup?, status: CommonAdapterStatus?)

}
