// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): a picked image: its content uri (or path) and, after cropping, the cropped file's path.
package com.ypx.imagepicker.bean;

import android.net.Uri;

public class ImageItem {
    public String path;
    private final Uri uri;
    private final String cropUrl;

    public ImageItem(Uri uri, String cropUrl) {
        this.uri = uri;
        this.path = uri == null ? cropUrl : uri.toString();
        this.cropUrl = cropUrl;
    }

    public Uri getUri() {
        return uri;
    }

    public String getCropUrl() {
        return cropUrl;
    }
}
