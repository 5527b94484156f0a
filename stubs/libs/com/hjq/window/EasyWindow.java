// Stand-in for the EasyWindow library (com.hjq.window, not served by any registry): a floating view added to the
// activity's WindowManager, removed after its duration or by recycleAll().
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyWindow {
    private static final List<EasyWindow> SHOWING = new ArrayList<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Activity mActivity;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private View mContentView;
    private int mDuration;

    private EasyWindow(Activity activity) {
        mActivity = activity;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.gravity = Gravity.CENTER;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    public static EasyWindow with(Activity activity) {
        return new EasyWindow(activity);
    }

    public EasyWindow setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public EasyWindow setContentView(int layoutId) {
        return setContentView(LayoutInflater.from(mActivity).inflate(layoutId, null));
    }

    public EasyWindow setContentView(View view) {
        mContentView = view;
        return this;
    }

    public EasyWindow setAnimStyle(int style) {
        mParams.windowAnimations = style;
        return this;
    }

    public EasyWindow setImageDrawable(int viewId, int drawableId) {
        ((ImageView) mContentView.findViewById(viewId)).setImageResource(drawableId);
        return this;
    }

    public EasyWindow setText(int viewId, CharSequence text) {
        ((TextView) mContentView.findViewById(viewId)).setText(text);
        return this;
    }

    public EasyWindow setGravity(int gravity) {
        mParams.gravity = gravity;
        return this;
    }

    public EasyWindow setYOffset(int y) {
        mParams.y = y;
        return this;
    }

    public void show() {
        if (mActivity.isFinishing() || mActivity.isDestroyed() || SHOWING.contains(this)) {
            return;
        }
        mActivity.getWindowManager().addView(mContentView, mParams);
        SHOWING.add(this);
        if (mDuration > 0) {
            HANDLER.postDelayed(this::cancel, mDuration);
        }
    }

    private void cancel() {
        if (SHOWING.remove(this) && mContentView.isAttachedToWindow()) {
            mActivity.getWindowManager().removeViewImmediate(mContentView);
        }
    }

    public static void recycleAll() {
        for (EasyWindow window : new ArrayList<>(SHOWING)) {
            window.cancel();
        }
    }
}
