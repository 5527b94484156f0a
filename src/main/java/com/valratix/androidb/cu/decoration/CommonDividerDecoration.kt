/*
 * Draws a divider after each RecyclerView item. DIVIDER_VERTICAL puts a horizontal line under each
 * item, and DIVIDER_HORIZONTAL puts a vertical line to its right. getItemOffsets reserves a strip
 * as thick as the drawable's intrinsic height or width, and onDraw paints the divider inside that
 * strip. Both rely on the drawable set by init, which every constructor calls. Orientation values
 * other than 1 and 2 reserve no space and draw nothing.
 */
package com.valratix.androidb.cu.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class CommonDividerDecoration : RecyclerView.ItemDecoration {
    companion object {
        const val DIVIDER_VERTICAL = 1
        const val DIVIDER_HORIZONTAL = 2
    }

    private var mContext: Context? = null
    private lateinit var mDivider: Drawable
    private var mOrientation = DIVIDER_VERTICAL
    private val mBounds = Rect()

    private var mInsetLeft = 0
    private var mInsetRight = 0

    /**
     * Builds a solid-colour divider whose thickness is size pixels; the -1 leaves the other
     * dimension without an intrinsic size, so the line stretches to the bounds given at draw time.
     */
    constructor(context: Context, orientation: Int, color: Int, size: Int) {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        if (DIVIDER_VERTICAL == orientation) {
            drawable.setSize(-1, size)
        } else if (DIVIDER_HORIZONTAL == orientation) {
            drawable.setSize(size, -1)
        }
        init(context, orientation, drawable)
    }

    /**
     * The drawable's intrinsic height (vertical mode) or width (horizontal mode) sets the
     * divider's thickness, so it must report one.
     */
    constructor(context: Context, orientation: Int, drawable: Drawable) {
        init(context, orientation, drawable)
    }

    private fun init(context: Context, orientation: Int, divider: Drawable) {
        mContext = context
        mOrientation = orientation
        mDivider = divider
    }

    /**
     * Insets are used only by drawVertical, and only when at least one of them is positive; for
     * example, setInset(16, 0) on a 400 px wide list with no padding draws from x=16 to x=400.
     */
    fun setInset(insetLeft: Int, insetRight: Int) {
        mInsetLeft = insetLeft
        mInsetRight = insetRight
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        // When clipToPadding is set, the divider spans only the space between the paddings, and
        // the canvas is clipped so dividers of partly scrolled items do not paint over the
        // padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        var i = 0
        // The loop stops before the last attached child, so that child gets no divider painted
        // even though getItemOffsets reserved room for it.
        val childSize = parent.childCount - 1
        while (i < childSize) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // Decorated bounds include the reserved strip, so the divider fills it exactly; adding
            // translationY keeps it with the item while it animates. For example, with bottom 300
            // and a height of 2, it covers 298 to 300.
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            val top = bottom - mDivider.intrinsicHeight
            if (mInsetLeft <= 0 && mInsetRight <= 0) {
                mDivider.setBounds(left, top, right, bottom)
            } else {
                mDivider.setBounds(left + mInsetLeft, top, right - mInsetRight, bottom)
            }
            mDivider.draw(canvas)
            i++
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        var i = 0
        val childSize = parent.childCount - 1
        while (i < childSize) {
            val child = parent.getChildAt(i)
            // Goes through the layout manager, so this throws if the RecyclerView has none.
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, mBounds)
            // This mirrors drawVertical on the x axis: with right 200 and a width of 2, the
            // divider covers 198 to 200.
            val right = mBounds.right + child.translationX.roundToInt()
            val left = right - mDivider.intrinsicWidth
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(canvas)
            i++
        }
        canvas.restore()
    }

    /**
     * Every item, the last one included, gets space for the divider.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (DIVIDER_VERTICAL == mOrientation) {
            outRect.set(0, 0, 0, mDivider.intrinsicHeight)
        } else if (DIVIDER_HORIZONTAL == mOrientation) {
            outRect.set(0, 0, mDivider.intrinsicWidth, 0)
        }
    }

    /**
     * Painting in onDraw puts the dividers beneath the item views.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (DIVIDER_VERTICAL == mOrientation) {
            drawVertical(c, parent)
        } else if (DIVIDER_HORIZONTAL == mOrientation) {
            drawHorizontal(c, parent)
        }
    }
}
