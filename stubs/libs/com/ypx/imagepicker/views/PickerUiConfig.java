// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): colours and layout of the real picker's screens; the stand-in uses the system chooser, so these are not applied.
package com.ypx.imagepicker.views;

public class PickerUiConfig {
    public void setThemeColor(int color) {
    }

    public void setShowStatusBar(boolean show) {
    }

    public void setStatusBarColor(int color) {
    }

    public void setPickerBackgroundColor(int color) {
    }

    public void setSingleCropBackgroundColor(int color) {
    }

    public void setPreviewBackgroundColor(int color) {
    }

    public void setFolderListOpenDirection(int direction) {
    }

    public void setFolderListOpenMaxMargin(int margin) {
    }

    public void setCropViewBackgroundColor(int color) {
    }

    public void setPickerUiProvider(PickerUiProvider provider) {
    }
}
