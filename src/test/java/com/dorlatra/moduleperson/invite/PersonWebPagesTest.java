/*
 * Opens the score exchange, prize draw and invitation web screens for a logged-in user and checks
 * each one's title and loaded URL. It then calls the invitation page's JavaScript bridge to share,
 * and presses back on the draw page.
 */
package com.dorlatra.moduleperson.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.gift.DrawGiftWebActivity;
import com.dorlatra.moduleperson.score.ScoreExchangeWebActivity;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PersonWebPagesTest extends AppTest {

    /**
     * Joins the title text and the WebView's last loaded URL with a single space.
     */
    private static String page(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText() + " "
                + shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void exchangeDrawAndInviteLoadTheirPagesForTheUserAndInviteShares() throws Exception {
        String userId = login("13900007106");
        // Each page URL carries the logged-in user's id as the userId query parameter.
        assertEquals("积分兑换 https://shop.example/appPointsExchange?userId=" + userId,
                page(Robolectric.buildActivity(ScoreExchangeWebActivity.class).setup().get()));
        DrawGiftWebActivity draw = Robolectric.buildActivity(DrawGiftWebActivity.class).setup().get();
        assertEquals("抽奖 https://drawgift.example/appDrawAward?userId=" + userId, page(draw));
        InviteGetScoreWebActivity invite = Robolectric.buildActivity(InviteGetScoreWebActivity.class).setup().get();
        assertEquals("邀请赚积分 https://invite.example/invite?userId=" + userId, page(invite));

        // The bridge is registered on the WebView under the name app. The test holds it only as an
        // Object, so shareInviteCode is called through reflection with a title, a description and
        // a link.
        Object bridge = shadowOf((WebView) invite.findViewById(R.id.webView)).getJavascriptInterface("app");
        bridge.getClass().getMethod("shareInviteCode", String.class, String.class, String.class)
                .invoke(bridge, "邀请好友", "注册得积分", "https://invite.example/c/" + userId);
        // Sharing shows an alert dialog with four items.
        assertEquals(4, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);

        draw.onBackPressed(); // no page history: back to the "Me" tab
        assertTrue(waitForStart(draw).getComponent().getClassName().endsWith("MainActivity"));
        assertTrue(draw.isFinishing());
        logout();
    }
}
