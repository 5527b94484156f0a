package com.valratix.androidb.cu.adapter

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Lets an item be dragged left by up to Callback.getHorizontalRange pixels to show what lies past
 * its right edge, e.g. a delete button. On release it snaps open past half the range, else closed.
 */
class CommonItemSlideHelper(context: Context, private val callback: Callback) : RecyclerView.OnItemTouchListener {

    interface Callback {
        /**
         * 条目可滑动的宽度，0 表示不可滑动
         */
        fun getHorizontalRange(holder: RecyclerView.ViewHolder): Int
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var target: View? = null
    private var range = 0
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                lastX = e.x
                dragging = false
                val child = rv.findChildViewUnder(e.x, e.y)
                // An item left open closes when another one is touched.
                if (target != child) target?.scrollTo(0, 0)
                target = child
                range = child?.let { callback.getHorizontalRange(rv.getChildViewHolder(it)) } ?: 0
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                if (target != null && range > 0 && dx > touchSlop && dx > abs(e.y - downY)) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val view = target ?: return
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                view.scrollTo((view.scrollX + (lastX - e.x).toInt()).coerceIn(0, range), 0)
                lastX = e.x
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.scrollTo(if (view.scrollX > range / 2) range else 0, 0)
                dragging = false
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
