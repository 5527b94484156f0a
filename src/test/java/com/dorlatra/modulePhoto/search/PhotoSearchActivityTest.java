/*
 * Runs keyword searches on the search screen, checks the results across its three tabs and then
 * checks the saved search history. Each tab is a fragment with its own list or empty state. Result
 * pages are looked up afresh in the fragment manager because each search rebuilds them. Waits move
 * the main-looper clock, since the pages appear only after layout, and the history is read both
 * from the screen and from the static store the activity exposes.
 */
package com.dorlatra.modulePhoto.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.modulePhoto.R;
import com.dorlatra.testing.AppTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class PhotoSearchActivityTest extends AppTest {

    private PhotoSearchActivity search;

    private void search(String text) throws InterruptedException {
        Thread.sleep(850); // NoDoubleClickListener drops taps on one view within 800 ms of wall time
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        // The search runs when the button is tapped, not while text is typed.
        search.findViewById(R.id.tv_search).performClick();
    }

    /** The current view of the result page of that class (pages are rebuilt on every new search). */
    private View page(Class<?> type) {
        // Returns the first fragment of that class whose view has been created, or null until
        // layout has created one.
        return search.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .map(f -> f.getView()).filter(v -> v != null).findFirst().orElse(null);
    }

    /** waitFor with the clock moving, so that layout passes (which create the pages) run too. */
    private static void await(String what, BooleanSupplier cond) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return cond.getAsBoolean();
        });
    }

    private int count(View page, int list) {
        return ((RecyclerView) page.findViewById(list)).getAdapter().getItemCount();
    }

    private int shown(View page, int id) {
        return page.findViewById(id).getVisibility();
    }

    private RecyclerView history() {
        return search.findViewById(R.id.rv_search_history);
    }

    @Test
    public void searchesCameramenAndAlbumsInTabsAndKeepsHistory() throws InterruptedException {
        search = Robolectric.buildActivity(PhotoSearchActivity.class).setup().get();
        // Clear-all is hidden before any search has been made.
        assertEquals(View.GONE, search.findViewById(R.id.tv_clear_all_history).getVisibility());

        search("老K");
        // Showing results hides the history block.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_history).getVisibility());
        TabLayout tabs = search.findViewById(R.id.tl_search_result);
        // The three tab titles are joined without separators and compared as one string.
        assertEquals("全部摄影师相册", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText() + tabs.getTabAt(2).getText());
        // A cameraman's name finds one cameraman and no albums, and the all tab reflects both
        // results.
        await("cameraman 老K", () -> page(SearchCameramanFragment.class) != null
                && count(page(SearchCameramanFragment.class), R.id.rv_search_camearman) == 1);
        await("no album of 老K", () -> page(SearchPhotoFragment.class) != null && shown(page(SearchPhotoFragment.class), R.id.ll_photo_empty) == View.VISIBLE);
        assertEquals(1, count(page(SearchAllFragment.class), R.id.rv_search_cameraman));
        assertEquals(View.VISIBLE, shown(page(SearchAllFragment.class), R.id.ll_photo_empty));

        // A place name finds seven albums and no cameraman, so both cameraman empty views show.
        search("妙峰山");
        await("albums on 妙峰山", () -> page(SearchPhotoFragment.class) != null
                && count(page(SearchPhotoFragment.class), R.id.rv_search_photo) == 7);
        assertEquals(7, count(page(SearchAllFragment.class), R.id.rv_search_photo));
        assertEquals(View.VISIBLE, shown(page(SearchAllFragment.class), R.id.tv_cameraman_empty));
        assertEquals(View.VISIBLE, shown(page(SearchCameramanFragment.class), R.id.ll_camera_empty));

        ((EditText) search.findViewById(R.id.et_search)).setText("");
        // Clearing the text brings back the history, which holds the two earlier searches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_history).getVisibility());
        assertEquals(2, history().getAdapter().getItemCount());
        View first = history().findViewHolderForAdapterPosition(0).itemView;
        // The deleted entry's text is kept to check that it is gone from the stored history as
        // well as from the list.
        String deleted = ((TextView) first.findViewById(R.id.tv_search_record)).getText().toString();
        first.findViewById(R.id.ll_delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, history().getAdapter().getItemCount());
        assertEquals(1, PhotoSearchActivity.getSearchHistory().size());
        assertFalse(PhotoSearchActivity.getSearchHistory().contains(deleted));

        search.findViewById(R.id.tv_clear_all_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clear-all first asks for confirmation in a dialog fragment found by its tag; confirming
        // empties the stored history and hides the control again.
        DialogFragment confirm = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("deleteAll_Dialog");
        confirm.requireDialog().findViewById(com.dorlatra.commonlib.R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(PhotoSearchActivity.getSearchHistory().isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.tv_clear_all_history).getVisibility());
    }
}
