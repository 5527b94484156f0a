/*
 * Hosts MotoFragment in a bare activity to check that it shows the city stored in Cache and that
 * its filter-all link opens FilterAllActivity. On that screen a left list of sections steers a
 * right list that has a sticky title. Tapping the fourth section must scroll the right list so
 * that section's header comes first, update the sticky title, and highlight the tapped entry.
 */
package com.dorlatra.modulemoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.modulemoto.filterall.FilterAllActivity;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MotoFragmentTest extends AppTest {

    /**
     * Advances the main looper 100 ms so lists lay out and scrolls finish.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void motoFragmentShowsTheCityAndFilterAllJumpsToThePickedSection() {
        Cache.getInstance().setCurrentCity("杭州");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MotoFragment()).commitNow();
        assertEquals("杭州", ((TextView) host.findViewById(R.id.tv_home_city)).getText().toString());

        host.findViewById(R.id.tv_to_filter_all).performClick();
        Intent started = waitForStart(host);
        assertEquals(FilterAllActivity.class.getName(), started.getComponent().getClassName());
        FilterAllActivity filter = Robolectric.buildActivity(FilterAllActivity.class, started).setup().get();
        settle();
        RecyclerView left = filter.findViewById(R.id.rec_left);
        RecyclerView right = filter.findViewById(R.id.rec_right);
        // the sticky title over the right list (its header rows share the id right_title)
        TextView title = (TextView) ((ViewGroup) right.getParent()).getChildAt(1);
        // Counts laid-out rows, so all six sections must fit in the left list.
        assertEquals(6, left.getChildCount());
        assertEquals("品牌", title.getText().toString());

        left.getChildAt(3).performClick();
        settle();
        assertEquals("车型", title.getText().toString());
        int first = ((LinearLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("车型", ((TextView) right.getLayoutManager().findViewByPosition(first).findViewById(R.id.right_title)).getText().toString());
        // The selected entry's background must be this opaque ARGB colour.
        assertEquals(0xFF0068B7, ((android.graphics.drawable.ColorDrawable) left.getChildAt(3).findViewById(R.id.left_text).getBackground()).getColor());
    }
}
