/*
 * Robolectric tests for PhotoPreviewDialog shown as a fragment over a bare activity. The first
 * opens three photos at the second one and checks the page title, the selection dots, the click
 * and back-dismiss callbacks, and FLAG_SECURE on both windows. The second turns dots off and
 * checks that the title still follows the pager and that tapping a page closes the dialog.
 */
package com.dorlatra.commonlib.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.model.bean.PreviewData;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PhotoPreviewDialogTest extends AppTest {

    /**
     * Tests a single bit of the window flags, so other flags on the window do not change the
     * result.
     */
    private static boolean secure(Window window) {
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void pagesReportSelectionsAndKeepScreensSecureWhileOpen() {
        PreviewData data = new PreviewData();
        // Only p2 starts selected, going by the last constructor argument and the report at the
        // end.
        data.setPics(Arrays.asList(new PreviewData.PreviewPic("p1", "", 10, false),
                new PreviewData.PreviewPic("p2", "", 10, true), new PreviewData.PreviewPic("p3", "", 10, false)));
        data.setCurrent(1);
        List<String> clicks = new ArrayList<>();
        // TreeMap sorts by id, so the reported map prints in a fixed order whatever order the
        // dialog passes entries in.
        Map<String, Boolean> reported = new TreeMap<>();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhotoPreviewDialog preview = new PhotoPreviewDialog(data, null, host.getWindow(), new PhotoPreviewDialog.OnBackDismissListener() {
            @Override
            public void onBackDismiss(Map<String, PreviewData.PreviewPic> picsMap) {
                picsMap.forEach((id, pic) -> reported.put(id, pic.getSelectState()));
            }

            @Override
            public void onClickCallBack(PreviewData.PreviewPic pic) {
                clicks.add(pic.getId() + "=" + pic.getSelectState());
            }
        });
        preview.show(host.getSupportFragmentManager(), "preview");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = preview.requireDialog();
        // While the preview is open, both the host window and the dialog window should carry
        // FLAG_SECURE.
        assertTrue(secure(host.getWindow()));
        assertTrue(secure(dialog.getWindow()));
        TextView title = dialog.findViewById(R.id.tv_title);
        // The title is 1-based: current index 1 of 3 pictures shows 2/3.
        assertEquals("2/3", title.getText().toString());

        ((ViewPager) dialog.findViewById(R.id.vp)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", title.getText().toString());
        ViewGroup dots = dialog.findViewById(R.id.ll_dots);
        assertEquals(View.GONE, dots.getChildAt(1).getVisibility());
        // Tapping the third dot's checkbox should report p3 once, already toggled to true.
        dots.getChildAt(2).findViewById(R.id.cb_photo_sel).performClick();
        assertEquals(Arrays.asList("p3=true"), clicks);

        dialog.findViewById(R.id.ll_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back should report only the selected photos: p2 from the start and p3 from the tap, with
        // p1 absent. After that, the host window loses FLAG_SECURE and the fragment is removed.
        assertEquals("{p2=true, p3=true}", reported.toString());
        assertFalse(secure(host.getWindow()));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("preview"));
    }

    @Test
    public void withoutDotsTheTitleFollowsThePageAndTappingThePhotoCloses() {
        PreviewData data = new PreviewData();
        data.setPics(Arrays.asList(new PreviewData.PreviewPic("p1", "", 10, false),
                new PreviewData.PreviewPic("p2", "", 10, false), new PreviewData.PreviewPic("p3", "", 10, false)));
        data.setCurrent(1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhotoPreviewDialog preview = new PhotoPreviewDialog(data);
        preview.setShowDot(false);
        preview.show(host.getSupportFragmentManager(), "preview");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = preview.requireDialog();
        TextView title = dialog.findViewById(R.id.tv_title);
        assertEquals("2/3", title.getText().toString());
        ViewPager pager = dialog.findViewById(R.id.vp);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", title.getText().toString());

        // Tapping a page view should close the preview, so the fragment lookup by tag returns
        // null.
        pager.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("preview"));
    }
}
