/*
 * Stand-in for the carrier's one-key sign-in service (an outside sign-in SDK, not served by any registry):
 * there is no carrier to ask for the phone's own number, so one-key login is never available.
 */
package com.carrier.onekey;

import android.content.Context;

public final class OneKeyLoginService {
    private OneKeyLoginService() {
    }

    public static boolean isAvailable(Context context) {
        return false;
    }
}
