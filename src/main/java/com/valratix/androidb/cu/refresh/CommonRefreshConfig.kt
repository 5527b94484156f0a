/*
 * Holds four on/off switches for pull-to-refresh and load-more behaviour. Callers chain the
 * Builder setters, each of which returns the same Builder, and then call build(), which hands the
 * Builder to the private constructor so init copies its current values. The built object's
 * properties are vals, so later changes to the Builder don't reach a config that is already built.
 */
package com.valratix.androidb.cu.refresh

/**
 * the class is description for refresh view model config
 */
class CommonRefreshConfig private constructor(builder: Builder) {

    // 是否开启下拉刷新功能, 默认：开启
    val enableRefresh: Boolean

    // 是否开启上拉加载更多功能，默认：关闭
    val enableLoadMore: Boolean

    // 是否自动加载更多功能，默认：开启
    val enableAutoLoadMore: Boolean

    // 是否显示数据已加载完成信息，默认：开启
    val showNoMoreData: Boolean

    init {
        enableRefresh = builder.enableRefresh
        enableLoadMore = builder.enableLoadMore
        enableAutoLoadMore = builder.enableAutoLoadMore
        showNoMoreData = builder.showNoMoreData
    }

    class Builder {
        /**
         * Defaults are refresh on, load more off, auto load more on and the no-more-data message
         * shown, so a Builder with no setters called builds exactly these.
         */
        var enableRefresh = true
            private set
        var enableLoadMore = false
            private set
        var enableAutoLoadMore = true
            private set
        var showNoMoreData = true
            private set

        /**
         * 设置是否开启下拉刷新功能
         * @param enable 是：开启，反之：不开启
         */
        fun setEnableRefresh(enable: Boolean): Builder {
            enableRefresh = enable
            return this
        }

        /**
         * 设置是否开始加载更多功能
         * @param enable 是：开启，反之：不开启
         */
        fun setEnableLoadMore(enable: Boolean): Builder {
            enableLoadMore = enable
            return this
        }

        /**
         * 设置是否自动加载更多，默认：自动加载
         * @param enable 是：自动加载，反之：手动以点击的形式实现加载更多功能
         */
        fun setEnableAutoLoadMore(enable: Boolean): Builder {
            enableAutoLoadMore = enable
            return this
        }

        /**
         * 设置是否显示"数据已加载完成"提示信息，默认：是
         * @param show 是：显示，反之：不显示
         */
        fun setShowNoMoreData(show: Boolean): Builder {
            showNoMoreData = show
            return this
        }

        fun build(): CommonRefreshConfig {
            // Each call makes a new config from the Builder's values at that moment, so one
            // Builder can build several configs.
            return CommonRefreshConfig(this)
        }
    }

}
