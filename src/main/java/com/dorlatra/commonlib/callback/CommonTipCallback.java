/*
 * Callback with one confirmation action, onSure.
 */
package com.dorlatra.commonlib.callback;

/**
 * @explain: 通用回调
 **/
public interface CommonTipCallback {
    void onSure();
}
