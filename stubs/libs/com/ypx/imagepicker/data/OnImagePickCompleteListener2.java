// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): the picked images, or why there are none.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.PickerError;

public interface OnImagePickCompleteListener2 extends OnImagePickCompleteListener {
    void onPickFailed(PickerError error);
}
