/*
 * Draws a square ring-shaped progress indicator: a full background circle in one color, an arc in
 * a second color that sweeps clockwise from the top in proportion to progress, and the rounded
 * percentage as centered text. The colors, ring thickness and text style come from XML attributes
 * when a context is given, and from the companion defaults otherwise. init() then copies them into
 * two Paint objects. onMeasure forces a square, onDraw works out center and radius from the
 * measured width, and setProgress clamps the value to 0..100 and asks for a redraw.
 */
package com.valratix.androidb.fu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.valratix.androidb.cu.utils.DensityUtils
import com.valratix.androidb.fu.R
import java.util.Locale

/*
自定义环形进度条稍微比自定义普通view稍微复杂一点，需要熟悉几个知识点：
1. 了解绘制圆形的API（不熟悉没有关系，掌握思路即可）
2. 自定义属性（这里包括了从attrs.xml里定义属性到自定义view中提取，并得到通过TypeArray结合styleable得到某个特定属性值）
 */
class FuCircleProgressBar(context: Context?, attrs: AttributeSet?, defStyle: Int) : View(context, attrs, defStyle) {

    /**
     * Both secondary constructors delegate to the three-argument one, so code-created and
     * XML-inflated views share the same attribute reading in init.
     */
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    private val circlePaint: Paint = Paint() // 画笔对象
    private val textPaint: Paint = Paint()   // 文字画笔对象
    private var firstColor = DEFAULT_FIRST_COLOR // 初始圆环的颜色
    private var secondColor = DEFAULT_SECOND_COLOR // 圆弧的颜色
    /**
     * The default is 6dp converted to pixels; an XML circleWidth, already in pixels, replaces it.
     */
    private var circleWidth = DensityUtils.dp2px(DEFAULT_CIRCLE_WIDTH).toFloat() // 圆环的宽度
    private var percentTextColor = Color.BLACK // 百分比文字颜色
    private var percentTextSize = DensityUtils.dp2px(DEFAULT_PERCENT_TEXT_SIZE).toFloat() // 百分比文字大小
    /**
     * setProgress keeps this within MIN_PROGRESS_VALUE..MAX_PROGRESS_VALUE.
     */
    private var currentProgressValue = 0 // 当前进度
    init {
        // With a null context the attribute read is skipped and the field defaults stay.
        if (context != null) {
            // attrs is the attributes passed to the constructor of our custom progress bar. They will be in xml and need to be declared in res/values/attrs.xml first.
            //把刚才attrs.xml文件中定义好的一组自定义属性添加到View中，值封装到typedArray里面
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.FuCircleProgressBar)
            //根据不同属性，获取属性值
            firstColor = attributes.getColor(R.styleable.FuCircleProgressBar_firstColor, DEFAULT_FIRST_COLOR)
            secondColor = attributes.getColor(R.styleable.FuCircleProgressBar_secondColor, DEFAULT_SECOND_COLOR)
            // getDimension returns pixels and falls back to the dp-converted value the field
            // already holds.
            circleWidth = attributes.getDimension(R.styleable.FuCircleProgressBar_circleWidth, circleWidth)
            percentTextColor = attributes.getColor(R.styleable.FuCircleProgressBar_percentTextColor, Color.BLACK)
            percentTextSize = attributes.getDimension(R.styleable.FuCircleProgressBar_percentTextSize, percentTextSize)
            //回收typedArray
            attributes.recycle()
        }
        // This must come after the attribute reads, because it copies circleWidth and the text
        // color and size into the paints; the two ring colors are applied later, on each draw.
        init()
    }

    // 初始化画笔对象等
    private fun init() {
        circlePaint.isAntiAlias = true // true:抗锯齿处理
        circlePaint.isDither = true // true:防抖动
        circlePaint.style = Paint.Style.STROKE // 画笔样式圆弧
        circlePaint.strokeWidth = circleWidth // 画笔宽度
        // Round caps stretch each end of a non-empty arc by half the stroke width past its sweep.
        circlePaint.strokeCap = Paint.Cap.ROUND // 笔触墨水渐变类型
        textPaint.isAntiAlias = true
        textPaint.isDither = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = percentTextColor
        textPaint.textSize = percentTextSize
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 获取宽度测量规则，此方法返回的是 EXACTLY,AT_MOST,UNSPECIFIED.不需要对AT_MOST作特殊处理，因为此customBlueToothProgress的布局长宽是确定的。
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // 获取高度测量规则
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        // View是方形的，需要保证View的长宽一致，为长宽中的较小数值。
        val minSize = width.coerceAtMost(height)
        // A 300x200 spec gives a 200x200 view; onDraw relies on this by using width as both the x
        // and y center.
        setMeasuredDimension(minSize, minSize)  // 设置View的宽高
    }

    override fun onDraw(canvas: Canvas) {
        val center = width.toFloat() / 2  // 获取圆心的x坐标，getWidth()方法需要在measure执行过后才能拿到有效值
        // The stroke is centered on the path, so half its width is subtracted to keep it inside
        // the view: width 200 and stroke 12 give center 100 and radius 94, with the outer edge at
        // 100.
        val radius = center - circleWidth / 2 // 圆环半径
        drawCircle(canvas, center, radius)  // 绘制圆弧
        drawText(canvas, center)    // 绘制文字
    }

    // 绘制圆环
    private fun drawCircle(canvas: Canvas?, center: Float, radius: Float) {
        if (null != canvas) {
            circlePaint.color = firstColor
            // The style is reset on every draw because this one paint serves both the circle and
            // the arc.
            circlePaint.style = Paint.Style.STROKE
            canvas.drawCircle(center, center, radius, circlePaint)  // 开始画圆
            // 用于定义的圆弧的形状和大小的界限
            val oval = RectF(center - radius, center - radius, center + radius, center + radius)
            circlePaint.color = secondColor
            // The arc starts at -90 degrees (12 o'clock) and sweeps clockwise; progress 25 gives
            // 25*360/100 = 90 degrees, ending at 3 o'clock. useCenter is false, so only the
            // stroked arc is drawn.
            canvas.drawArc(oval, -90F, currentProgressValue * 360F / MAX_PROGRESS_VALUE, false, circlePaint) // 根据进度画圆弧
        }
    }

    // 绘制文字
    private fun drawText(canvas: Canvas?, center: Float) {
        if (null != canvas) {
            // Progress 37 gives 37.0, which "%.0f" formats as "37%".
            val percent = currentProgressValue * 100F / MAX_PROGRESS_VALUE  // 获取当前进度百分比
            var text = String.format(Locale.CHINESE, "%.0f", percent) + "%"  // 获取到完整的百分比字符串
            var textRect = Rect()  // 获取文字的大小
            textPaint.getTextBounds(text, 0, text.length, textRect)
            // top is negative and bottom positive relative to the baseline. With top -15 and
            // bottom 4, the baseline sits at center + 19/2 - 4 = center + 5.5, which centers the
            // glyph box vertically.
            val fontMetricsInt = textPaint.fontMetricsInt
            // 四线三格, baseline是用于手写汉字的四线格中具体到哪一格的。文字的baseline的y坐标就是指从abcd中的哪一条线开始写字，
            // 我们的文字居中绘制时，y轴方向的中心坐标 + 1/2 字体的高度 - bottom字体的绘制区域的下边距离baseline的距离。
            val baseLine = center + (fontMetricsInt.bottom - fontMetricsInt.top) / 2F - fontMetricsInt.bottom
            // CENTER_OFFSET是文字水平方向的修正值
            canvas.drawText(text, center + CENTER_OFFSET, baseLine, textPaint)
        }
    }

    /**
     * The paint is updated at once; the radius picks up the new width on the next onDraw.
     */
    fun setCircleWidth(circleWidth: Float) {
        this.circleWidth = circleWidth
        circlePaint.strokeWidth = circleWidth
    }

    /**
     * Only stored; drawCircle applies it to the paint on the next draw.
     */
    fun setFirstColor(firstColor: Int) {
        this.firstColor = firstColor
    }

    fun setSecondColor(secondColor: Int) {
        this.secondColor = secondColor
    }

    /**
     * The paint is updated directly, because init is not run again.
     */
    fun setPercentTextColor(textColor: Int) {
        this.percentTextColor = textColor
        textPaint.color = textColor
    }

    fun setPercentTextSize(textSize: Float) {
        this.percentTextSize = textSize
        textPaint.textSize = textSize
    }

    /**
     * Out-of-range input is clamped, for example -5 to 0 and 150 to 100; invalidate then schedules
     * onDraw with the new value.
     */
    fun setProgress(progress: Int) {
        currentProgressValue = when {
            progress < MIN_PROGRESS_VALUE -> MIN_PROGRESS_VALUE
            progress > MAX_PROGRESS_VALUE -> MAX_PROGRESS_VALUE
            else -> progress
        }
        invalidate()
    }

    companion object {
        /**
         * This is the denominator for both the arc sweep and the percentage text.
         */
        const val MAX_PROGRESS_VALUE = 100 // 进度条最大进度
        const val MIN_PROGRESS_VALUE = 0 // 进度条开始进度
        const val DEFAULT_CIRCLE_WIDTH = 6F // 进度环的粗细
        const val DEFAULT_PERCENT_TEXT_SIZE = 13F // 百分比文字大小
        const val DEFAULT_FIRST_COLOR = Color.LTGRAY
        const val DEFAULT_SECOND_COLOR = Color.BLUE
        /**
         * Added to the x coordinate in pixels, so the text is shifted 2px to the right.
         */
        const val CENTER_OFFSET = 2F  // 文字中心偏移
    }

}
