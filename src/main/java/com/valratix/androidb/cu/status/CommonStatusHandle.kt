package com.valratix.androidb.cu.status

import androidx.fragment.app.FragmentManager

/**
 * the class is description for common network status handle
 */
abstract class CommonStatusHandle(protected val fragmentManager: FragmentManager) : CommonStatusCallback {

    /**
     * True once the host is destroyed. Fragment transactions on that manager then fail.
     */
    fun isFragmentManagerDestroy(): Boolean {
        return fragmentManager.isDestroyed
    }
}
