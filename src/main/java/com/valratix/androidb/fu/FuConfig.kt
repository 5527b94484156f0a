/*
 * An immutable settings bundle built through a nested Builder. Each setter stores one value and
 * returns the same builder for chaining. build() copies the builder's current values into a new
 * FuConfig through the private secondary constructor. A value that is never set stays null, except
 * openConsole, which defaults to false. Fu.init reads these fields to configure Cu.
 */
package com.valratix.androidb.fu

import com.valratix.androidb.cu.refresh.CommonRefreshUiConfig
import com.valratix.androidb.cu.size.CommonAutoSizeConfig
import com.valratix.androidb.cu.status.CommonAdapterStatusHandle
import com.valratix.androidb.cu.status.CommonStatusHandle
import com.valratix.androidb.mvvm.model.net.HttpConfig

/**
 * Both constructors are private, so code outside the class can only obtain an instance through
 * Builder.build().
 */
class FuConfig private constructor(
    val httpConfig: HttpConfig?,
    val statusHandleCls: Class<out CommonStatusHandle>?,
    val refreshConfig: CommonRefreshUiConfig?,
    val adapterStatusHandleCls: Class<out CommonAdapterStatusHandle>?,
    val autoSizeConfig: CommonAutoSizeConfig?,
    val openConsole: Boolean,
    val mainColor: Int?
) {

    private constructor(builder: Builder) : this(
        builder.httpConfig,
        builder.statusHandleCls,
        builder.refreshConfig,
        builder.adapterStatusHandleCls,
        builder.autoSizeConfig,
        builder.openConsole,
        builder.mainColor
    )

    class Builder {

        // The getters are public and the setters private, so the secondary constructor can read
        // the values while only the fluent setters change them.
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
        var openConsole: Boolean = false
            private set
        var mainColor: Int? = null
            private set


        fun setHttpConfig(config: HttpConfig) = apply { this.httpConfig = config }

        fun setStatusHandleCls(cls: Class<out CommonStatusHandle>) = apply { this.statusHandleCls = cls }

        fun setRefreshConfig(config: CommonRefreshUiConfig) = apply { this.refreshConfig = config }

        fun setAdapterStatusHandleCls(cls: Class<out CommonAdapterStatusHandle>) = apply { this.adapterStatusHandleCls = cls }

        fun setAutoSizeConfig(config: CommonAutoSizeConfig) = apply { this.autoSizeConfig = config }

        fun setOpenConsole(openConsole : Boolean) = apply { this.openConsole = openConsole }

        // FuAdapterStatusHandle passes this value to ContextCompat.getColor, which treats it as a
        // resource id.
        fun setMainColor(mainColor: Int) = apply { this.mainColor = mainColor }

        // A builder can be reused, and each build() captures the values set so far.
        fun build() = FuConfig(this)
    }
}
