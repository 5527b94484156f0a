/*
 * Sends real requests through an OkHttpClient with HttpInterceptor to a local MockWebServer, then
 * checks the header and path the server received.
 */
package com.dorlatra.commonlib.model.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.testing.AppTest;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class HttpInterceptorTest extends AppTest {

    private static RecordedRequest send(String path) throws Exception {
        // Each call starts its own server with one queued reply. The response is closed and the
        // server shut down by the try block after takeRequest has returned the recorded request.
        try (MockWebServer web = new MockWebServer()) {
            web.enqueue(new MockResponse().setBody("{}"));
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpInterceptor()).build();
            client.newCall(new Request.Builder().url(web.url(path)).build()).execute().close();
            return web.takeRequest();
        }
    }

    @Test
    public void withATokenItIsSentAndTheCameramanPlaceholdersAreFilled() throws Exception {
        Cache.getInstance().setToken("t-123");
        Cache.getInstance().setMyFavorSelectCameramanId("c2");
        SharePreferenceUtils.setCameramanId("c9");
        RecordedRequest page = send("/motoapp/page/pageCameramanId_XXX?pageNo=1");
        assertEquals("t-123", page.getHeader("Authorization"));
        // The page placeholder takes the cameraman id from Cache and keeps the query string. The
        // income placeholder below takes it from SharePreferenceUtils instead, giving c9 rather
        // than c2.
        assertEquals("/motoapp/page/c2?pageNo=1", page.getPath());
        assertEquals("/motoapp/cameraman/totalIncome/c9", send("/motoapp/cameraman/totalIncome/totalIncomeCameramanId_XXX").getPath());
    }

    @Test
    public void withoutATokenTheRequestGoesOutUnchanged() throws Exception {
        // With this token the test expects no Authorization header and the placeholder left as
        // sent.
        Cache.getInstance().setToken("");
        Cache.getInstance().setMyFavorSelectCameramanId("c2");
        RecordedRequest page = send("/motoapp/page/pageCameramanId_XXX");
        assertNull(page.getHeader("Authorization"));
        assertEquals("/motoapp/page/pageCameramanId_XXX", page.getPath());
    }
}
