// Stand-in for YPX ImagePicker 3.x (com.ypx.imagepicker, not served by any registry): a working picker over
// Android's own image chooser (ACTION_GET_CONTENT) and camera (ACTION_IMAGE_CAPTURE, its thumbnail result),
// run through a headless fragment of the calling FragmentActivity; cropping cuts the centre of the bitmap to
// the ratio and writes a JPEG to the cache folder; preview shows one image with "delete" / "OK".
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    /**
     * Returns a builder that opens the system image chooser in place of the real library's own
     * picker screens.
     */
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * No crop screen is shown here, unlike the real library, which opens its own cropper: the
     * camera's small thumbnail bitmap from the "data" extra is cut at the centre to the ratio.
     */
    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig config, OnImagePickCompleteListener2 listener) {
        startForResult(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), data -> {
            Bitmap photo = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            ImageItem item = photo == null ? null : cropItem(activity, presenter, null, photo, config);
            if (item == null) {
                listener.onPickFailed(photo == null ? PickerError.CANCEL : PickerError.CROP_ERROR);
            } else {
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(item);
                listener.onImagePickComplete(items);
            }
        });
    }

    /**
     * Shows the image at the index in a plain alert dialog, not the real library's full-screen
     * preview. Delete removes only that image, and OK or cancel returns the whole list.
     */
    public static void preview(Activity activity, IPickerPresenter presenter, ArrayList<ImageItem> items, int index, OnImagePickCompleteListener listener) {
        ImageView view = new ImageView(activity);
        view.setAdjustViewBounds(true);
        presenter.displayImage(view, items.get(index), 0, false);
        new AlertDialog.Builder(activity).setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onImagePickComplete(new ArrayList<>(items)))
                .setNegativeButton("删除", (dialog, which) -> {
                    ArrayList<ImageItem> rest = new ArrayList<>(items);
                    rest.remove(index);
                    listener.onImagePickComplete(rest);
                })
                .setOnCancelListener(dialog -> listener.onImagePickComplete(new ArrayList<>(items)))
                .show();
    }

    /**
     * Result data of a successful request, or null when it was cancelled.
     */
    public interface ResultCallback {
        void onResult(Intent data);
    }

    public static void startForResult(Activity activity, Intent request, ResultCallback callback) {
        ResultFragment fragment = new ResultFragment();
        fragment.mCallback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "ypx_picker").commitNow();
        fragment.startActivityForResult(request, 1);
    }

    public static List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * Crops the image (read from uri, or the given bitmap) and returns it as an item, or null on failure.
     */
    public static ImageItem cropItem(Activity activity, IPickerPresenter presenter, Uri uri, Bitmap bitmap, BaseSelectConfig config) {
        DialogInterface progress = presenter.showProgressDialog(activity, ProgressSceneEnum.crop);
        try {
            if (bitmap == null) {
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cw = w;
            int ch = w * config.getCropRatioY() / config.getCropRatioX();
            if (ch > h) {
                ch = h;
                cw = h * config.getCropRatioX() / config.getCropRatioY();
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            File file = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return new ImageItem(uri, file.getAbsolutePath());
        } catch (Exception e) {
            return null;
        } finally {
            if (progress != null) {
                progress.dismiss();
            }
        }
    }

    public static class ResultFragment extends Fragment {
        private ResultCallback mCallback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mCallback != null) {
                mCallback.onResult(resultCode == Activity.RESULT_OK ? data : null);
            }
        }
    }
}
