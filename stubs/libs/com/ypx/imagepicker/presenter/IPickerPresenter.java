// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): the app's hooks into the picker (image loading, UI settings, tips, interceptions, progress).
package com.ypx.imagepicker.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.views.PickerUiConfig;

import java.util.ArrayList;

public interface IPickerPresenter {
    void displayImage(View view, ImageItem item, int size, boolean thumbnail);

    PickerUiConfig getUiConfig(Context context);

    void overMaxCountTip(Context context, int maxCount);

    void tip(Context context, String msg);

    boolean interceptItemClick(Activity activity, ImageItem clickedItem, ArrayList<ImageItem> data, ArrayList<ImageItem> selected,
                               BaseSelectConfig config, PickerItemAdapter adapter, boolean useSingleCrop, IReloadExecutor reloadExecutor);

    boolean interceptCameraClick(Activity activity, ICameraExecutor executor);

    boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selected, BaseSelectConfig config);

    boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selected);

    DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum scene);
}
