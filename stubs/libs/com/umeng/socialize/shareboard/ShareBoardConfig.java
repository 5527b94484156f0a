// Stand-in for UMeng share (not served by any registry): looks of the share board; the stand-in board uses the
// background colour and the cancel button.
package com.umeng.socialize.shareboard;

import android.graphics.Color;

public class ShareBoardConfig {
    public static final int BG_SHAPE_CIRCULAR = 1;
    private boolean mCancelVisible = true;
    private int mBackgroundColor = Color.WHITE;

    public void setMenuItemBackgroundShape(int shape) {
    }

    public void setIndicatorVisibility(boolean visible) {
    }

    public void setCancelButtonVisibility(boolean visible) {
        mCancelVisible = visible;
    }

    public void setShareboardBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public boolean isCancelButtonVisible() {
        return mCancelVisible;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }
}
