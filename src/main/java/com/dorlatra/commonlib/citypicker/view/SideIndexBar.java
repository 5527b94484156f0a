/*
 * Splits the view height, minus the navigation bar height, into equal slices, one per entry, and
 * draws each label centred in its slice. A touch maps the finger's y position to a slice. Only a
 * change of slice updates the overlay and notifies the listener, so dragging within one slice
 * sends nothing. Any action other than down or move resets the current slice and hides the
 * overlay.
 */
package com.dorlatra.commonlib.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index of the city list (top entries, then A-Z). Touching an entry reports it and shows
 * it in the overlay text view.
 */
public class SideIndexBar extends View {
    private static final String[] INDEX = {"最近", "推荐", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels at the bottom that are left out of the index area.
     */
    private int mNavigationBarHeight;
    private TextView mOverlay;
    private OnIndexTouchedChangedListener mListener;
    /**
     * Index of the slice under the finger, or -1 when no touch is in progress. It suppresses
     * repeated reports for the same slice.
     */
    private int mCurrent = -1;

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF333333);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNavigationBarHeight(int height) {
        this.mNavigationBarHeight = height;
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.mOverlay = overlay;
        return this;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.mListener = listener;
    }

    private float itemHeight() {
        // The height is clamped to at least 1 before dividing, so a zero-size view gives small
        // positive slices instead of zero. For example, a height of 560px with no bar gives 560 /
        // 28 = 20px per entry.
        return Math.max(1, getHeight() - mNavigationBarHeight) / (float) INDEX.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        for (int i = 0; i < INDEX.length; i++) {
            // The baseline sits at the slice centre minus half of ascent plus descent, which
            // centres the glyphs vertically.
            canvas.drawText(INDEX[i], getWidth() / 2f, h * i + h / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches outside the index area clamp to the first or last entry. For example, y = 45
        // with 20px slices gives index 2, "A".
        int index = Math.max(0, Math.min(INDEX.length - 1, (int) (event.getY() / itemHeight())));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mCurrent) {
                    mCurrent = index;
                    if (mOverlay != null) {
                        mOverlay.setVisibility(VISIBLE);
                        mOverlay.setText(INDEX[index]);
                    }
                    if (mListener != null) {
                        mListener.onIndexChanged(INDEX[index], index);
                    }
                }
                return true;
            // Up, cancel and any other action end the touch and reset the state.
            default:
                mCurrent = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                return true;
        }
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
