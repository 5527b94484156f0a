/*
 * An abstract title bar container: the constructors read an optional title text and background
 * color from XML attributes, then init() applies the subclass's fitsSystemWindows choice and the
 * color, adds the subclass's title view and writes the text into getTitle(). Because init() runs
 * inside the superclass constructor, getTitleView() and getTitle() are called before any subclass
 * property initializers have run.
 */
package com.valratix.androidb.cu.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.valratix.androidb.cu.R

/**
 * Description: 通用标题栏View
 */
abstract class CommonTitleView : FrameLayout {

    private var titleText: String? = null
    private var titleBgColor: Int? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView)
        titleText = array.getString(R.styleable.CommonTitleView_title_text)
        // A missing attribute leaves titleBgColor null, so the background from the layout is
        // kept. The one-argument constructor also leaves it null.
        titleBgColor = if (array.hasValue(R.styleable.CommonTitleView_title_bg_color))
            array.getColor(R.styleable.CommonTitleView_title_bg_color, 0) else null
        array.recycle()
        init()
    }

    private fun init() {
        fitsSystemWindows = isFitsSystemWindows()
        titleBgColor?.let {
            setBackgroundColor(it)
        }
        addView(getTitleView())
        // When getTitle() returns null the text is not applied, and a missing title_text attribute
        // sets the TextView's text to null, which shows as empty.
        getTitle()?.text = titleText
    }

    protected abstract fun isFitsSystemWindows(): Boolean

    protected abstract fun getTitleView(): View
    abstract fun getBack(): View?
    /**
     * 获取标题文本控件
     * return null, 表示无需设置标题文本
     */
    abstract fun getTitle(): TextView?

}
