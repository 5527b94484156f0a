/*
 * Logs in with one phone and opens the account screen with that phone as an extra. It checks the
 * user and privacy agreement links, then replays the intent that the cancellation entry starts. On
 * the cancellation screen it checks the masked number, that the button stays disabled until a code
 * is requested, that a wrong code is refused while the login holds, and that the right code logs
 * out and leads to MainActivity.
 */
package com.dorlatra.moduleperson.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.Ui;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountClearActivityTest extends AppTest {

    private static final String PHONE = "13900007103";

    @Test
    public void accountScreenOpensTheAgreementsAndCancellationCancelsWithTheSmsCode() throws Exception {
        login(PHONE);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class,
                new Intent().putExtra(AccountClearActivity.PHONE_CLEAR, PHONE)).setup().get();
        account.findViewById(R.id.ll_user_agree).performClick();
        assertTrue(waitForStart(account).getComponent().getClassName().endsWith("UserWebActivity"));
        account.findViewById(R.id.ll_privacy_agree).performClick();
        assertTrue(waitForStart(account).getComponent().getClassName().endsWith("PrivacyWebActivity"));
        account.findViewById(R.id.ll_account_clear).performClick();
        Intent clearIntent = waitForStart(account);

        // Building the screen from the captured intent carries the PHONE_CLEAR extra across.
        AccountClearActivity clear = Robolectric.buildActivity(AccountClearActivity.class, clearIntent).setup().get();
        // The mask keeps the first three and last four digits of the phone.
        assertEquals("请输入手机号139****7103收到的验证码", ((TextView) clear.findViewById(R.id.tv_clear_number)).getText().toString());
        EditText code = clear.findViewById(R.id.et_auth_code);
        code.setText("1234");
        // Four typed digits do not enable the button; only requesting a code does.
        assertFalse(clear.findViewById(R.id.tv_clear_account).isEnabled()); // no code asked for yet
        clear.findViewById(R.id.tv_get_code).performClick();
        waitFor("the SMS code", () -> server().lastSmsCode(PHONE, 4) != null);
        // The code the server recorded for the phone is read once and reused below.
        String sent = server().lastSmsCode(PHONE, 4);

        // Picks a code that cannot match: 1111 when the sent code is 0000, 0000 otherwise.
        code.setText(sent.equals("0000") ? "1111" : "0000");
        clear.findViewById(R.id.tv_clear_account).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Cache.getInstance().isLogin());

        code.setText(sent);
        // The same button is tapped a second time, so the pause lets the tap clear the 800 ms
        // double-tap window.
        Ui.pause();
        clear.findViewById(R.id.tv_clear_account).performClick();
        waitFor("the cancellation", () -> !Cache.getInstance().isLogin());
        // The confirmation is dismissed only after the login state has cleared.
        Ui.confirm(clear.getSupportFragmentManager(), "ClearConfirm_Dialog");
        assertTrue(waitForStart(clear).getComponent().getClassName().endsWith("MainActivity"));
        assertTrue(clear.isFinishing());
        logout();
    }
}
