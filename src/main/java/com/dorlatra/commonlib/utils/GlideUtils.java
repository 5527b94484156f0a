/*
 * Loads images into an ImageView with Glide, tying each request to the lifecycle that
 * Glide.with(view) finds for the given View. The methods differ only in the source type (URL
 * string, Uri or drawable resource id), the placeholder or error image they set, an optional
 * RequestListener, and transformations for rounded corners or a circle. Every method is static and
 * returns nothing; results show up asynchronously in the ImageView.
 */
package com.dorlatra.commonlib.utils;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.dorlatra.commonlib.R;

/**
 * 加载图片 & 显示图片工具类（这里只对常用场景进行封装）
 */
public class GlideUtils {

    /**
     * The horizontal default image is shown while the URL loads.
     */
    public static void load(View view, String url, ImageView imageView) {
        Glide.with(view)
                .load(url)
                .placeholder(R.mipmap.default_image_horizontal)
                .into(imageView);
    }
    /**
     * No placeholder is shown while loading; the default image appears only if the load fails. The
     * listener is told about success or failure first, and returning true from it keeps Glide from
     * setting that result on the view.
     */
    public static void loadNoDefault(View view, String url, ImageView imageView,RequestListener<Drawable> requestListener) {
        Glide.with(view)
                .load(url)
                .error(R.mipmap.default_image_horizontal)
                .listener(requestListener)
                .into(imageView);
    }

    /**
     * Same as load, with the vertical default image as placeholder.
     */
    public static void loadVertical(View view, String url, ImageView imageView) {
        Glide.with(view)
                .load(url)
                .placeholder(R.mipmap.default_image_vertical)
                .into(imageView);
    }

    /**
     * Same as load, with the square default image as placeholder.
     */
    public static void loadSquare(View view, String url , ImageView imageView){
        Glide.with(view)
                .load(url)
                .placeholder(R.mipmap.default_image_square)
                .into(imageView);
    }

    /**
     * Same as the three-argument loadSquare, plus a RequestListener that hears about success or
     * failure.
     */
    public static void loadSquare(View view, String url , ImageView imageView,RequestListener<Drawable> requestListener){
        Glide.with(view)
                .load(url)
                .placeholder(R.mipmap.default_image_square)
                .listener(requestListener)
                .into(imageView);
    }

    /**
     * Square placeholder variant for a Uri source.
     */
    public static void loadUriSquare(View view, Uri uri, ImageView imageView){
        Glide.with(view)
                .load(uri)
                .placeholder(R.mipmap.default_image_square)
                .into(imageView);
    }

    /**
     * The resource id and Uri overloads of load set no placeholder at all.
     */
    public static void load(View view, int resId, ImageView imageView) {
        Glide.with(view)
                .load(resId)
                .into(imageView);
    }

    public static void load(View view, Uri uri, ImageView imageView) {
        Glide.with(view)
                .load(uri)
                .into(imageView);
    }


    /**
     * MultiTransformation applies its steps in order: CenterCrop first fills the view's shape,
     * then RoundedCorners rounds the cropped result with radius in pixels. DiskCacheStrategy.ALL
     * stores both the original download and the transformed image on disk.
     */
    public static void loadCorners(View view, String url, ImageView imageView, int radius) {
        // 先居中裁剪，再设置圆角
        RequestOptions requestOptions = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(radius)));
        Glide.with(view)
                .load(url)
                .placeholder(R.mipmap.default_image_horizontal)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Same crop and rounding for a drawable resource, with no placeholder or disk cache setting.
     */
    public static void loadCorners(View view, int resId, ImageView imageView, int radius) {
        // 先居中裁剪，再设置圆角
        RequestOptions requestOptions = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(radius)));
        Glide.with(view)
                .load(resId)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadCircle(View view, String url, ImageView imageView) {
        // circleCropTransform crops the image into a circle that fits the smaller side.
        RequestOptions options = RequestOptions.circleCropTransform();

        Glide.with(view)
                .load(url)
                .apply(options)
                .placeholder(R.mipmap.default_iamge_circle)
                .into(imageView);
    }

}
