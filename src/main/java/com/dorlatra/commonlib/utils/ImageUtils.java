/*
 * Saves bitmaps as JPEG files, re-encodes an image file in memory at a lower JPEG quality and
 * deletes that file, and decodes bitmaps from Base64 text or bytes. The methods share no state;
 * each logs failures through LogUtils and returns null on failure.
 */
package com.dorlatra.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片相关工具类
 */
public class ImageUtils {

    private static final String TAG = "_ImageUtils";
    private static final String IMAGE_PATH = "image";

    private static final int COMPRESS_IMAGE_QUALITY_100 = 100;
    private static final int COMPRESS_IMAGE_QUALITY_80 = 80;


    /**
     * 将图片保存至本地
     *
     * @param context  上下文
     * @param bitmap   bitmap对象
     * @param saveName 保存的文件名
     * @return 保存的文件路径，失败时为null
     */
    public static String saveImgByBitmap(Context context, Bitmap bitmap, String saveName) {
        // The returned path comes from this call; null is returned when opening, writing or
        // compressing fails.
        String path = FileUtils.createFile(IMAGE_PATH, saveName);
        FileOutputStream fileOutputStream = null;
        // Set from Bitmap.compress and reset if closing fails, so the path is returned only when
        // both compress and close succeed.
        boolean saved = false;
        try {
            fileOutputStream = new FileOutputStream(path);
            // 存储类型及画像质量，转换Bitmap
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_IMAGE_QUALITY_100, fileOutputStream);
            LogUtils.debug(TAG, "save image success");

        } catch (IOException e) {
            LogUtils.debug(TAG, "save scan image fail");
        } finally {
            LogUtils.debug(TAG, "save image finally");
            if (fileOutputStream != null) {
                try {
                    // Runs in finally so the handle is released on every exit; the stream is still
                    // null when opening the path threw.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    saved = false;
                    LogUtils.debug(TAG, "fileOutputStream close fail");
                }
            }
        }

        return saved ? path : null;
    }

    /**
     * 压缩图片，并删除原图片
     *
     * @param path 图片路径
     * @return 压缩后的bitmap，失败时为null
     */
    public static Bitmap imageCompression(String path) {
        // Returns null before decoding or deleting anything when the path is empty or the file is
        // missing.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options optionsBitmap = new BitmapFactory.Options();
        optionsBitmap.inPreferredConfig = Bitmap.Config.ARGB_8888;
        optionsBitmap.inDither = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, optionsBitmap);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The quality 80 re-encode happens only in memory; pixel dimensions stay the same, and the
        // returned bitmap is decoded from these bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_IMAGE_QUALITY_80, baos);
        byte[] bytes = baos.toByteArray();
        Bitmap resultBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        //回收本地bitmap对象
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        baos.reset();
        //删除压缩前的图片
        FileUtils.deleteFile(path);
        // Deletion happens once the file has decoded, even if resultBitmap is null, so a null
        // return does not mean the file still exists.
        return resultBitmap;
    }

    /**
     * base64字符串转Bitmap
     */
    public static Bitmap base64StrToBitmap(String str) {
        try {
            byte[] bitmapArray;
            // Any exception here, such as one from a null or malformed string, becomes null; bytes
            // that are not an image make BitmapFactory return null.
            bitmapArray = Base64Helper.decode(str);
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            LogUtils.error(TAG, "base64StrToBitmap Exception : " + e.getMessage());
            return null;
        }
    }

    /**
     * byte转bitmap
     */
    public static Bitmap byteToBitmap(byte[] byteArray) {
        try {
            // A null array throws on length, which the catch turns into a null return.
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        } catch (Exception e) {
            LogUtils.error(TAG, "byteToBitmap Exception : " + e.getMessage());
            return null;
        }
    }
}
