package com.dorlatra.moduleperson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valratix.androidb.cu.adapter.CommonQuickAdapter;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** What the person screens' tests do with the app's own views: pick images, tap options, rows and confirmations. */
public final class Ui {

    private Ui() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG in the cache folder, as the file itself or as a gallery's content:// address (the app's FileProvider). */
    public static Uri image(Context context, String name, boolean content) throws Exception {
        File file = new File(context.getCacheDir(), name);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear(); // roots of an earlier test's folders
        ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "png", file);
        return content ? FileProvider.getUriForFile(context, context.getPackageName(), file) : Uri.fromFile(file);
    }

    /** The system chooser answers the picker's request with these images. */
    public static void pick(FragmentActivity activity, Uri... images) {
        idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        ClipData clip = ClipData.newRawUri("", images[0]);
        for (int i = 1; i < images.length; i++) {
            clip.addItem(new ClipData.Item(images[i]));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
    }

    public static View dialog(FragmentManager fm, String tag) {
        idle();
        return ((DialogFragment) fm.findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
    }

    /** Taps the option with that text in a BottomSelectDialog. */
    public static void option(FragmentActivity activity, String tag, String label) {
        RecyclerView list = dialog(activity.getSupportFragmentManager(), tag).findViewById(R.id.rv_select);
        for (int i = 0; ; i++) {
            View row = row(list, i);
            if (label.contentEquals(((TextView) row.findViewById(R.id.tv_options)).getText())) {
                row.performClick();
                idle();
                return;
            }
        }
    }

    /** Taps "confirm" in a CommonTipDialog. */
    public static void confirm(FragmentManager fm, String tag) {
        dialog(fm, tag).findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RecyclerView list) {
        return ((CommonQuickAdapter<?, T>) list.getAdapter()).getData();
    }

    /** Message of the newest floating hint window (EasyWindow) on screen. */
    public static String windowText() {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(Ui.class.getClassLoader(),
                "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        for (int i = views.size() - 1; i >= 0; i--) {
            TextView message = views.get(i).findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return null;
    }

    /** Body of order/create for these pictures of one album, each at that price. */
    public static String order(String userId, String album, int price, String... pictures) {
        return "{\"photoId\":\"" + album + "\",\"cameramanId\":\"c1\",\"userId\":\"" + userId + "\",\"status\":1,\"paymentType\":1,"
                + "\"amount\":" + price * pictures.length + ",\"isScore\":0,\"pictureIds\":[\"" + String.join("\",\"", pictures) + "\"]}";
    }

    /** NoDoubleClickListener drops a second tap on one view within 800 ms of wall time. */
    public static void pause() throws InterruptedException {
        Thread.sleep(850);
    }
}
