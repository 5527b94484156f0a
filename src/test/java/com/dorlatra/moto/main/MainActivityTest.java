/*
 * Tests the main screen's bottom tabs. The fragments tagged "home", "photo" and "person" are shown
 * or hidden when the tab view with the same tag is tapped, or when a MessageEvent with that name
 * is posted on the default EventBus. A "dark" or "light" event shows or hides the bottom mask.
 * Further tests check that a saved login is restored, that back must be pressed twice to exit, and
 * that each tab's icon, text and colour follow the selection.
 */
package com.dorlatra.moto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.moto.R;
import com.dorlatra.testing.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    /**
     * setup() drives the activity through create, start and resume, so its views and first
     * fragment exist when this returns.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static boolean shown(MainActivity main, String tag) {
        // Idling first applies pending fragment transactions, so isHidden reflects the last tap or
        // event; a tag never added gives null and the test fails with an exception.
        shadowOf(Looper.getMainLooper()).idle();
        return !main.getSupportFragmentManager().findFragmentByTag(tag).isHidden();
    }

    private static View tab(MainActivity main, String tag) {
        // The tab views carry the same tags as their fragments, so one string names both the tab
        // and the fragment.
        return main.findViewById(R.id.ll_bottom_tab).findViewWithTag(tag);
    }

    @Test
    public void tabsSwitchOnTapsAndEventsAndTheMaskFollowsDarkLight() {
        MainActivity main = main();
        assertTrue(shown(main, "home"));
        tab(main, "photo").performClick();
        assertTrue(shown(main, "photo"));
        assertFalse(shown(main, "home"));
        EventBus.getDefault().post(new MessageEvent("person"));
        assertTrue(shown(main, "person"));
        assertFalse(shown(main, "photo"));

        View mask = main.findViewById(R.id.tv_bottom_mask);
        EventBus.getDefault().post(new MessageEvent("dark"));
        assertEquals(View.VISIBLE, mask.getVisibility());
        EventBus.getDefault().post(new MessageEvent("light"));
        assertEquals(View.GONE, mask.getVisibility());
    }

    @Test
    public void savedSessionIsRestored() {
        String userId = login("13900008801");
        // Only the in-memory login and user id are cleared, so the later assertions prove
        // MainActivity restored the session stored by login when it was created.
        Cache.getInstance().setLogin(false);
        Cache.getInstance().setUserId("");
        main();
        assertTrue(Cache.getInstance().isLogin());
        assertEquals(userId, Cache.getInstance().getUserId());
        logout();
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = main();
        // The first back press only arms the exit, and the second one finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static void assertTab(MainActivity main, String tag, int icon, int text, boolean selected) {
        ImageView iv = tab(main, tag).findViewById(R.id.iv_tab);
        TextView tv = tab(main, tag).findViewById(R.id.tv_tab);
        // getDrawable returns a new object on each call, so the icons are compared through their
        // shared ConstantState; the tag doubles as the failure message.
        assertSame(tag, main.getDrawable(icon).getConstantState(), iv.getDrawable().getConstantState());
        assertEquals(main.getString(text), tv.getText().toString());
        assertEquals(main.getColor(selected ? R.color.app_bottom_text_selected : R.color.app_bottom_text_unselected), tv.getCurrentTextColor());
    }

    @Test
    public void eachTabShowsItsIconAndTextAndTheSelectedOneIsMarked() {
        MainActivity main = main();
        assertTab(main, "home", R.mipmap.ic_bottom_tab_home_selected, R.string.app_bottom_home, true);
        assertTab(main, "photo", R.mipmap.ic_bottom_tab_photo, R.string.app_bottom_photo, false);
        assertTab(main, "person", R.mipmap.ic_bottom_tab_person, R.string.app_bottom_person, false);
        tab(main, "person").performClick();
        assertTab(main, "home", R.mipmap.ic_bottom_tab_home, R.string.app_bottom_home, false);
        assertTab(main, "person", R.mipmap.ic_bottom_tab_person_selected, R.string.app_bottom_person, true);
        // Selecting the person tab also paints view_bottom with app_person_bg; the cast assumes
        // the background is a plain ColorDrawable.
        assertEquals(main.getColor(R.color.app_person_bg), ((android.graphics.drawable.ColorDrawable) main.findViewById(R.id.view_bottom).getBackground()).getColor());
    }
}
