// Stand-in for UMeng share (not served by any registry): a share thumbnail, by resource id or URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
