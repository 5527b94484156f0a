/*
 * Supplies the image picker library with its display, styling and interception hooks. Images are
 * drawn with Glide, the UI gets a green theme on black pages, and messages appear as short toasts.
 * A camera tap is turned into a choice between photo and video. The class keeps no state, so each
 * builder in ChooseImageUtils can create its own instance. Every intercept method except
 * interceptCameraClick returns false, which leaves the library's own handling in place.
 */
package com.dorlatra.commonlib.utils.image;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXItemView;

import java.util.ArrayList;

public class WXImgPickerPresenter implements IPickerPresenter {
    /**
     * 使用Glide加载图片到目标View
     *
     * @param targetView  被加载的目标View
     * @param imageItem   本地媒体文件，优先使用uri，否则使用path
     * @param maxSize     notStandard为true时加载的尺寸
     * @param notStandard true 以RGB_565按maxSize加载；false 以ARGB_8888加载原图尺寸
     */
    @Override
    public void displayImage(final View targetView, ImageItem imageItem, final int maxSize, boolean notStandard) {

        // A content Uri is preferred, and the file path is used only when the item has no Uri;
        // Glide accepts either as the load model. With notStandard true the image is decoded as
        // RGB_565, which uses 2 bytes per pixel instead of 4, and is sized to maxSize by maxSize.
        // For example, maxSize 200 gives a 200x200 request. targetView must be an ImageView, or
        // the cast throws ClassCastException.
        Object load = imageItem.getUri() != null ? imageItem.getUri() : imageItem.path;

        // Integer.MIN_VALUE 即 Glide 的原图尺寸
        Glide.with(targetView.getContext()).load(load).apply(new RequestOptions().format(notStandard ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)).override(notStandard ? maxSize : Integer.MIN_VALUE).into((ImageView) targetView);
    }

    /**
     * 获得整个PickerUI的设置
     *
     * @return UI配置类
     * @link PickerUiProvider  UI回调具体参考这个接口
     */
    @Override
    public PickerUiConfig getUiConfig(final Context context) {
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setThemeColor(Color.parseColor("#09C768"));
        uiConfig.setShowStatusBar(true);
        uiConfig.setStatusBarColor(Color.parseColor("#F5F5F5"));
        uiConfig.setPickerBackgroundColor(Color.BLACK);
        uiConfig.setSingleCropBackgroundColor(Color.BLACK);
        uiConfig.setPreviewBackgroundColor(Color.BLACK);
        uiConfig.setFolderListOpenDirection(2);
        // Zero is only the fallback margin for a null context. When a context exists, the block
        // below replaces it with 100dp converted to pixels for that screen's density.
        uiConfig.setFolderListOpenMaxMargin(0);
        uiConfig.setCropViewBackgroundColor(Color.BLACK);//设置裁剪控件背景

        if (context != null) {
            uiConfig.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context, 100));
        }
        // Every override except getItemView only delegates to the default provider. Any change to
        // how grid items look therefore belongs in getItemView.
        uiConfig.setPickerUiProvider(new PickerUiProvider() {
            @Override
            public PickerControllerView getTitleBar(Context context) {
                return super.getTitleBar(context);
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                return super.getBottomBar(context);
            }

            @Override
            public PickerItemView getItemView(final Context context) {
                // The cast requires the default provider to return a WXItemView, and any other
                // item view type throws ClassCastException here. The #303030 dark gray background
                // sets the grid cells apart from the black picker page.
                WXItemView itemView = (WXItemView) super.getItemView(context);
                itemView.setBackgroundColor(Color.parseColor("#303030"));
                return itemView;
            }

            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                return super.getFolderItemView(context);
            }

            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {
                return super.getPreviewControllerView(context);
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return super.getSingleCropControllerView(context);
            }
        });

        return uiConfig;
    }

    /**
     * 当图片张数超过最大选择数时的提示
     *
     * @param context  上下文
     * @param maxCount 最大选择数
     */
    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        // For maxCount 3 the toast reads 最多选择3个文件.
        tip(context, "最多选择" + maxCount + "个文件");
    }

    @Override
    public void tip(Context context, String tip) {
        // A null context skips the toast without notice. Otherwise the application context is
        // used, so the toast is not tied to the caller's Activity.
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * 拦截相册的item点击处理逻辑
     *
     * @param activity         相册所在的Activity
     * @param clickedItem      当前点击的itemData
     * @param data             相册加载的所有数据
     * @param selectedDataList 当前已经选中的数据
     * @param selectConfig     相册的配置类
     * @return true 拦截 ，false 不拦截
     */
    @Override
    public boolean interceptItemClick(Activity activity, ImageItem clickedItem, ArrayList<ImageItem> data, ArrayList<ImageItem> selectedDataList, BaseSelectConfig selectConfig, PickerItemAdapter adapter, boolean useSingleCrop, IReloadExecutor reloadExecutor) {
        // Returning false lets the library select or preview the clicked item itself.
        return false;
    }

    /**
     * 拦截相机点击事件，弹出拍照/录像选择框
     *
     * @param activity 相册所在的Activity
     * @param executor 相机执行器
     * @return true 拦截
     */
    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor executor) {
        // A missing or destroyed Activity cannot host a dialog. The click is then not intercepted,
        // and the library handles the camera itself.
        if (activity == null || activity.isDestroyed()) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String[] items = {"拍照", "录像"};
        // Passing -1 leaves no item checked at the start. A tap dismisses the dialog first. Index
        // 0 then takes a photo, and any other index, which here can only be 1, records a video.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == 0) {
                    executor.takePhoto();

                } else {
                    executor.takeVideo();

                }
            }
        });
        builder.show();
        // True is returned as soon as the dialog is shown. The camera starts later, and only if
        // the user taps an item.
        return true;
    }

    /**
     * 拦截选择完成点击事件
     *
     * @param activity         相册所在的Activity
     * @param selectedDataList 已经选中的数据
     * @param selectConfig     相册的配置类
     * @return true 拦截 ，false 不拦截
     */
    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedDataList, BaseSelectConfig selectConfig) {
        return false;
    }

    /**
     * 拦截相册页面点击返回按钮操作
     *
     * @param activity         相册所在的Activity
     * @param selectedDataList 已经选中的数据
     * @return true 拦截 ，false 不拦截
     */
    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectedDataList) {
        return false;
    }

    /**
     * 当图片处理需要时间时，显示的dialog加载框
     *
     * @param activity 相册所在的Activity
     * @return 返回DialogInterface，如果返回一个dialog，将在处理前显示，在处理完成时消失
     */
    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum sceneEnum) {
        // Only the crop scene gets the cropping message; every other scene shows the loading text.
        // The dialog is shown without a title.
        return ProgressDialog.show(activity, null, sceneEnum == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
    }

}
