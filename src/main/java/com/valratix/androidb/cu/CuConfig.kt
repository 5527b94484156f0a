/*
 * An immutable bundle of the settings that Cu.init consumes: a network config, status handler
 * classes, the refresh UI look, an auto-size config and a console switch. It is made only through
 * the nested Builder, whose setters each store one value and return the builder for chaining.
 * build passes the builder to the private secondary constructor, which copies the current values
 * into a new CuConfig. Any setting never set stays null, or false for the console.
 */
package com.valratix.androidb.cu

import com.valratix.androidb.cu.refresh.CommonRefreshUiConfig
import com.valratix.androidb.cu.size.CommonAutoSizeConfig
import com.valratix.androidb.cu.status.CommonAdapterStatusHandle
import com.valratix.androidb.cu.status.CommonStatusHandle
import com.valratix.androidb.mvvm.model.net.HttpConfig

/**
 * Both constructors are private, so Builder.build is the only way to obtain an instance.
 */
class CuConfig private constructor(
    val httpConfig: HttpConfig?,
    val statusHandleCls: Class<out CommonStatusHandle>?,
    val refreshConfig: CommonRefreshUiConfig?,
    val adapterStatusHandleCls: Class<out CommonAdapterStatusHandle>?,
    val autoSizeConfig: CommonAutoSizeConfig?,
    val openConsole: Boolean
) {

    private constructor(builder: Builder) : this(
        builder.httpConfig,
        builder.statusHandleCls,
        builder.refreshConfig,
        builder.adapterStatusHandleCls,
        builder.autoSizeConfig,
        builder.openConsole
    )

    /**
     * Properties can be read from outside but set only through the chaining methods. build reads
     * them at that moment, so later setter calls do not change a config already built, though the
     * referenced objects stay shared.
     */
    class Builder {
        var httpConfig: HttpConfig? = null
            private set
        var statusHandleCls: Class<out CommonStatusHandle>? = null
            private set
        var refreshConfig: CommonRefreshUiConfig? = null
            private set
        var adapterStatusHandleCls: Class<out CommonAdapterStatusHandle>? = null
            private set
        var autoSizeConfig: CommonAutoSizeConfig? = null
            private set
        // Defaults to false, so the console interceptor and the console stay off unless this is
        // enabled.
        var openConsole = false
            private set

        fun setHttpConfig(config: HttpConfig): Builder {
            this.httpConfig = config
            return this
        }

        fun setStatusHandleCls(cls: Class<out CommonStatusHandle>): Builder {
            this.statusHandleCls = cls
            return this
        }

        fun setRefreshConfig(config: CommonRefreshUiConfig): Builder {
            this.refreshConfig = config
            return this
        }

        fun setAdapterStatusHandleCls(cls: Class<out CommonAdapterStatusHandle>): Builder {
            this.adapterStatusHandleCls = cls
            return this
        }

        fun setAutoSizeConfig(config: CommonAutoSizeConfig): Builder {
            this.autoSizeConfig = config
            return this
        }

        fun setOpenConsole(openConsole: Boolean): Builder {
            this.openConsole = openConsole
            return this
        }

        fun build(): CuConfig {
            return CuConfig(this)
        }
    }
}
