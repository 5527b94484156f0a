package com.dorlatra.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorlatra.backend.BackendServer;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the app's job tests: the app's own Application from the manifest, the backend replacement of
 * stubs/backend on the base URL's port, and the waits that real network threads need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final OkHttpClient HTTP = new OkHttpClient();

    @BeforeClass
    public static void startServer() {
        BackendServer.shared();
    }

    protected static BackendServer server() {
        return BackendServer.shared();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until cond holds, for up to 10 s, while network threads run. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity started by that activity or by the application, waited for like waitFor. */
    protected static Intent waitForStart(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("an activity start", () -> {
            started[0] = shadowOf(from).getNextStartedActivity();
            if (started[0] == null) {
                started[0] = shadowOf(app()).getNextStartedActivity();
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * The start of that activity by a navigation without a context: ARouter starts it on the first Application it
     * was given (ROUTES.md); earlier tests' starts there are skipped.
     */
    protected static Intent waitForRouterStart(Class<? extends Activity> activity) {
        Application first = ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(AppTest.class.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext");
        ActivityThread thread = ReflectionHelpers.getField(first.getBaseContext(), "mMainThread");
        Object instrumentation = Shadow.extract(thread.getInstrumentation());
        Intent[] started = new Intent[1];
        waitFor("a start of " + activity.getSimpleName() + " by ARouter", () -> {
            started[0] = ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivity");
            return started[0] != null && activity.getName().equals(started[0].getComponent().getClassName());
        });
        return started[0];
    }

    /** Logs in through the server's SMS login and keeps the session as LoginActivity does. */
    protected static String login(String mobile) {
        post("member/auth/send-sms-code", "{\"mobile\":\"" + mobile + "\",\"scene\":1}");
        String code = server().lastSmsCode(mobile, 1);
        JsonObject data = post("member/auth/sms-login", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}")
                .getAsJsonObject("data");
        String userId = data.get("userId").getAsString();
        String token = data.get("accessToken").getAsString();
        Cache.getInstance().setLogin(true);
        Cache.getInstance().setUserId(userId);
        Cache.getInstance().setToken(token);
        SharePreferenceUtils.setUserId(userId);
        SharePreferenceUtils.setToken(token);
        SharePreferenceUtils.setIsCameraman(data.get("isCameraman").getAsInt());
        SharePreferenceUtils.setCameramanId(data.has("cameramanId") && !data.get("cameramanId").isJsonNull()
                ? data.get("cameramanId").getAsString() : "");
        return userId;
    }

    protected static void logout() {
        Cache.getInstance().setLogin(false);
        Cache.getInstance().setUserId("");
        Cache.getInstance().setToken("");
        SharePreferenceUtils.setUserId("");
        SharePreferenceUtils.setToken("");
        SharePreferenceUtils.setIsCameraman(0);
        SharePreferenceUtils.setCameramanId("");
    }

    /** A JSON POST to the backend replacement with the current session's token; returns the envelope. */
    protected static JsonObject post(String path, String json) {
        Request.Builder request = new Request.Builder().url(server().baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        String token = Cache.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            request.header("Authorization", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
