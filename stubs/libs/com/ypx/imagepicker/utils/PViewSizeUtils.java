// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): dp to px.
package com.ypx.imagepicker.utils;

import android.content.Context;

public class PViewSizeUtils {
    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
