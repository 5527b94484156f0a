/*
 * Drives the cameraman detail screen against the test server as a logged-in user. The screen opens
 * for the cameraman id stored in Cache, and the test waits for the header name and five album rows
 * before tapping the follow icon twice. Each tap must flip the label between unfollowed (关注) and
 * followed (已关注), move the fan count up by one and back, and post one camera_focus_state event.
 */
package com.dorlatra.modulehome.favor;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.modulehome.PostedEvents;
import com.dorlatra.modulehome.R;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class FavorDetailActivityTest extends AppTest {

    private FavorDetailActivity page;

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void cameramanPageShowsHeaderAndAlbumsAndFollowTogglesOnTheServer() {
        login("13900005201");
        // Set before the activity is built, so the id is in Cache when the screen starts.
        Cache.getInstance().setMyFavorSelectCameramanId("c3");
        PostedEvents events = PostedEvents.register();
        page = Robolectric.buildActivity(FavorDetailActivity.class).setup().get();
        RecyclerView albums = page.findViewById(R.id.rv_favor_album_list);
        waitFor("header and albums", () -> text(R.id.tv_camearaman_name).equals("阿杰") && albums.getAdapter().getItemCount() == 5);
        assertEquals("关注", text(R.id.tv_focus_state));
        // The baseline is read after loading, so the later checks are relative to whatever count
        // the server holds.
        int fans = Integer.parseInt(text(R.id.tv_fans_nums));

        page.findViewById(R.id.iv_focus_state).performClick();
        waitFor("followed", () -> text(R.id.tv_focus_state).equals("已关注"));
        assertEquals(String.valueOf(fans + 1), text(R.id.tv_fans_nums));
        page.findViewById(R.id.iv_focus_state).performClick();
        waitFor("unfollowed", () -> text(R.id.tv_focus_state).equals("关注"));
        assertEquals(String.valueOf(fans), text(R.id.tv_fans_nums));
        assertEquals(List.of("camera_focus_state", "camera_focus_state"), events.got);
        events.unregister();
    }
}
