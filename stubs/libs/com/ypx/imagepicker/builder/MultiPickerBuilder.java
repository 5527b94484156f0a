// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): picks through the system's
// image chooser (ACTION_GET_CONTENT); a former selection is kept and new images are added up to the maximum.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter mPresenter;
    private final BaseSelectConfig mConfig = new BaseSelectConfig();
    private final Set<MimeType> mMimeTypes = EnumSet.noneOf(MimeType.class);
    private ArrayList<ImageItem> mLastList;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        mPresenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        mConfig.setMaxCount(maxCount);
        return this;
    }

    /**
     * The margin is ignored here; the real builder sets the crop frame's minimum margin with it.
     */
    public MultiPickerBuilder cropRectMinMargin(int margin) {
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        mConfig.setCropRatio(x, y);
        return this;
    }

    /**
     * The style is ignored here; the real builder passes it to its crop screen.
     */
    public MultiPickerBuilder cropStyle(int style) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mMimeTypes.addAll(types);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        mMimeTypes.removeAll(Arrays.asList(types));
        return this;
    }

    /**
     * The flag is ignored here; the real builder uses it to turn preview of picked images on or
     * off.
     */
    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> list) {
        mLastList = list;
        return this;
    }

    /**
     * One image, cropped at the centre to the crop ratio (1:1 when none is set).
     */
    public void crop(Activity activity, OnImagePickCompleteListener2 listener) {
        if (mConfig.getCropRatioX() <= 0 || mConfig.getCropRatioY() <= 0) {
            mConfig.setCropRatio(1, 1);
        }
        mConfig.setMaxCount(1);
        start(activity, listener, true);
    }

    public void pick(Activity activity, OnImagePickCompleteListener2 listener) {
        start(activity, listener, false);
    }

    private void start(Activity activity, OnImagePickCompleteListener2 listener, boolean crop) {
        // The system chooser takes the place of the real library's grid, so mime types are checked
        // only after the user has picked.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (mConfig.getMaxCount() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        ImagePicker.startForResult(activity, intent, data -> {
            if (data == null) {
                listener.onPickFailed(PickerError.CANCEL);
                return;
            }
            ArrayList<ImageItem> items = mLastList == null || crop ? new ArrayList<>() : new ArrayList<>(mLastList);
            for (Uri uri : ImagePicker.uris(data)) {
                if (!allowed(activity.getContentResolver().getType(uri))) {
                    continue;
                }
                if (items.size() >= mConfig.getMaxCount()) {
                    mPresenter.overMaxCountTip(activity, mConfig.getMaxCount());
                    break;
                }
                items.add(crop ? ImagePicker.cropItem(activity, mPresenter, uri, null, mConfig) : new ImageItem(uri, null));
            }
            if (items.isEmpty() || items.contains(null)) {
                listener.onPickFailed(items.isEmpty() ? PickerError.CANCEL : PickerError.CROP_ERROR);
            } else {
                listener.onImagePickComplete(items);
            }
        });
    }

    private boolean allowed(String type) {
        if (type == null) {
            return true;
        }
        for (MimeType mimeType : mMimeTypes) {
            if (mimeType.mimeType.equals(type)) {
                return true;
            }
        }
        return false;
    }
}
