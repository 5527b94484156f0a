// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): the picked images.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
