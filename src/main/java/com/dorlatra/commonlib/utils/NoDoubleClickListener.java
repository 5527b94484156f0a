/*
 * Forwards a click to onNoDoubleClick only if more than 800 ms have passed since the last
 * forwarded click; other clicks are dropped.
 */
package com.dorlatra.commonlib.utils;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final int CLICK_SPACE_TIME = 800;
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // A click exactly 800 ms later is dropped; because lastClickTime starts at 0, the first
        // click gets through.
        if (currentTime - lastClickTime > CLICK_SPACE_TIME) {
            // 单次点击事件
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        }
    }

    /**
     * 抽象点击实现方法
     */
    protected abstract void onNoDoubleClick(View v);
}
