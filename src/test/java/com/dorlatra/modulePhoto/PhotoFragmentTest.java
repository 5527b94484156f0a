/*
 * Hosts the album list fragment in a bare AppCompatActivity and follows its rows as data arrives.
 * Each row's view type is folded into a digit string, so grouping by day, grid versus list mode
 * and filtering can each be checked in one assertion. Filters are changed through their pop-up
 * sliders; pull-to-refresh, load-more and the city picker are then driven, with a wait after each
 * step for the rows to settle. albums sets host, and text and pick read it, so albums must run
 * first.
 */
package com.dorlatra.modulePhoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.citypicker.manager.CityManager;
import com.dorlatra.commonlib.ui.view.EasySliderView;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.modulePhoto.detail.PhotoDetailActivity;
import com.dorlatra.testing.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

public class PhotoFragmentTest extends AppTest {

    private AppCompatActivity host;

    private RecyclerView albums() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its list view exists when findViewById
        // runs right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PhotoFragment()).commitNow();
        return host.findViewById(R.id.rv_album);
    }

    /** The view types of the rows: 0 a day title, 1 a list row, 2 a grid cover. */
    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Digits are appended without separators, so 022222 means one day title followed by
            // five grid covers.
            out.append(list.getAdapter().getItemViewType(i));
        }
        return out.toString();
    }

    private static void waitRows(RecyclerView list, String rows) {
        try {
            // Polls until the row string matches exactly.
            waitFor("rows " + rows, () -> rows.equals(rows(list)));
        } catch (AssertionError timedOut) {
            // When waitFor gives up with an AssertionError, rerunning the plain assertEquals makes
            // the failure message show both the expected and the actual rows.
            assertEquals(rows, rows(list));
        }
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /** Opens a filter pop-up, moves its slider to index and confirms; the mask shows while it is open. */
    private void pick(int filter, int index) throws InterruptedException {
        Thread.sleep(850); // NoDoubleClickListener drops taps on one view within 800 ms of wall time
        host.findViewById(filter).performClick();
        // Robolectric records shown pop-up windows on the application shadow, so the latest one is
        // the filter pop-up just opened.
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_album_mask).getVisibility());
        ((EasySliderView) pop.getContentView().findViewById(R.id.esv_filter)).moveTo(index);
        pop.getContentView().findViewById(R.id.tv_sure).performClick();
        assertFalse(pop.isShowing());
        assertEquals(View.GONE, host.findViewById(R.id.tv_album_mask).getVisibility());
    }

    @Test
    public void albumsGroupedByDaySwitchModeFilterRefreshAndChangeCity() throws InterruptedException {
        RecyclerView list = albums();
        // Four days of five albums each, shown as grid covers.
        waitRows(list, "022222022222022222022222");
        // Idling 100 ms lets the list lay out, so view holders exist for the position lookups
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("2025-06-08", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title_album_date)).getText().toString());
        assertEquals("北京", text(R.id.tv_filter_city));
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // a day's heading opens nothing
        // Tapping the first album row opens the detail screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(PhotoDetailActivity.class.getName(), waitForStart(host).getComponent().getClassName());

        host.findViewById(R.id.ll_change).performClick();
        // ll_change switches from the grid layout to a linear one, and the same albums become list
        // rows of type 1.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("011111011111011111011111", rows(list));

        // Each pick keeps the earlier filters. The type filter narrows to four albums over three
        // days and the date filter then leaves one. Resetting the type to index 0 brings that day
        // back to five, and the road filter leaves two.
        pick(R.id.ll_filter_type, 2);
        assertEquals("汽车", text(R.id.tv_filter_type));
        waitRows(list, "0101101");
        pick(R.id.ll_filter_date, 1);
        assertEquals("2025-06-08", text(R.id.tv_filter_date));
        waitRows(list, "01");
        pick(R.id.ll_filter_type, 0);
        waitRows(list, "011111");
        pick(R.id.ll_filter_road, 4);
        assertEquals("妙峰山", text(R.id.tv_filter_road));
        waitRows(list, "011");

        SmartRefreshLayout refresh = host.findViewById(R.id.refreshLayout);
        // autoRefresh returns true when it starts a refresh; the rows after it settles match the
        // filtered ones, so a refresh keeps the active filters.
        assertTrue(refresh.autoRefresh());
        waitFor("the refresh", () -> refresh.getState() == RefreshState.None);
        assertEquals("011", rows(list));

        // Seeds the hot and full city lists that the picker dialog reads; the wait below is needed
        // because the full list is not ready right after the call.
        CityManager.buildHotCityList(Arrays.asList("北京", "上海", "成都"));
        CityManager.buildAllCityList(Arrays.asList("北京", "上海", "广州", "成都"));
        waitFor("the city list", () -> CityManager.getAllCities() != null);
        host.findViewById(R.id.ll_filter_city).performClick();
        Dialog cities = ShadowDialog.getLatestDialog();
        ((EditText) cities.findViewById(com.dorlatra.commonlib.R.id.et_search)).setText("上海");
        // Draining the main looper lets the search text filter the city list before its first row
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) cities.findViewById(com.dorlatra.commonlib.R.id.rv_city_recyclerview))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("上海", text(R.id.tv_filter_city));
        assertEquals("上海", SharePreferenceUtils.getCurSelectCity());
        // A new city reloads the albums, here three over two days, and resets the filter labels to
        // their defaults.
        waitRows(list, "01011");
        waitFor("reset filters", () -> text(R.id.tv_filter_type).equals("车种"));
        SharePreferenceUtils.setCurSelectCity("北京"); // preferences outlive the test
    }

    @Test
    public void loadMoreAppendsTheNextPageUnderItsDayAndStopsAfterTheLastPage() {
        RecyclerView list = albums();
        waitRows(list, "022222022222022222022222");
        SmartRefreshLayout refresh = host.findViewById(R.id.refreshLayout);
        // The first load-more appends a fifth day of five covers; once the layout is idle, a
        // second call returns false because the last page has been reached.
        assertTrue(refresh.autoLoadMore());
        waitRows(list, "022222022222022222022222022222");
        waitFor("the load", () -> refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());
    }
}
