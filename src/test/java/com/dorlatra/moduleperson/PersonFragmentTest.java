/*
 * Drives the "Me" tab under Robolectric by committing PersonFragment into a bare
 * AppCompatActivity, then checks what a guest, the seeded cameraman and a logged-out user see and
 * which screen each entry starts. The helpers all read the shared host field, so show() must run
 * before text, shown or opens. The first test walks from the guest state through the login gate to
 * the login_success and log_out events. The second opens the contact-us dialog and reads its QR
 * code text.
 */
package com.dorlatra.moduleperson;

import static com.dorlatra.moduleperson.Ui.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.modulelogin.OneKeyLoginActivity;
import com.dorlatra.testing.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class PersonFragmentTest extends AppTest {

    private AppCompatActivity host;

    /**
     * Builds a new host each time and adds the fragment with commitNow, so its views exist when
     * the call returns. Idling the main looper afterwards runs posted work before any assertion
     * reads a view.
     */
    private void show() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonFragment()).commitNow();
        Ui.idle();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return host.findViewById(id).getVisibility();
    }

    /**
     * Pairs one click with the activity started after it and returns that component's short class
     * name. The assertions compare it with fully qualified names.
     */
    private String opens(int id) {
        host.findViewById(id).performClick();
        return waitForStart(host).getComponent().getShortClassName();
    }

    @Test
    public void meTabShowsTheUserAndOpensItsScreens() {
        // Starting logged out puts the fragment in the guest state: the name shows the log-in
        // prompt and the cameraman income row is gone.
        logout();
        show();
        assertEquals("请登录", text(R.id.tv_name));
        assertEquals(View.GONE, shown(R.id.layout_cameraman_income));
        RecyclerView goods = host.findViewById(R.id.rv_goods_list);
        // The goods list fills asynchronously, so the test waits for at least one row before it
        // reads the first price, which must end with the points unit.
        waitFor("the score goods", () -> data(goods).size() > 0);
        assertTrue(((TextView) Ui.row(goods, 0).findViewById(R.id.tv_goods_new_price)).getText().toString().endsWith("积分"));

        // a guest is stopped by the login gate (ARouter starts the login screen on its first context)
        host.findViewById(R.id.layout_my_order).performClick();
        // A guest's tap on my order is expected to be intercepted. The proof is a log line under
        // _LoginNavigationCallback naming the blocked path, followed by the login screen being
        // started through the router.
        waitFor("the login gate", () -> ShadowLog.getLogsForTag("_LoginNavigationCallback").stream()
                .anyMatch(log -> log.msg.equals("onInterrupt path：/person/MyOrderActivity")));
        waitForRouterStart(OneKeyLoginActivity.class);

        login("13800000001"); // the seeded cameraman with one paid order
        // The test posts login_success itself so the fragment reloads the user. The checks below
        // then wait for the name, two downloads and a nonzero fan count to arrive.
        EventBus.getDefault().post(new MessageEvent("login_success"));
        waitFor("the name", () -> text(R.id.tv_name).equals("老K"));
        RecyclerView downloads = host.findViewById(R.id.rv_download_photo);
        waitFor("the latest downloads", () -> data(downloads).size() == 2);
        waitFor("the fans", () -> !text(R.id.tv_fans_num).equals("0"));
        assertEquals(View.VISIBLE, shown(R.id.iv_cameraman_sign));
        assertEquals(View.VISIBLE, shown(R.id.layout_cameraman_income));

        // Each assertion clicks one entry and expects a specific activity. The cameraman income
        // entry is checked last, after it has become visible for this user.
        assertEquals("com.dorlatra.moduleperson.order.MyOrderActivity", opens(R.id.layout_my_order));
        assertEquals("com.dorlatra.moduleperson.download.MyDownloadActivity", opens(R.id.layout_my_download));
        assertEquals("com.dorlatra.moduleperson.score.ScoreExchangeWebActivity", opens(R.id.layout_score_exchange));
        // Tapping a goods row leads to the same score exchange page as the exchange entry.
        Ui.row(goods, 0).performClick();
        assertEquals("com.dorlatra.moduleperson.score.ScoreExchangeWebActivity", waitForStart(host).getComponent().getShortClassName());
        assertEquals("com.dorlatra.moduleperson.gift.DrawGiftWebActivity", opens(R.id.layout_draw_gift));
        assertEquals("com.dorlatra.moduleperson.invite.InviteGetScoreWebActivity", opens(R.id.layout_invite_get_score));
        assertEquals("com.dorlatra.moduleperson.info.MyInfoActivity", opens(R.id.ll_name));
        assertEquals("com.dorlatra.moduleperson.tool.OpenIdeaActivity", opens(R.id.ll_tool_open_idea));
        assertEquals("com.dorlatra.moduleperson.tool.CameraApplyActivity", opens(R.id.ll_tool_apply_cameraman));
        assertEquals("com.dorlatra.moduleperson.cameraman.CameramanBoardActivity", opens(R.id.layout_cameraman_income));

        logout();
        // No waiting follows the log_out event, so the fragment must reset its views while
        // handling it: the prompt name returns and downloads, fans and income are hidden.
        EventBus.getDefault().post(new MessageEvent("log_out"));
        assertEquals("请登录", text(R.id.tv_name));
        assertEquals(View.GONE, shown(R.id.rv_download_photo));
        assertEquals(View.GONE, shown(R.id.ll_fans));
        assertEquals(View.GONE, shown(R.id.layout_cameraman_income));
        assertNotEquals(0, data(goods).size()); // the goods stay
    }

    @Test
    public void contactUsShowsTheQrCode() {
        logout();
        show();
        // The contact entry shows a dialog fragment tagged contact_us_dialog. Ui.dialog idles
        // first so the dialog is attached before its window is read.
        host.findViewById(R.id.ll_tool_connect_us).performClick();
        View dialog = Ui.dialog(host.getSupportFragmentManager(), "contact_us_dialog");
        assertTrue(dialog.isShown());
        assertEquals("扫码添加客服微信，联系我们", ((TextView) dialog.findViewById(R.id.tv_qrcode_desc)).getText().toString());
        // In this dialog the close icon stays hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
    }
}
