/*
 * Maps each adapter load status to the empty view the adapter shows. EMPTY, NO_NET and ERROR use
 * fixed layouts. LOAD inflates a progress layout and tints its bar with Fu.mainColor when one is
 * configured. Other statuses, and a null status, leave the adapter's current empty view in place.
 */
package com.valratix.androidb.fu

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.valratix.androidb.cu.adapter.CommonAdapterStatus
import com.valratix.androidb.cu.adapter.CommonQuickAdapter
import com.valratix.androidb.cu.status.CommonAdapterStatusHandle
import com.valratix.androidb.fu.databinding.LayoutFuAdapterLoadBinding

/**
 * Des: Adapter 加载状态处理
 */
class FuAdapterStatusHandle(adapter: CommonQuickAdapter<*, *>) : CommonAdapterStatusHandle(adapter) {

    override fun onAdapterStatus(context: Context?, parent: ViewGroup?, status: CommonAdapterStatus?) {
        when(status) {
            CommonAdapterStatus.EMPTY -> {
                adapter.setEmptyView(R.layout.layout_fu_adapter_empty)
            }

            CommonAdapterStatus.NO_NET -> {
                adapter.setEmptyView(R.layout.layout_fu_adapter_no_net)
            }

            CommonAdapterStatus.ERROR -> {
                adapter.setEmptyView(R.layout.layout_fu_adapter_error)
            }

            CommonAdapterStatus.LOAD -> {
                // Without a context, LOAD changes nothing and the previous empty view stays.
                context?.let {
                    // attachToRoot is false because setEmptyView attaches the root itself.
                    val binding = LayoutFuAdapterLoadBinding.inflate(LayoutInflater.from(context), parent, false)
                    // mainColor is treated as a color resource id and resolved against the
                    // context, not used as a raw ARGB value.
                    Fu.mainColor?.let { mainColor ->
                        val color = ContextCompat.getColor(context, mainColor)
                        // MULTIPLY scales each pixel of the indeterminate drawable by the color,
                        // and a null drawable skips the tint.
                        binding.progressBar.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
                    }
                    adapter.setEmptyView(binding.root)
                }
            }

            else ->{
                // 其他状态不显示,使用adapter 默认
            }
        }
    }
}
