// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): what a progress dialog is shown for.
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum {
    crop
}
