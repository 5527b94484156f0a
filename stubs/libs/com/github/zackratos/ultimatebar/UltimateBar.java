// Stand-in for UltimateBar (not served by any registry): lays the activity out behind transparent
// or coloured system bars and sets light or dark bar icons through the window flags.
package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UltimateBar {
    private final Builder mBuilder;

    private UltimateBar(Builder builder) {
        mBuilder = builder;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Only a ColorDrawable gives a bar colour; any other drawable leaves the bar transparent. */
    private static int colorOf(Drawable drawable) {
        return drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : Color.TRANSPARENT;
    }

    /** Content is drawn behind the status bar (and the navigation bar when applied). */
    public void immersionBar() {
        Window window = mBuilder.activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.setStatusBarColor(colorOf(mBuilder.statusDrawable));
        if (mBuilder.statusDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (mBuilder.applyNavigation) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(colorOf(mBuilder.navigationDrawable));
            if (mBuilder.navigationDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static class Builder {
        private final Activity activity;
        private boolean statusDark;
        private Drawable statusDrawable;
        private boolean applyNavigation;
        private boolean navigationDark;
        private Drawable navigationDrawable;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Dark status bar icons, for a light bar. */
        public Builder statusDark(boolean dark) {
            statusDark = dark;
            return this;
        }

        public Builder statusDrawable2(Drawable drawable) {
            statusDrawable = drawable;
            return this;
        }

        /** Whether the navigation bar is made immersive too. */
        public Builder applyNavigation(boolean apply) {
            applyNavigation = apply;
            return this;
        }

        public Builder navigationDark(boolean dark) {
            navigationDark = dark;
            return this;
        }

        public Builder navigationDrawable2(Drawable drawable) {
            navigationDrawable = drawable;
            return this;
        }

        public UltimateBar create() {
            return new UltimateBar(this);
        }
    }
}
