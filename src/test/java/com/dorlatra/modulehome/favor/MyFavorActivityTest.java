/*
 * Tests the followed-cameramen list against the test server. Follows are created straight through
 * the API before the screen opens. The tests then check paging, toggling a row's follow icon, and
 * a change made on a cameraman's detail page. To check that a change reached the server, the test
 * builds a fresh list activity and waits for its row count. Row labels are read from the laid-out
 * RecyclerView of the screen under test.
 */
package com.dorlatra.modulehome.favor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.modulehome.R;
import com.dorlatra.testing.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MyFavorActivityTest extends AppTest {

    /**
     * Builds a new list screen and polls until its adapter holds exactly rows entries. The
     * returned screen matters only when the caller keeps it.
     */
    private static MyFavorActivity open(int rows) {
        MyFavorActivity list = Robolectric.buildActivity(MyFavorActivity.class).setup().get();
        waitFor(rows + " cameramen", () -> ((RecyclerView) list.findViewById(R.id.rv_my_favor)).getAdapter().getItemCount() == rows);
        return list;
    }

    private static View row(MyFavorActivity list, int position) {
        // Lets the main looper run 50 ms so the RecyclerView lays out; before that, the view
        // holder lookup returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((RecyclerView) list.findViewById(R.id.rv_my_favor)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String state(MyFavorActivity list) {
        return ((TextView) row(list, 0).findViewById(R.id.tv_focus_state)).getText().toString();
    }

    /**
     * Creates a follow on the server directly, and fails the test unless the reply's code is "0".
     */
    private static void follow(String userId, String cameramanId) {
        assertEquals("0", post("app/interest/follow", "{\"cameramanId\":\"" + cameramanId + "\",\"userId\":\"" + userId + "\",\"status\":0}")
                .get("code").getAsString());
    }

    @Test
    public void followedCameramenLoadMoreAndUnfollowAndFollowAgainReachTheServer() {
        String userId = login("13900005202");
        follow(userId, "c1");
        follow(userId, "c2");
        MyFavorActivity list = open(2);
        assertEquals("已关注", state(list));

        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // autoLoadMore is accepted here. The load ends with the same two rows, and after that a
        // further call must be refused.
        assertTrue(refresh.autoLoadMore());
        waitFor("the last page", () -> refresh.getState() == RefreshState.None);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_my_favor)).getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        row(list, 0).findViewById(R.id.iv_focus_state).performClick();
        waitFor("unfollowed", () -> state(list).equals("关注"));
        // A fresh screen with one row shows that the unfollow reached the server, not just the row
        // label.
        open(1);
        row(list, 0).findViewById(R.id.iv_focus_state).performClick();
        waitFor("followed again", () -> state(list).equals("已关注"));
        open(2);
    }

    @Test
    public void followChangedOnTheCameramanPageFlipsItsRow() {
        String userId = login("13900005203");
        follow(userId, "c2");
        MyFavorActivity list = open(1);
        row(list, 0).performClick();
        FavorDetailActivity page = Robolectric.buildActivity(FavorDetailActivity.class, waitForStart(list)).setup().get();
        TextView pageState = page.findViewById(R.id.tv_focus_state);
        waitFor("the cameraman", () -> pageState.getText().toString().equals("已关注"));

        page.findViewById(R.id.iv_focus_state).performClick();
        // The list is not reopened, so its row must change because of the action taken on the
        // other screen.
        waitFor("the page and the row unfollowed", () -> pageState.getText().toString().equals("关注") && state(list).equals("关注"));
    }
}
