package com.dorlatra.modulelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.arouter.LoginNavigationCallback;
import com.dorlatra.modulehome.favor.MyFavorActivity;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

public class OneKeyLoginActivityTest extends AppTest {

    /** The next start of a context-less navigation: ARouter keeps the first Application of this JVM (ROUTES.md). */
    /** The start of that activity through ARouter's first Application; earlier tests' starts there are skipped. */
    static Intent waitForRouterStart(Class<?> activity) throws ClassNotFoundException {
        Application first = ReflectionHelpers.getStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext");
        ActivityThread thread = ReflectionHelpers.getField(first.getBaseContext(), "mMainThread");
        Object instrumentation = Shadow.extract(thread.getInstrumentation());
        Intent[] started = new Intent[1];
        waitFor("a start of " + activity.getSimpleName() + " by ARouter", () -> {
            started[0] = ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivity");
            return started[0] != null && activity.getName().equals(started[0].getComponent().getClassName());
        });
        return started[0];
    }

    private static void openMyFavor(AppCompatActivity from) {
        ARouter.getInstance().build("/home/MyFavorActivity").navigation(from, new LoginNavigationCallback());
    }

    @Test
    public void guestIsStoppedAtTheGateSentOnToSmsLoginAndLetThroughOnceLoggedIn() throws Exception {
        logout();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        openMyFavor(host);
        Intent gate = waitForRouterStart(OneKeyLoginActivity.class);

        OneKeyLoginActivity oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class, gate).setup().get();
        assertEquals(LoginActivity.class.getName(), waitForStart(oneKey).getComponent().getClassName());
        assertTrue(oneKey.isFinishing());

        login("13900005401");
        openMyFavor(host);
        assertEquals(MyFavorActivity.class.getName(), waitForStart(host).getComponent().getClassName());
    }
}
