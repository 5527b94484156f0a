/*
 * Reserves a header band above each item that starts a new section and paints the section label in
 * it. isSectionStart drives both the inset in getItemOffsets and the drawing in onDraw, so spacing
 * and drawing always agree. The list must be the same one the adapter shows, and setData swaps it
 * when the adapter's list is replaced; otherwise positions point at the wrong cities.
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
 * Draws the section title (index letter or top label) above the first city of each section.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    private List<City> mData;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSectionHeight;
    private final int mTextLeft;

    public SectionItemDecoration(Context context, List<City> data) {
        this.mData = data;
        // The header height comes from a dimension resource, and the label starts half that height
        // in from the left padding.
        mSectionHeight = context.getResources().getDimensionPixelSize(R.dimen.dp35);
        mTextLeft = mSectionHeight / 2;
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.app_person_bg));
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp14));
    }

    public void setData(List<City> data) {
        this.mData = data;
    }

    private boolean isSectionStart(int position) {
        // A position starts a section when it is the first item or its section differs from the
        // one above. A null list or an out-of-range position gives false, including NO_POSITION
        // (-1) for views being removed.
        return mData != null && position >= 0 && position < mData.size()
                && (position == 0 || !mData.get(position).getSection().equals(mData.get(position - 1).getSection()));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, isSectionStart(parent.getChildAdapterPosition(view)) ? mSectionHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isSectionStart(position)) {
                continue;
            }
            // The band fills the gap just above the child, from its top minus the header height
            // down to its top.
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - mSectionHeight, parent.getWidth() - parent.getPaddingRight(), bottom, mBgPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // This centres the text: ascent is negative, so subtracting half of ascent plus
            // descent moves the baseline below the band's middle. With a 100px band, ascent -20
            // and descent 6, the baseline is top - 50 + 7 = top - 43.
            float baseline = bottom - mSectionHeight / 2f - (fm.ascent + fm.descent) / 2;
            c.drawText(mData.get(position).getSection(), parent.getPaddingLeft() + mTextLeft, baseline, mTextPaint);
        }
    }
}
