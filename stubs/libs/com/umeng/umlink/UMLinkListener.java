// Stand-in for UMeng U-Link (not served by any registry): results of resolving a deep link.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> queryParams);

    void onInstall(HashMap<String, String> queryParams, Uri uri);

    void onError(String error);
}
