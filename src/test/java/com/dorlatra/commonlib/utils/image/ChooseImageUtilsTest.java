/*
 * Drives the album picker helpers end to end without a real gallery. A test starts a pick or a
 * crop from a bare FragmentActivity, answers the picker's pending GET_CONTENT request with PNG
 * files written to the cache directory, and collects what the completion listener receives. Native
 * graphics mode makes decoded images report their real pixel sizes, which the crop test measures.
 * The picker call must run before choose, because choose reads the request that call started.
 */
package com.dorlatra.commonlib.utils.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Own sandbox (native graphics for real image sizes), so no shared backend server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseImageUtilsTest {

    /**
     * Writes an all-black PNG of the given size with the desktop ImageIO encoder and returns a
     * file URI to it; the file only needs to exist and decode on the Android side.
     */
    private static Uri photo(Activity activity, String name, int width, int height) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** The system chooser answers the picker's request with these images. */
    private static void choose(FragmentActivity activity, Uri... images) {
        // Takes the next pending activity-for-result request, so the test fails if the picker
        // started nothing or started something other than a content chooser.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        Intent result = new Intent();
        // The first image seeds the ClipData with an empty label and the rest are appended as
        // further items, so one result carries several URIs, as a multi-select chooser would send.
        ClipData clip = ClipData.newRawUri("", images[0]);
        for (int i = 1; i < images.length; i++) {
            clip.addItem(new ClipData.Item(images[i]));
        }
        result.setClipData(clip);
        // Delivering the result and then draining the main looper lets the picker process the
        // images and call the listener before the caller asserts.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Appends every delivered item to out and ignores failures, so a failed pick shows up as an
     * empty list.
     */
    private static OnImagePickCompleteListener2 into(ArrayList<ImageItem> out) {
        return new OnImagePickCompleteListener2() {
            @Override
            public void onPickFailed(PickerError error) {
            }

            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                out.addAll(items);
            }
        };
    }

    @Test
    public void oneImageIsCroppedSquare() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<ImageItem> picked = new ArrayList<>();
        ChooseImageUtils.getAlbumPickerBuilder().crop(activity, into(picked));
        choose(activity, photo(activity, "wide.png", 300, 200));
        assertEquals(1, picked.size());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, so the cropped file's size is checked without
        // decoding its pixels.
        size.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(picked.get(0).getCropUrl())) {
            BitmapFactory.decodeStream(in, null, size);
        }
        // A 300 by 200 source comes back 200 by 200, so the square crop keeps the shorter side.
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);
    }

    @Test
    public void upToThreeImagesAddToTheFormerOnes() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<ImageItem> former = new ArrayList<>();
        // One image is already chosen before the picker opens.
        former.add(new ImageItem(photo(activity, "a.png", 10, 10), null));
        ArrayList<ImageItem> picked = new ArrayList<>();
        ChooseImageUtils.getAlbumPickerNoCropBuilder(former).pick(activity, into(picked));
        choose(activity, photo(activity, "b.png", 10, 10), photo(activity, "c.png", 10, 10), photo(activity, "d.png", 10, 10));
        // The former item plus three new images would make four, but only three come back, with
        // the former item first, and a toast is expected about the limit.
        assertEquals(3, picked.size());
        assertEquals(former.get(0), picked.get(0));
        assertEquals("最多选择3个文件", ShadowToast.getTextOfLatestToast());
    }
}
