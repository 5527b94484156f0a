/*
 * Tests the pay screen reached from the confirm screen with two 10-yuan photos. It checks the
 * points deduction row for a user without points and for one with points, and that paying needs
 * the photo agreement. It also checks that returning from WeChat checks the order: an unpaid order
 * shows nothing, while a paid one shows the success dialog, whose buttons open other screens and
 * whose close finishes both pay and confirm. The lifecycle controller simulates the trip out, and
 * the screen's OrderViewModel is read to see requests happen.
 */
package com.dorlatra.modulepay;

import static com.dorlatra.modulepay.ConfirmOrderActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PayOrderActivityTest extends AppTest {

    private ConfirmOrderActivity confirm;
    /**
     * Kept so backFromWeChat can drive the pay screen's lifecycle.
     */
    private ActivityController<PayOrderActivity> controller;
    private PayOrderActivity pay;

    /** Confirms photos 101001 and 101002 (20 yuan) and opens the pay screen; waits for the user's points. */
    private void pay(String mobile) {
        confirm = ConfirmOrderActivityTest.confirm(login(mobile));
        confirm.findViewById(R.id.tv_to_confirm_photo).performClick();
        // The intent the confirm screen started is used to build the pay screen.
        controller = Robolectric.buildActivity(PayOrderActivity.class, shadowOf(confirm).getNextStartedActivity()).setup();
        pay = controller.get();
        waitFor("the points", () -> text(R.id.tv_total_score).startsWith("当前积分"));
    }

    private String text(int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    private String prices() {
        return text(R.id.tv_real_price) + " " + text(R.id.tv_pay_total_price);
    }

    /** Leaves for WeChat and comes back; waits for the order check that the return makes. */
    private void backFromWeChat() {
        Object before = orderInfo();
        // Pausing, stopping, restarting and resuming is how the screen sees the user leave for
        // WeChat and come back.
        controller.pause().stop().restart().resume();
        // Compared by reference, so a freshly posted value counts even if it equals the old one.
        waitFor("the order check", () -> orderInfo() != before);
        settle();
    }

    private OrderViewModel model() {
        // The provider returns the activity's own instance, so the test sees what the screen
        // posted.
        return new ViewModelProvider(pay).get(OrderViewModel.class);
    }

    private Object orderInfo() {
        return model().getOrderInfoData.getValue();
    }

    @Test
    public void payNeedsTheAgreementCreatesTheOrderAndShowsSuccessOnceItIsPaid() throws InterruptedException {
        pay("13900006604");
        assertEquals("当前积分：0", text(R.id.tv_total_score));
        assertEquals("可用0积分抵扣0元", text(R.id.tv_valid_score));
        // With no points the row is dimmed, and tapping it must neither tick the box nor change
        // the price.
        assertEquals(0.5f, pay.findViewById(R.id.ll_valid_score).getAlpha(), 0f);
        assertEquals("合计：¥20 20", prices());
        pay.findViewById(R.id.ll_valid_score).performClick();
        assertFalse(((CheckBox) pay.findViewById(R.id.cb_valid_score_agree)).isChecked());
        assertEquals("合计：¥20 20", prices());

        pay.findViewById(R.id.tv_to_pay).performClick();
        assertEquals("请先阅读并同意照片使用授权协议", ShadowToast.getTextOfLatestToast());
        assertNull(model().orderCreateData.getValue());
        pay.findViewById(R.id.ll_photo_agree).performClick();
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_photo_agree)).isChecked());
        Thread.sleep(850); // NoDoubleClickListener drops taps on one view within 800 ms of wall time
        pay.findViewById(R.id.tv_to_pay).performClick();
        waitFor("the order", () -> model().orderCreateData.getValue() != null);
        String orderId = model().orderCreateData.getValue().getData();

        // Returning before the server has the payment must not show the success dialog.
        backFromWeChat();
        assertNull(pay.getSupportFragmentManager().findFragmentByTag("pay_success"));
        Thread.sleep(850);
        // A second pay tap first checks the order, which shows up as a new order info value.
        Object before = orderInfo();
        pay.findViewById(R.id.tv_to_pay).performClick();
        waitFor("the order check before paying again", () -> orderInfo() != before);
        server().markOrderPaid(orderId);
        backFromWeChat();
        Dialog success = ((DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("pay_success")).requireDialog();
        // Paying 20 yuan gives 20 points and one draw chance.
        assertEquals("获得20积分", ((TextView) success.findViewById(R.id.tv_add_score)).getText().toString());
        assertEquals("获得1次抽奖机会，当前共1次", ((TextView) success.findViewById(R.id.tv_gift_times)).getText().toString());

        success.findViewById(R.id.tv_to_draw_gift).performClick();
        assertTrue(waitForStart(pay).getComponent().getClassName().endsWith("DrawGiftWebActivity"));
        success.findViewById(R.id.tv_to_download).performClick();
        assertTrue(waitForStart(pay).getComponent().getClassName().endsWith("MyDownloadActivity"));
        success.findViewById(R.id.iv_close).performClick();
        assertTrue(pay.isFinishing());
        assertTrue(confirm.isFinishing());
        logout();
    }

    @Test
    public void pointsDeductionSwitchesThePriceOnAndOff() {
        pay("13800000001"); // the seeded user with 1500 points: 15 of the 20 yuan can be paid with them
        assertEquals("可用1500积分抵扣15元", text(R.id.tv_valid_score));
        pay.findViewById(R.id.ll_valid_score).performClick();
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_valid_score_agree)).isChecked());
        // With the box ticked, 15 of the 20 yuan come from points: 20 − 15 = 5.
        assertEquals("￥5元 5", prices());
        pay.findViewById(R.id.ll_valid_score).performClick();
        assertEquals("合计：¥20 20", prices());
        logout();
    }
}
