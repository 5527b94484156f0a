/*
 * Shows a fixed-size, indeterminate loading dialog with an optional tip text and a spinner tinted
 * by Fu.mainColor, and tells the caller when it is cancelled. setDialogTip may run before or after
 * the view exists. The id is stored in mTipResId, written to the binding at once when possible,
 * and written again in onViewCreated. onCancel passes the event to the constructor's callback.
 */
package com.valratix.androidb.fu.dialog

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.valratix.androidb.cu.CommonDialogFragment
import com.valratix.androidb.cu.utils.DensityUtils
import com.valratix.androidb.fu.Fu
import com.valratix.androidb.fu.databinding.LayoutFuNetLoadBinding
import com.valratix.androidb.mvvm.viewmodel.NulViewModel

class FuNetLoadDialog(private val cancelListener: () -> Unit) : CommonDialogFragment<LayoutFuNetLoadBinding, NulViewModel>() {

    /**
     * Null until setDialogTip runs; only positive ids are applied, so 0 or a negative id keeps the
     * layout's own tip.
     */
    private var mTipResId: Int? = null

    companion object {

        const val WIDTH_DP = 150f
        const val HEIGHT_DP = 150f
    }

    fun setDialogTip(tipResId: Int) {
        mTipResId = tipResId
        if (tipResId > 0) {
            // When mBinding is null the id is only stored here and applied later in onViewCreated.
            mBinding?.tvTip?.setText(tipResId)
        }
    }

    override fun onStart() {
        super.onStart()
        // Converted from 150 dp on every start, so the pixel size follows the device density.
        val width = DensityUtils.dp2px(WIDTH_DP)
        val height = DensityUtils.dp2px(HEIGHT_DP)
        resize(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { context ->
            Fu.mainColor?.let {
                val mainColor = ContextCompat.getColor(context, it)
                // MULTIPLY multiplies the drawable's colours by mainColor, which tints the spinner
                // and keeps its alpha shape.
                mBinding?.progressBar?.indeterminateDrawable
                    ?.colorFilter = PorterDuffColorFilter(mainColor, PorterDuff.Mode.MULTIPLY)
            }
        }

        mTipResId?.let {
            if (it > 0) {
                mBinding?.tvTip?.setText(it)
            }
        }
    }

    override fun addDataObserver(viewModel: NulViewModel) {

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only when the dialog is cancelled, as by back press or touching outside, and not on
        // a plain dismiss().
        cancelListener()
    }
}
