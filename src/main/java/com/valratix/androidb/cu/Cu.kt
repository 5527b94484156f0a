/*
 * Holds the app-wide configuration and applies it. init stores a CuConfig, sets up the network
 * client and the pull-to-refresh header and footer defaults, and can also open a console. The two
 * status handle factories build handlers by reflection from classes stored in that config, each
 * through a public one-argument constructor. They return null until init has run, or when no class
 * was set. Calling init again replaces the stored config and runs every step again.
 */
package com.valratix.androidb.cu

import androidx.fragment.app.FragmentManager

import com.valratix.androidb.cu.adapter.CommonQuickAdapter
import com.valratix.androidb.cu.console.ConsoleActivityLifecycle
import com.valratix.androidb.cu.console.ConsoleImpl
import com.valratix.androidb.cu.console.ConsoleInterceptor
import com.valratix.androidb.cu.refresh.CommonRefreshUiConfig
import com.valratix.androidb.cu.size.CommonAutoSizeConfig
import com.valratix.androidb.cu.status.CommonAdapterStatusHandle
import com.valratix.androidb.cu.status.CommonStatusHandle
import com.valratix.androidb.mvvm.BaseApplication
import com.valratix.androidb.mvvm.model.net.RetrofitManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import java.lang.reflect.InvocationTargetException

object Cu {

    /**
     * Null until init is called, and every getter and factory here reads it, so they yield null
     * before then.
     */
    private var config: CuConfig? = null

    @JvmStatic
    fun newStatusHandle(fragmentManager: FragmentManager): CommonStatusHandle? {
        config?.statusHandleCls?.let {
            // getConstructor matches only a public constructor whose single parameter type is
            // exactly FragmentManager; when none exists it throws NoSuchMethodException.
            val constructor = it.getConstructor(FragmentManager::class.java)
            return constructor?.newInstance(fragmentManager)
        }
        return null
    }

    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun newAdapterStatusHandle(adapter: CommonQuickAdapter<*, *>): CommonAdapterStatusHandle? {
        config?.adapterStatusHandleCls?.let {
            // The parameter type must be CommonQuickAdapter itself for the lookup to match; a
            // missing constructor throws NoSuchMethodException, as declared above.
            val constructor = it.getConstructor(CommonQuickAdapter::class.java)
            return constructor?.newInstance(adapter)
        }
        return null
    }

    @JvmStatic
    fun getAutoSizeConfig(): CommonAutoSizeConfig? {
        return config?.autoSizeConfig
    }

    @JvmStatic
    fun init(config: CuConfig) {
        this.config = config
        // The console interceptor is added to the HTTP config before RetrofitManager is
        // initialised with it, so this order matters. With no httpConfig, network setup is skipped
        // even when the console is on.
        if (config.httpConfig != null) {
            if (config.openConsole) {
                config.httpConfig.interceptor.add(ConsoleInterceptor())
            }
            RetrofitManager.getInstance().init(config.httpConfig)
        }
        initRefresh(config.refreshConfig)
        if (config.openConsole) {
            // If BaseApplication.application is still null, the lifecycle callbacks are not
            // registered and the console is not opened.
            BaseApplication.application?.let {
                it.registerActivityLifecycleCallbacks(ConsoleActivityLifecycle())
                ConsoleImpl.getInstance().openConsole(it.applicationContext)
            }
        }
    }

    @JvmStatic
    fun initRefresh(config: CommonRefreshUiConfig?) {
        // Both creators are static defaults on SmartRefreshLayout, so they affect layouts created
        // after this call. The lambdas capture config and read it each time a header or footer is
        // built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { c, refreshLayout ->
            val header = ClassicsHeader(c)
            if (config != null) {
                // Colours are set only as a pair; for example, a 0 for either id skips the call
                // and keeps the library's colours. Each size below is likewise applied only when
                // positive.
                if (config.headBgColorId > 0 && config.headTextColorId > 0) {
                    refreshLayout.setPrimaryColorsId(config.headBgColorId, config.headTextColorId)
                }
                if (config.headerHeightDp > 0F) {
                    refreshLayout.setHeaderHeight(config.headerHeightDp)
                }
                // Unlike the sizes, the last-time flag is applied whenever a config exists,
                // including when it is false.
                header.setEnableLastTime(config.headEnableLastTime)
                if (config.headTitleTextSizeSp > 0F) {
                    header.setTextSizeTitle(config.headTitleTextSizeSp)
                }
                if (config.headTimeTextSizeSp > 0F) {
                    header.setTextSizeTime(config.headTimeTextSizeSp)
                }
                if (config.headDrawableSizeDp > 0F) {
                    header.setDrawableSize(config.headDrawableSizeDp)
                }
            }
            return@setDefaultRefreshHeaderCreator header
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { c, refreshLayout ->
            val footer = ClassicsFooter(c)
            if (config != null) {
                if (config.footerHeightDp > 0F) {
                    refreshLayout.setFooterHeight(config.footerHeightDp)
                }
                if (config.footerTitleTextSizeSp > 0F) {
                    footer.setTextSizeTitle(config.footerTitleTextSizeSp)
                }
                if (config.footerDrawableSizeDp > 0F) {
                    footer.setDrawableSize(config.footerDrawableSizeDp)
                }
            }
            return@setDefaultRefreshFooterCreator footer
        }
    }
}
