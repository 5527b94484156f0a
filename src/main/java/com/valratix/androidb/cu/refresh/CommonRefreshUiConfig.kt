package com.valratix.androidb.cu.refresh

/**
 * the class is description for refresh view ui config
 */
class CommonRefreshUiConfig private constructor(builder: Builder) {

    // header background color id
    val headBgColorId: Int

    // header text color id
    val headTextColorId: Int

    // header height
    val headerHeightDp: Float

    // footer height
    val footerHeightDp: Float

    // header title text size
    val headTitleTextSizeSp: Float

    // header enable last time(true: 显示刷新时间戳， false: 不显示)
    val headEnableLastTime: Boolean

    // header time text size
    val headTimeTextSizeSp: Float

    // header drawable size
    val headDrawableSizeDp: Float

    // footer title text size
    val footerTitleTextSizeSp: Float

    // footer drawable size
    val footerDrawableSizeDp: Float

    /**
     * All fields are copied once at construction, so the built config does not follow later
     * changes to the Builder.
     */
    init {
        headBgColorId = builder.headBgColorId
        headTextColorId = builder.headTextColorId
        headerHeightDp = builder.headerHeightDp
        footerHeightDp = builder.footerHeightDp
        headTitleTextSizeSp = builder.headTitleTextSizeSp
        headEnableLastTime = builder.headEnableLastTime
        headTimeTextSizeSp = builder.headTimeTextSizeSp
        headDrawableSizeDp = builder.headDrawableSizeDp
        footerTitleTextSizeSp = builder.footerTitleTextSizeSp
        footerDrawableSizeDp = builder.footerDrawableSizeDp
    }

    /**
     * Every numeric field starts at -1 and keeps it until its setter is called. No setter checks
     * its range, so zero or negative values reach the built config unchanged.
     */
    class Builder {
        /**
         * The two color ids share the same -1 default as the sizes. Any non-negative value passed
         * in is stored as is.
         */
        var headBgColorId: Int = -1
            private set
        var headTextColorId: Int = -1
            private set
        /**
         * Heights and drawable sizes are kept in dp and text sizes in sp. Nothing here converts
         * them to pixels.
         */
        var headerHeightDp: Float = -1.0f
            private set
        var footerHeightDp: Float = -1.0f
            private set
        var headTitleTextSizeSp: Float = -1.0f
            private set
        /**
         * The timestamp is hidden by default. headTimeTextSizeSp is stored either way, even when
         * this stays false.
         */
        var headEnableLastTime: Boolean = false
            private set
        var headTimeTextSizeSp: Float = -1.0f
            private set
        var headDrawableSizeDp: Float = -1.0f
            private set
        var footerTitleTextSizeSp: Float = -1.0f
            private set
        var footerDrawableSizeDp: Float = -1.0f
            private set

        /**
         * 设置头部背景颜色
         * @param headBgColorId 背景颜色值
         */
        fun setHeadBgColorId(headBgColorId: Int): Builder {
            this.headBgColorId = headBgColorId
            return this
        }

        /**
         * 设置头部字体颜色
         * @param headTextColorId 字体颜色值
         */
        fun setHeadTextColorId(headTextColorId: Int): Builder {
            this.headTextColorId = headTextColorId
            return this
        }

        /**
         * 设置头部高度，以dp为单位
         * @param headerHeightDp 高度
         */
        fun setHeaderHeight(headerHeightDp: Float): Builder {
            this.headerHeightDp = headerHeightDp
            return this
        }

        /**
         * 设置底部高度，以dp为单位
         * @param footerHeightDp 高度
         */
        fun setFooterHeight(footerHeightDp: Float): Builder {
            this.footerHeightDp = footerHeightDp
            return this
        }

        /**
         * 设置头部标题文本大小，以sp为单位
         * @param headTitleTextSizeSp 大小
         */
        fun setHeadTitleTextSizeSp(headTitleTextSizeSp: Float): Builder {
            this.headTitleTextSizeSp = headTitleTextSizeSp
            return this
        }

        /**
         * 设置头部是否显示刷新时间戳，默认：不显示
         * @param headEnableLastTime 是：显示，反之：不显示
         */
        fun setHeadEnableLastTime(headEnableLastTime: Boolean): Builder {
            this.headEnableLastTime = headEnableLastTime
            return this
        }

        /**
         * 设置头部刷新时间戳文本大小，以sp为单位
         * @param headTimeTextSizeSp 大小
         */
        fun setHeadTimeTextSizeSp(headTimeTextSizeSp: Float): Builder {
            this.headTimeTextSizeSp = headTimeTextSizeSp
            return this
        }

        /**
         * 设置头部图标大小，以dp为单位
         * @param headDrawableSizeDp 宽高
         */
        fun setHeadDrawableSizeDp(headDrawableSizeDp: Float): Builder {
            this.headDrawableSizeDp = headDrawableSizeDp
            return this
        }

        /**
         * 设置底部文本大小，以sp为单位
         * @param footerTitleTextSizeSp 大小
         */
        fun setFooterTitleTextSizeSp(footerTitleTextSizeSp: Float): Builder {
            this.footerTitleTextSizeSp = footerTitleTextSizeSp
            return this
        }

        /**
         * 设置底部图标大小，以dp为单位
         * @param footerDrawableSizeDp 大小
         */
        fun setFooterDrawableSizeDp(footerDrawableSizeDp: Float): Builder {
            this.footerDrawableSizeDp = footerDrawableSizeDp
            return this
        }

        /**
         * Each call builds a new config from the Builder's current values. Fields that were never
         * set stay at -1.
         */
        fun build(): CommonRefreshUiConfig {
            return CommonRefreshUiConfig(this)
        }
    }

}
