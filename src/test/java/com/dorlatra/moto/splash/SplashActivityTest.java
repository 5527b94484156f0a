/*
 * Tests how the splash screen routes. On a first launch it shows the protocol dialogs, it stores
 * the agreement, and it sets the current city either to a default or to the geocoded location.
 * Deep links open the photo detail or the main screen. The @Before method resets the stored
 * agreement and the cached city, so each test begins as a first launch unless it sets the
 * agreement itself. Routing happens after a 500 ms delay that routeDelay runs on the main looper,
 * and waitForStart then returns the intent that was started.
 */
package com.dorlatra.moto.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.moto.R;
import com.dorlatra.moto.main.MainActivity;
import com.dorlatra.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

public class SplashActivityTest extends AppTest {

    /**
     * Tests that need to skip the dialogs set the protocol flag back to true before building the
     * activity.
     */
    @Before
    public void firstLaunch() {
        SharePreferenceUtils.setSplashProtocol(false);
        Cache.getInstance().setCurrentCity("");
    }

    /** Runs the 500 ms routing delay. */
    static void routeDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void tap(DialogFragment dialog, int id) {
        // requireDialog throws if the fragment has no dialog, and the idle afterwards runs the
        // dismissal and any dialog shown in its place.
        dialog.requireDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DialogFragment dialog(SplashActivity splash, String tag) {
        // The result is null when no fragment has that tag, which is how a dismissed dialog is
        // detected.
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void declineTwiceClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Declining the first dialog replaces it with a second, confirming dialog; declining that
        // one as well finishes the splash and leaves the agreement unstored.
        tap(dialog(splash, "protocol_remind"), R.id.tv_not_agree);
        assertNull(dialog(splash, "protocol_remind"));
        tap(dialog(splash, "protocol_confirm_remind"), R.id.tv_not_agree);
        assertTrue(splash.isFinishing());
        assertFalse(SharePreferenceUtils.getSplashProtocol());
    }

    @Test
    public void agreeStoresItAndOpensMainWithTheDefaultCity_secondLaunchSkipsTheDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(dialog(splash, "protocol_remind"), R.id.tv_agree);
        assertTrue(SharePreferenceUtils.getSplashProtocol());
        // With no location available, agreeing sets the default city at once, before the routing
        // delay runs.
        assertEquals("北京", Cache.getInstance().getCurrentCity());
        routeDelay();
        assertEquals(MainActivity.class.getName(), waitForStart(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The second launch reads the stored agreement, so it shows no dialog and goes straight to
        // the delayed route.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(dialog(again, "protocol_remind"));
        routeDelay();
        assertEquals(MainActivity.class.getName(), waitForStart(again).getComponent().getClassName());
    }

    /**
     * Shadows Geocoder: isPresent reports a geocoder, and getFromLocation ignores the coordinates
     * and always returns one address whose locality is 杭州市.
     */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            return List.of(address);
        }
    }

    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void grantedLocationGivesTheLocatedCity() {
        // The agreement is stored in advance, and the app is given the location permission, an
        // enabled GPS provider and a simulated fix, so the splash can locate the device during
        // setup.
        SharePreferenceUtils.setSplashProtocol(true);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.27);
        location.setLongitude(120.15);
        shadowOf(manager).simulateLocation(location);

        Robolectric.buildActivity(SplashActivity.class).setup();
        // The geocoder's locality is 杭州市, but the test expects the cached city without the
        // trailing 市.
        assertEquals("杭州", Cache.getInstance().getCurrentCity());
    }

    /**
     * Builds the splash from an ACTION_VIEW intent carrying the URL, with the agreement already
     * stored, and returns the controller after setup.
     */
    static ActivityController<SplashActivity> link(String url) {
        SharePreferenceUtils.setSplashProtocol(true);
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
    }

    @Test
    public void uLinkToAnAlbumOpensItsDetail() {
        // photoId is passed on as photo_id and cartype as photo_type, and origin is "0"; the next
        // test shows that the detail route also needs cameramanId.
        SplashActivity splash = link("https://share.example/moban/detail?photoId=p1&cameramanId=c1&cartype=2").get();
        routeDelay();
        Intent detail = waitForStart(splash);
        assertEquals("com.dorlatra.modulePhoto.detail.PhotoDetailActivity", detail.getComponent().getClassName());
        assertEquals("p1", detail.getStringExtra("photo_id"));
        assertEquals("2", detail.getStringExtra("photo_type"));
        assertEquals("0", detail.getStringExtra("origin"));
    }

    @Test
    public void uLinkWithoutCameramanOrToAnotherPathOpensMain() {
        // A detail link without cameramanId falls back to the main screen, as does a link to any
        // other path; both finish the splash.
        SplashActivity splash = link("https://share.example/moban/detail?photoId=p1").get();
        routeDelay();
        assertEquals(MainActivity.class.getName(), waitForStart(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashActivity other = link("https://share.example/moban/list").get();
        routeDelay();
        assertEquals(MainActivity.class.getName(), waitForStart(other).getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}
