/*
 * Checks that each of four legal-text screens shows its own title, loads its own page into the web
 * view, and closes when its back control is tapped. The helper builds each screen through the full
 * Robolectric lifecycle. It reads the title text and the last URL the shadowed WebView was asked
 * to load, then clicks back and expects the activity to be finishing.
 */
package com.dorlatra.commonlib.ui.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorlatra.commonlib.R;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LegalPagesTest extends AppTest {

    private static void opens(Class<? extends Activity> page, String title, String url) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachLegalPageLoadsItsUrlUnderItsTitleAndGoesBack() {
        opens(UserWebActivity.class, "用户协议", "https://company.example/appUserAgr");
        opens(PrivacyWebActivity.class, "隐私政策", "https://company.example/appPrivacyAgr");
        opens(PhotoUseWebActivity.class, "照片使用协议", "https://company.example/appDownloadAgr");
        opens(PhotographerAgrWebActivity.class, "摄影师协议", "https://company.example/photographerAgr");
    }
}
