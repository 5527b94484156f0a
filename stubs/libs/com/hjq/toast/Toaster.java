// Stand-in for the Toaster library (com.hjq.toast, not served by any registry): plain Android toasts, and the
// style's view (a TextView with id android.R.id.message) for windows that look like a toast.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static Application sApplication;
    private static final ToastStyle STYLE = new ToastStyle();

    public static void init(Application application) {
        sApplication = application;
    }

    public static void showShort(int id) {
        show(app().getText(id), Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(int id) {
        show(app().getText(id), Toast.LENGTH_LONG);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static ToastStyle getStyle() {
        return STYLE;
    }

    private static Application app() {
        if (sApplication == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        return sApplication;
    }

    private static void show(CharSequence text, int duration) {
        Runnable show = () -> Toast.makeText(app(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static class ToastStyle {
        public View createView(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            TextView view = new TextView(context);
            view.setId(android.R.id.message);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setTextSize(14);
            view.setPadding((int) (24 * density), (int) (12 * density), (int) (24 * density), (int) (12 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(10 * density);
            view.setBackground(background);
            return view;
        }
    }
}
