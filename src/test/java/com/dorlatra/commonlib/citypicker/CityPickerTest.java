/*
 * Robolectric test that fills the city lists, opens the city picker dialog in a bare activity and
 * drives it through its views. CityManagerTest reuses fillCities as shared setup. texts flattens a
 * row into its strings, and idle runs pending main-looper work so each action takes effect before
 * its assertions.
 */
package com.dorlatra.commonlib.citypicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.citypicker.adapter.OnPickListener;
import com.dorlatra.commonlib.citypicker.manager.CityManager;
import com.dorlatra.commonlib.citypicker.model.City;
import com.dorlatra.commonlib.citypicker.view.SideIndexBar;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerTest extends AppTest {
    /**
     * Within each first letter, CityManagerTest expects this order to survive sorting; for
     * example, 上海, 深圳, 苏州 and 汕头 under S.
     */
    public static final List<String> CITIES = Arrays.asList("上海", "北京", "广州", "杭州", "成都", "深圳", "西安", "武汉", "南京", "天津",
            "苏州", "郑州", "青岛", "大连", "昆明", "福州", "济南", "海口", "兰州", "贵阳", "南宁", "太原", "汕头", "宁波");

    /** Fills the lists as the home screen does with the server's getNewAddressInfo answer. */
    public static void fillCities() {
        // Clears the cached list first, so the wait below is not met by a list left from an
        // earlier test.
        Cache.getInstance().setAllCityList(null);
        CityManager.buildHotCityList(Arrays.asList("北京", "上海", "成都"));
        CityManager.buildAllCityList(CITIES);
        waitFor("the city list", () -> CityManager.getAllCities() != null);
    }

    /**
     * Depth-first walk that collects the text of every TextView in child order; EditText and
     * Button count as TextViews.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickByIndexHotRecentAndSearch() {
        fillCities();
        SharePreferenceUtils.setCityRecently("成都");
        SharePreferenceUtils.setCityRecently("西安");
        Cache.getInstance().setCurrentCity("北京");
        // One-element array so the anonymous listener can store the pick.
        City[] picked = new City[1];
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CityPicker.from(activity).setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                picked[0] = data;
            }

            @Override
            public void onLocate() {
            }

            @Override
            public void onSearch() {
            }
        }).show();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_city_recyclerview);
        // Two rows come before the cities: the current and recent row at position 0 and the
        // hot-city row at position 1.
        assertEquals(CITIES.size() + 2, list.getAdapter().getItemCount());

        List<String> top = texts(list.findViewHolderForAdapterPosition(0).itemView);
        // The first row should start with the current city, then the recent ones newest first; 西安
        // was saved after 成都.
        assertEquals(Arrays.asList("北京", "西安", "成都"), top.subList(0, 3));
        assertEquals(Arrays.asList("北京", "上海", "成都"), texts(list.findViewHolderForAdapterPosition(1).itemView));

        SideIndexBar bar = dialog.findViewById(R.id.side_index_bar_letter);
        // The bar's height above the navigation bar is treated as 28 equal rows with A at row 2.
        // N, at offset 13, is therefore row 15, and the touch lands at its middle, row * 15.5.
        float row = (bar.getHeight() - com.valratix.androidb.cu.utils.ScreenUtils.getNavigationBarHeight()) / 28f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, row * (2 + 'N' - 'A' + 0.5f), 0));
        idle();
        assertEquals("N", ((TextView) dialog.findViewById(R.id.tv_letter_overlay)).getText().toString());
        int firstN = 2;
        // Finds the first N city, offset by the two header rows. In CityManagerTest's sorted order
        // 南京 is index 11, so firstN ends at 13.
        while (!CityManager.getAllCities().get(firstN - 2).getPinyin().equals("N")) {
            firstN++;
        }
        assertEquals(firstN, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("南京", texts(list.findViewHolderForAdapterPosition(firstN).itemView).get(0));

        EditText search = dialog.findViewById(R.id.et_search);
        search.setText("纽约");
        idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_city_empty).getVisibility());
        search.setText("州");
        idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_city_empty).getVisibility());
        // Six matches and no header rows: while searching, the list holds only the results.
        assertEquals(6, list.getAdapter().getItemCount());
        search.setText("杭");
        idle();
        // The only match for 杭 is at position 0; clicking it should report the city and dismiss
        // the dialog.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("杭州", picked[0].getName());
        assertFalse(dialog.isShowing());
    }
}
