/*
 * getItemOffsets reserves one extra pixel below each child, and onDraw paints that strip across
 * the list inside its horizontal padding. The two heights must stay equal, or the line overlaps
 * content or leaves a gap.
 */
package com.dorlatra.commonlib.citypicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.citypicker.model.City;

import java.util.List;

/**
 * One-pixel line under each row of the city list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();

    public DividerItemDecoration(Context context, List<City> data) {
        // Only the colour is read from the constructor arguments.
        mPaint.setColor(ContextCompat.getColor(context, R.color.common_divider_line_color));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The bottom inset is a raw 1 pixel, not scaled by density, so the line is one physical
        // pixel thick on any screen.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip runs from child.getBottom() to one pixel below it, which is exactly the
            // gap reserved by getItemOffsets.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, mPaint);
        }
    }
}
