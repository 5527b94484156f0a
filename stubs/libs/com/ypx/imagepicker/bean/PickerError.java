// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): why a pick ended without images.
package com.ypx.imagepicker.bean;

public enum PickerError {
    CANCEL, CROP_ERROR
}
