// Stand-in for UMeng's common SDK (not served by any registry): initialising does nothing; no statistics are sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
