/*
 * Checks CityManager's sorting, search and recent-city history, using the lists that
 * CityPickerTest.fillCities builds.
 */
package com.dorlatra.commonlib.citypicker.manager;

import static org.junit.Assert.assertEquals;

import com.dorlatra.commonlib.citypicker.CityPickerTest;
import com.dorlatra.commonlib.citypicker.model.City;
import com.dorlatra.commonlib.citypicker.model.HotCity;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.testing.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CityManagerTest extends AppTest {

    @Test
    public void citiesSortByFirstLetterKeepingInputOrderWithinALetter() {
        CityPickerTest.fillCities();
        List<String> names = new ArrayList<>();
        for (City city : CityManager.getAllCities()) {
            names.add(city.getPinyin() + city.getName());
        }
        // Each entry is the first letter plus the name. Within S, the order 上海, 深圳, 苏州, 汕头 is
        // their order in CITIES, not a finer sort.
        assertEquals("[B北京, C成都, D大连, F福州, G广州, G贵阳, H杭州, H海口, J济南, K昆明, L兰州, N南京, N南宁, N宁波, Q青岛, "
                + "S上海, S深圳, S苏州, S汕头, T天津, T太原, W武汉, X西安, Z郑州]", names.toString());
    }

    @Test
    public void searchMatchesPartOfTheName() {
        CityPickerTest.fillCities();
        List<String> found = new ArrayList<>();
        for (City city : CityManager.searchCity("州")) {
            found.add(city.getName());
        }
        // Results follow the sorted list order, with 福州 under F first, not the input order, where
        // 广州 leads.
        assertEquals("[福州, 广州, 杭州, 兰州, 苏州, 郑州]", found.toString());
        assertEquals(0, CityManager.searchCity("纽约").size());
    }

    @Test
    public void recentCitiesAreNewestFirstWithoutRepeatsAndAtMostTwelve() {
        for (String city : CityPickerTest.CITIES) {
            SharePreferenceUtils.setCityRecently(city);
        }
        // 宁波 is saved twice in a row. The list still holds 12 entries, and 汕头, saved just before
        // it, is second, so the repeat did not become a new entry.
        SharePreferenceUtils.setCityRecently("宁波");
        List<HotCity> recent = CityManager.getRecentlyCities();
        assertEquals(12, recent.size());
        assertEquals("宁波", recent.get(0).getName());
        assertEquals("汕头", recent.get(1).getName());
    }
}
