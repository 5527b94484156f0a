/*
 * Tests the order confirmation screen. confirm builds it the way the album screen would: the
 * order's album, cameraman and user go into Cache, and two selected 10-yuan photos go into the
 * intent. The test ticks rows and the preview dialog's checkbox and reads the count and total
 * after each change. It then checks that submitting with nothing selected is refused, and that a
 * valid submit starts PayOrderActivity with the count, total and photo list. settle is shared with
 * PayOrderActivityTest.
 */
package com.dorlatra.modulepay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.PictureData;
import com.dorlatra.commonlib.model.net.request.OrderCreateRequest;
import com.dorlatra.testing.AppTest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivityTest extends AppTest {

    /**
     * Lets the main looper run 50 ms so clicks, list updates and dialogs take effect.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The confirm screen as the album screen opens it for the user: photos 101001 and 101002 of album 101, 10 yuan each. */
    static ConfirmOrderActivity confirm(String userId) {
        OrderCreateRequest order = new OrderCreateRequest();
        order.setPhotoId("101");
        order.setCameramanId("c1");
        order.setUserId(userId);
        // Stored before the activity is built, so the order is in Cache when the screen starts.
        Cache.getInstance().setOrderCreateInfo(order);
        // Gson reads the single-quoted JSON leniently, and %1$s takes the server's base URL so all
        // four image links point at the test server.
        String json = "[{'id':'101001','logoUrl':'%1$simg/logo/101001.png','watermark':'%1$simg/wm/101001.png','price':10,'selectState':true},"
                + "{'id':'101002','logoUrl':'%1$simg/logo/101002.png','watermark':'%1$simg/wm/101002.png','price':10,'selectState':true}]";
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PictureData objects.
        ArrayList<PictureData> photos = new Gson().fromJson(String.format(json, server().baseUrl()),
                new TypeToken<ArrayList<PictureData>>() { }.getType());
        Intent intent = new Intent(app(), ConfirmOrderActivity.class).putExtra(ConfirmOrderActivity.CONFIRMORDER_PHOTO_LIST, photos);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        settle();
        return confirm;
    }

    /**
     * Returns the row's view; fails if the row has not been laid out.
     */
    private static View row(ConfirmOrderActivity confirm, int position) {
        return ((RecyclerView) confirm.findViewById(R.id.rv_all_order)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        view.performClick();
        settle();
    }

    /**
     * Joins the selected-count text and the total price with a space, so each state needs only one
     * comparison.
     */
    private static String totals(ConfirmOrderActivity confirm) {
        return ((TextView) confirm.findViewById(R.id.tv_select_photo_num)).getText() + " "
                + ((TextView) confirm.findViewById(R.id.tv_select_total_price)).getText();
    }

    @Test
    public void tickingAndPreviewChangeTheTotalAndNextCarriesThePickedPhotosToPay() throws InterruptedException {
        ConfirmOrderActivity confirm = confirm(login("13900006603"));
        // Both photos start selected: 2 × 10 = 20.
        assertEquals("已选2张 20", totals(confirm));
        assertEquals("合计：¥10", ((TextView) row(confirm, 0).findViewById(R.id.tv_price_unit)).getText().toString());
        // Each row tap unticks that photo, leaving 0 selected and a total of 0.
        tap(row(confirm, 0).findViewById(R.id.ll_order));
        tap(row(confirm, 1).findViewById(R.id.ll_order));
        assertEquals("已选0张 0", totals(confirm));
        confirm.findViewById(R.id.tv_to_confirm_photo).performClick();
        assertEquals("您还未选图片，请选中图片后再提交订单", ShadowToast.getTextOfLatestToast());

        tap(row(confirm, 0).findViewById(R.id.ll_order));
        assertEquals("已选1张 10", totals(confirm));
        // Tapping the second photo opens the preview; ticking the box there re-selects it, so the
        // total is 20 again.
        tap(row(confirm, 1).findViewById(R.id.iv_photo));
        Dialog preview = ((DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("preview_dialog")).requireDialog();
        ((ViewGroup) preview.findViewById(com.dorlatra.commonlib.R.id.ll_dots)).getChildAt(0)
                .findViewById(com.dorlatra.commonlib.R.id.cb_photo_sel).performClick();
        assertEquals("已选2张 20", totals(confirm));

        Thread.sleep(850); // NoDoubleClickListener drops taps on one view within 800 ms of wall time
        confirm.findViewById(R.id.tv_to_confirm_photo).performClick();
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra(PayOrderActivity.EXTRA_PHOTO_NUM, 0));
        assertEquals(20, pay.getIntExtra(PayOrderActivity.EXTRA_PHOTO_TOTAL_PRICE, 0));
        assertEquals(2, ((List<?>) pay.getSerializableExtra(ConfirmOrderActivity.CONFIRMORDER_PHOTO_LIST)).size());
        logout();
    }
}
