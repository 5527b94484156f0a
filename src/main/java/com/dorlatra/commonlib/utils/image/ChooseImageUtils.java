/*
 * Builds ready-made settings for the image picker library: permission lists for callers to
 * request, a square crop configuration, and two picker builders. Both builders route image display
 * and dialogs through WXImgPickerPresenter and keep GIFs out of the list. The cropping builder
 * allows one image, and the other allows three with preview.
 */
package com.dorlatra.commonlib.utils.image;

import android.Manifest;
import android.graphics.Color;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;

import java.util.ArrayList;

public class ChooseImageUtils {
    public static final String[] REQUEST_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA};
    public static final String[] REQUEST_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Each call returns a new CropConfig, so a caller may change it without affecting later calls.
     * The 1:1 ratio and the 150 margin match the ones set in getAlbumPickerBuilder.
     */
    public static CropConfig getCropConfig() {
        CropConfig cropConfig = new CropConfig();
        cropConfig.setCropRestoreInfo(null);
        cropConfig.setCropRectMargin(150);
        cropConfig.saveInDCIM(false);
        cropConfig.setCropRatio(1, 1);
        cropConfig.setCropStyle(1);
        cropConfig.setCropGapBackgroundColor(Color.TRANSPARENT);//设置扩展裁剪框，裁剪框周边的背景颜色 支持透明色0x00000000
        return cropConfig;
    }

    public static MultiPickerBuilder getAlbumPickerBuilder() {
        return ImagePicker.withMulti(new WXImgPickerPresenter())
                .setMaxCount(1)
                .cropRectMinMargin(150)
                .setCropRatio(1, 1)
                .cropStyle(1)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF);
    }

    /**
     * defImages must not be null. An empty list is passed on as null, so the picker opens with
     * nothing preselected.
     */
    public static MultiPickerBuilder getAlbumPickerNoCropBuilder(ArrayList<ImageItem> defImages) {
        return ImagePicker.withMulti(new WXImgPickerPresenter())
                .setMaxCount(3)
                .mimeTypes(MimeType.ofImage())
                .setPreview(true)
                .setLastImageList(defImages.size() > 0 ? defImages : null)
                .filterMimeTypes(MimeType.GIF);
    }
}
