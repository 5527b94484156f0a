/*
 * Shows short-lived hint windows, permission banners and toasts through the EasyWindow and Toaster
 * libraries. Instance methods use the Activity given to the constructor, while static methods take
 * the Activity on each call. Each window chain sets a layout, fills views found by the platform
 * ids android.R.id.icon, title and message, sets animation, gravity and offset, and then shows the
 * window. The Toaster methods need no Activity and only forward text or a string resource id.
 * recycleAll and recycle make the same EasyWindow.recycleAll call.
 */
package com.dorlatra.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.hjq.toast.Toaster;
import com.hjq.window.EasyWindow;
import com.dorlatra.commonlib.R;

/**
 * Toast 通知工具类(对外提供工具类使用的方法😁😁😁😁😁😁)
 */
public class EasyToastUtils {

    /**
     * The Activity that every instance method attaches its window to; it is held for as long as
     * this object lives.
     */
    private Activity mActivity;

    public EasyToastUtils(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 展示指定时长的Tip窗口
     *
     * @param duration 自动消失时间
     * @param resId    图片ID
     * @param content  显示内容
     */
    public void showDurationWindow(int duration, int resId, String content) {
        // The window_hint layout must contain views with the ids android.R.id.icon and
        // android.R.id.message, which receive resId and content.
        EasyWindow.with(mActivity)
                .setDuration(duration)
                .setContentView(R.layout.window_hint)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setImageDrawable(android.R.id.icon, resId)
                .setText(android.R.id.message, content)
                .show();
    }


    /**
     * 展示带动画的Tip窗口
     *
     * @param style   动画
     * @param resId   图片ID
     * @param content 显示内容
     */
    public void showAnimWindow(int style, int resId, String content) {
        // Same as showDurationWindow, but with a fixed duration of 1000 and the caller's animation
        // style in place of IOSAnimStyle.
        EasyWindow.with(mActivity)
                .setDuration(1000)
                .setContentView(R.layout.window_hint)
                .setAnimStyle(style)
                .setImageDrawable(android.R.id.icon, resId)
                .setText(android.R.id.message, content)
                .show();
    }

    /**
     * 展示带动画的自定义提示窗口
     *
     * @param title   自定义窗口标题
     * @param content 自定义窗口显示内容
     */
    public void showPermissionEx(String title, String content) {
        // Unlike the toast methods, this sets no duration. It places the window at the top with a
        // y offset of 100, and the layout needs android.R.id.title and android.R.id.message views.
        EasyWindow.with(mActivity)
                .setContentView(R.layout.window_permission_bg)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setText(android.R.id.title, title)
                .setText(android.R.id.message, content)
                .setGravity(Gravity.TOP)
                .setYOffset(100)
                .show();
    }


    /**
     * 自定义样式的短Toast提示
     *
     * @param activity Activity对象
     * @param content  用于显示的内容
     */
    public static void showToastShort(Activity activity, String content) {
        // The view comes from Toaster's current style, so these windows take their look from
        // Toaster, and the view needs an android.R.id.message child for the text. The duration is
        // 2000 here, against 3500 in showToastLong.
        EasyWindow.with(activity)
                .setDuration(2000)
                .setContentView(Toaster.getStyle().createView(activity))
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setText(android.R.id.message, content)
                .setGravity(Gravity.BOTTOM)
                .setYOffset(100)
                .show();
    }

    /**
     * 展示带动画的自定义提示窗口
     *
     * @param activity Activity对象
     * @param title    自定义窗口标题
     * @param content  自定义窗口显示内容
     */
    public static void showPermissionEx(Activity activity, String title, String content) {
        // Static form of the instance showPermissionEx, for callers that have no EasyToastUtils
        // object.
        EasyWindow.with(activity)
                .setContentView(R.layout.window_permission_bg)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setText(android.R.id.title, title)
                .setText(android.R.id.message, content)
                .setGravity(Gravity.TOP)
                .setYOffset(100)
                .show();
    }

    /**
     * 自定义样式的短Toast提示
     *
     * @param activity Activity对象
     * @param content  用于显示的内容
     * @param context  上下文对象
     */
    public static void showToastShort(Activity activity, String content, Context context) {
        // Differs from the two-argument overload only in building the toast view from context
        // instead of activity.
        EasyWindow.with(activity)
                .setDuration(2000)
                .setContentView(Toaster.getStyle().createView(context))
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setText(android.R.id.message, content)
                .setGravity(Gravity.BOTTOM)
                .setYOffset(100)
                .show();
    }


    /**
     * 自定义样式的长Toast提示
     *
     * @param activity Activity对象
     * @param content  用于显示的内容
     */
    public static void showToastLong(Activity activity, String content) {
        // 3500 is the long duration; everything else matches showToastShort.
        EasyWindow.with(activity)
                .setDuration(3500)
                .setContentView(Toaster.getStyle().createView(activity))
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setText(android.R.id.message, content)
                .setGravity(Gravity.BOTTOM)
                .setYOffset(100)
                .show();
    }

    /**
     * 自定义样式的长Toast提示
     *
     * @param activity Activity对象
     * @param content  用于显示的内容
     * @param context  上下文对象
     */
    public static void showToastLong(Activity activity, String content, Context context) {
        // Same as above, with the view built from context.
        EasyWindow.with(activity)
                .setDuration(3500)
                .setContentView(Toaster.getStyle().createView(context))
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setText(android.R.id.message, content)
                .setGravity(Gravity.BOTTOM)
                .setYOffset(100)
                .show();
    }


    /*************************************Toaster******************************************/

    /**
     * 短Toaster提示
     *
     * @param content 资源ID
     */
    public static void showShortToast(int content) {
        // An int argument is treated as a string resource id, not as a number to print; the String
        // overload shows the text itself.
        Toaster.showShort(content);
    }

    /**
     * 短Toaster提示
     *
     * @param content 字符串
     */
    public static void showShortToast(String content) {
        Toaster.showShort(content);
    }

    /**
     * 长Toaster提示
     *
     * @param content 资源ID
     */
    public static void showLongToast(int content) {
        // Long-duration version of the int overload above; the argument is again a string resource
        // id.
        Toaster.showLong(content);
    }

    /**
     * 长Toaster提示
     *
     * @param content 字符串
     */
    public static void showLongToast(String content) {
        Toaster.showLong(content);
    }


    /*************************************EasyWindow******************************************/

    /**
     * 回收所有的窗口
     */
    public void recycleAll() {
        // Makes the static EasyWindow.recycleAll call, exactly as recycle() does; nothing here
        // limits it to mActivity.
        EasyWindow.recycleAll();
    }

    /**
     * Static form for callers that have no instance.
     */
    public static void recycle() {
        EasyWindow.recycleAll();
    }

}
