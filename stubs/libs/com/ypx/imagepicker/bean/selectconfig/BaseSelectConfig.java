// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): selection settings: how many images, and the crop ratio (0:0 = no crop).
package com.ypx.imagepicker.bean.selectconfig;

public class BaseSelectConfig {
    private int maxCount = 1;
    private int cropRatioX;
    private int cropRatioY;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setCropRatio(int x, int y) {
        cropRatioX = x;
        cropRatioY = y;
    }

    public int getCropRatioX() {
        return cropRatioX;
    }

    public int getCropRatioY() {
        return cropRatioY;
    }
}
