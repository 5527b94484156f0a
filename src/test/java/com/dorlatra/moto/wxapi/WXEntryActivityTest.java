/*
 * Tests the WeChat entry activity. fromWeChat builds the intent WeChat would deliver when a share
 * card is tapped. WXEntryActivity handles it, finishes, and starts SplashActivity with origin "0".
 * The splash is then run through its 500 ms routing delay. The JSON in messageExt decides the
 * route: a pid opens the photo detail, while cartype isInviteOpenAppMode opens the main screen
 * held on its home tab.
 */
package com.dorlatra.moto.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.moto.main.MainActivity;
import com.dorlatra.moto.splash.SplashActivity;
import com.dorlatra.testing.AppTest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class WXEntryActivityTest extends AppTest {

    /** What WeChat delivers when a share card is tapped: a ShowMessageFromWX request sent through the SDK's channel. */
    private static Intent fromWeChat(String messageExt) {
        // The request is serialised into a bundle and sent through the SDK's channel to this app's
        // package; Robolectric records the started activity instead of launching it.
        WXMediaMessage message = new WXMediaMessage();
        message.messageExt = messageExt;
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = message;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.bundle = new Bundle();
        req.toBundle(args.bundle);
        MMessageActV2.send(app(), args);
        // The recorded intent is taken from Robolectric's queue of started activities and given
        // the wx_token_key extra before WXEntryActivity receives it.
        return shadowOf(app()).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    private static SplashActivity splashFrom(String messageExt) {
        // The agreement is stored in advance, so the splash routes without showing the protocol
        // dialogs.
        SharePreferenceUtils.setSplashProtocol(true);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(messageExt)).setup().get();
        assertTrue(entry.isFinishing());
        Intent splash = waitForStart(entry);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("0", splash.getStringExtra("origin"));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // This is the same 500 ms routing delay that SplashActivityTest.routeDelay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    @Test
    public void sharedAlbumOpensSplashThenTheAlbumDetail() {
        SplashActivity splash = splashFrom("{\"pid\":\"p7\",\"cartype\":\"2\"}");
        // The pid from messageExt reaches the splash as an extra and then becomes photo_id on the
        // detail intent.
        assertEquals("p7", splash.getIntent().getStringExtra("pid"));
        Intent detail = waitForStart(splash);
        assertEquals("com.dorlatra.modulePhoto.detail.PhotoDetailActivity", detail.getComponent().getClassName());
        assertEquals("p7", detail.getStringExtra("photo_id"));
        assertEquals("2", detail.getStringExtra("photo_type"));
    }

    @Test
    public void inviteModeOpensTheMainHomeTab() {
        SplashActivity splash = splashFrom("{\"cartype\":\"isInviteOpenAppMode\"}");
        Intent main = waitForStart(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // In invite mode, a tap on the photo tab leaves home shown and photo hidden, whereas on a
        // plain main screen the same tap switches tabs.
        activity.findViewById(com.dorlatra.moto.R.id.ll_bottom_tab).findViewWithTag("photo").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("home").isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("photo").isHidden());
    }
}
