package com.valratix.androidb.mvvm.view.ui

import androidx.fragment.app.DialogFragment

/**
 * description:DialogFragment基类
 */
open class BaseDialogFragment : DialogFragment() {

    /**
     * False until the dialog has been created and shown.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true
}
