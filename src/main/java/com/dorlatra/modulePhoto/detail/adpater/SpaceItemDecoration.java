package com.dorlatra.modulePhoto.detail.adpater;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps in a grid of spanCount columns: column c gets c * space on its left and
 * (spanCount - 1 - c) * space on its right, so every cell keeps the same width and two
 * neighbours are spanCount * space apart, which is also the gap between rows.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = Math.max(parent.getChildAdapterPosition(view), 0) % spanCount;
        outRect.set(column * space, 0, (spanCount - 1 - column) * space, spanCount * space);
    }
}
