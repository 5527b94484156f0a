/*
 * xOf is the single source of stop positions: onDraw places the track, dots and labels with it,
 * and onTouchEvent measures distances with it, so what is drawn and what is hit always agree.
 * mCurIndex is the only selection state; setDataList resets it to 0, and moveTo changes it only
 * for an index inside the list and then redraws. An empty list draws just the track and ignores
 * touches.
 */
package com.dorlatra.commonlib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 分档滑块：每个选项一个刻度，标签在下方；点按或拖动选中最近的刻度。
 */
public class EasySliderView extends View {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private List<String> mDataList = new ArrayList<>();
    private int mCurIndex;

    public EasySliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(0xFFCCCCCC);
        mLinePaint.setStrokeWidth(2 * mDensity);
        mThumbPaint.setColor(0xFFFF6A00);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getCurIndex() {
        return mCurIndex;
    }

    public void setDataList(List<String> dataList) {
        mDataList = dataList;
        mCurIndex = 0;
        invalidate();
    }

    /**
     * Any out-of-range index, including every index on an empty list, leaves the selection and the
     * drawing unchanged.
     */
    public void moveTo(int index) {
        if (index >= 0 && index < mDataList.size()) {
            mCurIndex = index;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height asks for 64dp, room for the track at 20dp, the
        // 9dp thumb and the labels drawn 30dp below the track.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (64 * mDensity), heightMeasureSpec));
    }

    private float pad() {
        return 32 * mDensity;
    }

    private float xOf(int index) {
        int n = mDataList.size();
        // With 0 or 1 labels the single stop sits at the centre; otherwise stops spread across the
        // width minus both pads. At width 1080px, density 3 and 5 labels, index 2 is 96 + 888 * 2
        // / 4 = 540, the centre.
        return n < 2 ? getWidth() / 2f : pad() + (getWidth() - 2 * pad()) * index / (n - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = 20 * mDensity;
        canvas.drawLine(pad(), y, getWidth() - pad(), y, mLinePaint);
        for (int i = 0; i < mDataList.size(); i++) {
            float x = xOf(i);
            canvas.drawCircle(x, y, (i == mCurIndex ? 9 : 4) * mDensity, i == mCurIndex ? mThumbPaint : mLinePaint);
            canvas.drawText(mDataList.get(i), x, y + 30 * mDensity, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return false;
        }
        int nearest = 0;
        // Ties keep the lower index, since only a strictly smaller distance replaces nearest.
        for (int i = 1; i < mDataList.size(); i++) {
            if (Math.abs(xOf(i) - event.getX()) < Math.abs(xOf(nearest) - event.getX())) {
                nearest = i;
            }
        }
        moveTo(nearest);
        // Returning true for every action, including the first ACTION_DOWN, keeps move events
        // arriving, so a drag keeps updating the stop.
        return true;
    }
}
