/*
 * Shows short or long toasts through one shared Toast held in mToast. The first call creates it
 * from the application context. Later calls reuse it, replacing its text and duration before
 * showing, so repeated calls update a single toast instead of building a new one each time.
 * Nothing is shown while BaseApplication.application is null.
 */
package com.valratix.androidb.cu.utils

import android.widget.Toast
import com.valratix.androidb.mvvm.BaseApplication

object ToastUtils {

    /**
     * Created lazily by whichever show method runs first and never cleared, so it keeps the
     * application context it was made with. All four methods share it, which is why each one
     * resets the duration.
     */
    private var mToast: Toast? = null


    @JvmStatic
    fun showShortToast(msg: String) {
        val app = BaseApplication.application
        app?.let {
            if (mToast == null) {
                mToast = Toast.makeText(it, msg, Toast.LENGTH_SHORT)
            } else {
                mToast?.setText(msg)
                mToast?.setDuration(Toast.LENGTH_SHORT)
            }
            mToast?.show()
        }
    }

    @JvmStatic
    fun showShortToast(msgId: Int) {
        val app = BaseApplication.application
        app?.let {
            if (mToast == null) {
                mToast = Toast.makeText(it, msgId, Toast.LENGTH_SHORT)
            } else {
                mToast?.setText(msgId)
                mToast?.setDuration(Toast.LENGTH_SHORT)
            }
            mToast?.show()
        }
    }

    @JvmStatic
    fun showLongToast(msg: String) {
        val app = BaseApplication.application
        app?.let {
            if (mToast == null) {
                mToast = Toast.makeText(it, msg, Toast.LENGTH_LONG)
            } else {
                mToast?.setText(msg)
                mToast?.setDuration(Toast.LENGTH_LONG)
            }
            mToast?.show()
        }
    }

    @JvmStatic
    fun showLongToast(msgId: Int) {
        val app = BaseApplication.application
        app?.let {
            if (mToast == null) {
                mToast = Toast.makeText(it, msgId, Toast.LENGTH_LONG)
            } else {
                mToast?.setText(msgId)
                mToast?.setDuration(Toast.LENGTH_LONG)
            }
            mToast?.show()
        }
    }

}
