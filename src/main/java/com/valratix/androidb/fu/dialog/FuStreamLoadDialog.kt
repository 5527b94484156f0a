/*
 * Shows a fixed-size dialog with determinate progress for a transfer tied to a Call, plus a cancel
 * button. The tip, progress and call live in fields, so setters can run before the view exists.
 * onViewCreated writes the stored tip and progress into the binding, and onDestroyView clears all
 * three. The cancel button cancels the stored Call. Cancelling the dialog itself notifies the
 * constructor callback instead.
 */
package com.valratix.androidb.fu.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.valratix.androidb.cu.CommonDialogFragment
import com.valratix.androidb.cu.utils.DensityUtils
import com.valratix.androidb.fu.Fu
import com.valratix.androidb.fu.databinding.LayoutFuStreamLoadBinding
import com.valratix.androidb.mvvm.model.call.Call
import com.valratix.androidb.mvvm.viewmodel.NulViewModel

class FuStreamLoadDialog(private val cancelListener: () -> Unit) : CommonDialogFragment<LayoutFuStreamLoadBinding, NulViewModel>() {

    private var mTipResId: Int? = null
    /**
     * Stays null when setCall is not called, and then the cancel button does nothing.
     */
    private var mCall: Call? = null
    private var mProgress = 0

    fun setCall(call: Call?) {
        mCall = call
    }

    fun setTip(tipId: Int) {
        mTipResId = tipId
        if (tipId > 0) {
            mBinding?.tvTip?.setText(tipId)
        }
    }

    fun updateProgress(progress: Int) {
        // Skips repeated values: two calls with 40 set the bar once. A first call with 0 is also
        // ignored, because mProgress starts at 0.
        if (mProgress == progress) {
            return
        }
        mProgress = progress
        mBinding?.progressBar?.setProgress(progress)
    }

    override fun onStart() {
        super.onStart()
        resize(DensityUtils.dp2px(WIDTH_DP), DensityUtils.dp2px(HEIGHT_DP))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mTipResId?.takeIf { it > 0 }?.let { mBinding?.tvTip?.setText(it) }

        Fu.mainColor?.let {
            // Passes an already resolved colour int, not a resource id.
            mBinding?.progressBar?.setSecondColor(ResourcesCompat.getColor(resources, it, null))
        }

        // Writes progress that arrived before the view existed.
        mBinding?.progressBar?.setProgress(mProgress)

        initEvent()
    }

    override fun addDataObserver(viewModel: NulViewModel) {
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Reset so that a later show starts with no call, zero progress and the layout's default
        // tip.
        mCall = null
        mProgress = 0
        mTipResId = null
    }

    private fun initEvent() {
        // Only cancels the call; it neither dismisses the dialog nor runs cancelListener.
        mBinding?.tvCancel?.setOnClickListener { _ ->
            mCall?.cancel()
        }
    }


    companion object {

        const val WIDTH_DP = 200f
        const val HEIGHT_DP = 200f
    }
}
