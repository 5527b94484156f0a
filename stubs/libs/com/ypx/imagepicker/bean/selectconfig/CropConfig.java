// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): crop settings; the stand-in crops the centre of the picture to the ratio, the other settings are kept by the real cropper's UI only.
package com.ypx.imagepicker.bean.selectconfig;

public class CropConfig extends BaseSelectConfig {

    public void setCropRestoreInfo(Object restoreInfo) {
    }

    public void setCropRectMargin(int margin) {
    }

    public void saveInDCIM(boolean save) {
    }

    public void setCropStyle(int style) {
    }

    public void setCropGapBackgroundColor(int color) {
    }
}
