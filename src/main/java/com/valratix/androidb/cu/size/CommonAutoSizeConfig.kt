/*
 * Holds the screen-adaptation basis: whether sizing follows the screen width or height, and the
 * reference width and height in dp. Builder starts from values compiled into BuildConfig, with
 * width as the basis. Chained setters override these values, and build() passes the Builder to the
 * private constructor, whose init copies the current values into read-only properties.
 */
package com.valratix.androidb.cu.size

import com.valratix.androidb.cu.BuildConfig

/**
 * the class is description for auto size config
 */
class CommonAutoSizeConfig private constructor(builder: Builder) {

    // 是否以宽度为基准
    val isBaseOnWidth: Boolean

    // 基准自适应宽度
    val autoSizeWidthDp: Float

    // 基准自适应高度
    val autoSizeHeightDp: Float

    init {
        isBaseOnWidth = builder.isBaseOnWidth
        autoSizeWidthDp = builder.autoSizeWidthDp
        autoSizeHeightDp = builder.autoSizeHeightDp
    }

    class Builder {
        var isBaseOnWidth = true
            private set
        /**
         * toFloat() converts the BuildConfig value so this property's inferred type is Float,
         * which matches the parameter of setAutoSizeWidth.
         */
        var autoSizeWidthDp = BuildConfig.AUTO_SIZE_WIDTH.toFloat()
            private set
        var autoSizeHeightDp = BuildConfig.AUTO_SIZE_HEIGHT.toFloat()
            private set

        /**
         * 设置适配方式是否是以屏幕宽度为基准，默认：是
         * @param isBaseOnWidth 是：以宽度为基准，反之：以高度为基准
         */
        fun setBaseOnWidth(isBaseOnWidth: Boolean): Builder {
            this.isBaseOnWidth = isBaseOnWidth
            return this
        }

        /**
         * 设置适配的宽度尺寸，以dp为单位
         * @param autoSizeWidthDp 宽度dp
         */
        fun setAutoSizeWidth(autoSizeWidthDp: Float): Builder {
            this.autoSizeWidthDp = autoSizeWidthDp
            return this
        }

        /**
         * 设置适配的高度尺寸，以dp为单位
         * @param autoSizeHeightDp 高度dp
         */
        fun setAutoSizeHeight(autoSizeHeightDp: Float): Builder {
            this.autoSizeHeightDp = autoSizeHeightDp
            return this
        }

        fun build(): CommonAutoSizeConfig {
            return CommonAutoSizeConfig(this)
        }
    }

}
