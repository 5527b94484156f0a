/*
 * Checks the login gate on ARouter navigation. As a guest, opening the favourites path with
 * LoginNavigationCallback is diverted to the one-key login screen, which forwards to the SMS login
 * screen and finishes. Once the user is logged in, the same call from the same host starts
 * MyFavorActivity directly.
 */
package com.dorlatra.modulelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.arouter.LoginNavigationCallback;
import com.dorlatra.modulehome.favor.MyFavorActivity;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OneKeyLoginActivityTest extends AppTest {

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

        // The host screen is reused, so only the login state differs from the first navigation.
        login("13900005401");
        openMyFavor(host);
        assertEquals(MyFavorActivity.class.getName(), waitForStart(host).getComponent().getClassName());
    }
}
