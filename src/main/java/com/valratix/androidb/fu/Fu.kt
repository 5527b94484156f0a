/*
 * Fu holds the app-wide FuConfig and forwards it into Cu.init, turning each optional field into a
 * CuConfig.Builder call. Missing status handle classes fall back to FuStatusHandle and
 * FuAdapterStatusHandle, while other null fields are left unset on the builder. mainColor reads
 * null until init has been called.
 */
package com.valratix.androidb.fu

import com.valratix.androidb.cu.Cu
import com.valratix.androidb.cu.CuConfig
import com.valratix.androidb.fu.update.FuUpdateConfig
import com.valratix.androidb.fu.update.FuUpdateDialog

object Fu {

    private var config: FuConfig? = null

    val mainColor: Int?
        get() = config?.mainColor

    @JvmStatic
    fun init(config: FuConfig) {
        this.config = config
        Cu.init(
            CuConfig.Builder()
                .apply {
                    config.httpConfig?.let {
                        setHttpConfig(it)
                    }
                    setStatusHandleCls(config.statusHandleCls ?: FuStatusHandle::class.java)
                    setAdapterStatusHandleCls(config.adapterStatusHandleCls ?: FuAdapterStatusHandle::class.java)
                    config.refreshConfig?.let {
                        setRefreshConfig(it)
                    }
                    config.autoSizeConfig?.let {
                        setAutoSizeConfig(it)
                    }
                    setOpenConsole(config.openConsole)
                }
                .build()
        )
    }

    @JvmStatic
    fun showUpdateDialog(config: FuUpdateConfig) {
        // Each call builds a new dialog from the given config.
        FuUpdateDialog(config).show()
    }
}
