/*
 * Resizes the first child of an activity's content frame to follow the window's visible height,
 * which shrinks while the soft keyboard is shown. The constructor hooks a global-layout listener
 * on that child. On each layout pass the visible frame height is compared with the last one seen.
 * When it has changed, the child's layout height is set to either the visible height or the full
 * root height, and a new layout is requested.
 */
package com.dorlatra.commonlib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    /**
     * Call this only after the activity's content view is set, because the constructor reads child
     * 0 of the content frame. The new instance stays alive through the listener it registers.
     */
    public static void assistActivity(Activity act) {
        new AndroidBug5497Workaround(act);
    }

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always adjusts the height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity act) {
        FrameLayout content = act.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    /* 重新调整跟布局高度 */
    private void possiblyResizeChildOfContent() {
        // Example: root 2000 px and visible 1200 px leaves 800 hidden, which is more than 500, so
        // the height becomes 1200. Visible 1900 leaves 100 hidden, so the height goes back to
        // 2000.
        int usableHeightNow = computeUsableHeight();
        //可视高度发生变化时才重新调整
        if (usableHeightNow != usableHeightPrevious) {
            //获取Activity根布局可视高度
            int rootH = mChildOfContent.getRootView().getHeight();
            //根布局高度与当前可视高度的差值
            int contentH = rootH - usableHeightNow;
            //大于1/4时，说明键盘弹出
            if (contentH > rootH / 4) {
                //键盘弹出时，设置View最外层布局的高度 = View可视区域高度
                frameLayoutParams.height = rootH - contentH;
            } else {
                //键盘收起时，设置View最外层布局高 = Activity根布局高度
                frameLayoutParams.height = rootH;
            }
            // The new height in the shared layout params only takes effect once a layout is
            // requested.
            mChildOfContent.requestLayout();
            // Recorded only after applying, so later passes with the same visible height do
            // nothing.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the window area still visible, which excludes what the keyboard covers.
        return r.bottom - r.top;
    }
}
