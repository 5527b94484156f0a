/*
 * Tests the SMS login screen against the test server. The first test enters through the one-key
 * login screen with a jump path and runs the code countdown on the looper clock. It fails once
 * with a wrong code, then logs in through the agreement reminder dialog and checks the session,
 * the posted event and the routed destination. The second test checks local validation: which
 * toast each empty or malformed input gives, and when the login button is enabled, with no SMS
 * code sent.
 */
package com.dorlatra.modulelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.modulehome.PostedEvents;
import com.dorlatra.modulehome.favor.MyFavorActivity;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class LoginActivityTest extends AppTest {

    private LoginActivity page;

    /**
     * Logs out first so the screen starts as a guest.
     */
    private void open() {
        logout();
        page = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private TextView view(int id) {
        return page.findViewById(id);
    }

    /**
     * Polls because toasts that follow server replies arrive asynchronously.
     */
    private static void awaitToast(String text) {
        waitFor("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void smsLoginStoresTheSessionTellsTheAppAndGoesOnToTheGivenPath() throws Exception {
        String mobile = "13900005301";
        PostedEvents events = PostedEvents.register();
        logout();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build("/login/OneKeyLoginActivity").withString("jumpToPath", "/home/MyFavorActivity").navigation(host);
        // waitForStart returns the intent each screen started, so the jumpToPath extra is carried
        // from the route into the login screen.
        OneKeyLoginActivity oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class, waitForStart(host)).setup().get();
        page = Robolectric.buildActivity(LoginActivity.class, waitForStart(oneKey)).setup().get();
        assertEquals("/home/MyFavorActivity", page.mJumpToPath);
        type(R.id.et_phone_num, mobile);
        view(R.id.tv_get_auth_code).performClick();
        // Running queued work shows the first countdown tick; advancing the looper clock by one
        // second shows the next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("59秒后重新获取", view(R.id.tv_get_auth_code).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58秒后重新获取", view(R.id.tv_get_auth_code).getText().toString());
        waitFor("the SMS code", () -> server().lastSmsCode(mobile, 1) != null);
        String code = server().lastSmsCode(mobile, 1);

        // A code that is surely wrong: one more than the real one, wrapped to four digits, so
        // "9999" becomes "0000" and "0420" becomes "0421".
        type(R.id.et_auth_code, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        // The agreement is ticked so this attempt reaches the server and fails on the code alone.
        page.findViewById(R.id.ll_login_agree).performClick();
        view(R.id.tv_login).performClick();
        awaitToast("验证码错误");
        assertFalse(Cache.getInstance().isLogin());

        // Unticking it makes the next login show the agreement reminder dialog, and that dialog's
        // login button carries the login on.
        page.findViewById(R.id.ll_login_agree).performClick();
        type(R.id.et_auth_code, code);
        view(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment remind = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("agreement_remind");
        remind.getDialog().findViewById(R.id.tv_remind_login).performClick();

        waitFor("the login", () -> page.isFinishing());
        awaitToast("登录成功");
        assertTrue(Cache.getInstance().isLogin());
        // The session must be written both to shared preferences and to Cache, with a non-empty
        // token.
        assertEquals(SharePreferenceUtils.getUserId(), Cache.getInstance().getUserId());
        assertEquals(SharePreferenceUtils.getToken(), Cache.getInstance().getToken());
        assertFalse(Cache.getInstance().getToken().isEmpty());
        assertEquals(List.of("login_success"), events.got);
        events.unregister();
        waitForRouterStart(MyFavorActivity.class);
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeAnythingIsSent() {
        // Eleven digits enable the code button, yet the screen rejects this number's format, so no
        // code is sent and the button keeps its label.
        String mobile = "12900005302";
        open();
        view(R.id.tv_login).performClick();
        assertEquals(page.getString(R.string.app_login_input_phone_hint), ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone_num, mobile);
        assertTrue(view(R.id.tv_get_auth_code).isEnabled());
        view(R.id.tv_get_auth_code).performClick();
        assertEquals(page.getString(R.string.app_login_input_phone_error_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(page.getString(R.string.app_login_get_auth_code), view(R.id.tv_get_auth_code).getText().toString());
        assertNull(server().lastSmsCode(mobile, 1));

        view(R.id.tv_login).performClick();
        assertEquals(page.getString(R.string.app_login_input_auth_code_hint), ShadowToast.getTextOfLatestToast());
        // The login button needs a four-digit code and a full-length phone number, and it is
        // re-checked whenever either field changes.
        type(R.id.et_auth_code, "123");
        assertFalse(view(R.id.tv_login).isEnabled());
        type(R.id.et_auth_code, "1234");
        assertTrue(view(R.id.tv_login).isEnabled());
        type(R.id.et_phone_num, "1390000530");
        type(R.id.et_auth_code, "1235");
        assertFalse(view(R.id.tv_login).isEnabled());
        type(R.id.et_phone_num, mobile); // the number mended after the code
        assertTrue(view(R.id.tv_login).isEnabled());
    }
}
