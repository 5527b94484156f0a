/*
 * Robolectric test of UserWebActivity's web page handling. It fetches the JavaScript interface
 * registered under the name app and calls its methods as page scripts would. It then checks back
 * navigation, the share board, the error view with reload, and closing.
 */
package com.dorlatra.commonlib.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.ui.protocol.UserWebActivity;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Arrays;

public class BaseWebActivityTest extends AppTest {

    /** What the page's script does: window.app.name(args). */
    private static void js(Object bridge, String name, String... args) throws Exception {
        // The lookup assumes all-String parameters, so the signature comes from the argument
        // count: three args find name(String, String, String).
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(name, types);
        // getMethod returns only public methods. setAccessible lets invoke reach one declared in a
        // non-public class, such as an anonymous bridge.
        method.setAccessible(true);
        method.invoke(bridge, (Object[]) args);
    }

    @Test
    public void scriptBridgeSharesGoesBackClosesAndErrorsReload() throws Exception {
        UserWebActivity page = Robolectric.buildActivity(UserWebActivity.class).setup().get();
        WebView web = page.findViewById(R.id.webView);
        ShadowWebView shadowWeb = shadowOf(web);
        Object bridge = shadowWeb.getJavascriptInterface("app");

        // With history available, back should go back once in the WebView and keep the activity
        // open.
        shadowWeb.setCanGoBack(true);
        js(bridge, "back");
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(page.isFinishing());

        js(bridge, "shareInviteCode", "邀请好友", "注册得积分", "https://invite.example/c/42");
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] platforms = shadowOf(board).getItems();
        // The share board should list four platforms with 微信 first. Choosing it is expected to
        // show the app_share_error_tip_weixin toast.
        assertEquals(4, platforms.length);
        assertEquals("微信", platforms[0].toString());
        shadowOf(board).clickOnItem(0);
        assertEquals(page.getString(R.string.app_share_error_tip_weixin), ShadowToast.getTextOfLatestToast());

        // A host lookup failure should show the error layout with the network error tip, and the
        // reload button should reload the WebView once.
        shadowWeb.getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://company.example/appUserAgr");
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_error).getVisibility());
        assertEquals(page.getString(R.string.app_person_web_net_error), ((TextView) page.findViewById(R.id.tv_error_tip)).getText().toString());
        page.findViewById(R.id.tv_error_reload).performClick();
        assertEquals(1, shadowWeb.getReloadInvocations());

        js(bridge, "close");
        assertTrue(page.isFinishing());
    }
}
