/*
 * Supplies the city lists a picker shows: a fixed built-in list, the full and hot lists held in
 * the shared Cache singleton, recently used cities read from stored preferences, and a name search
 * over the cached full list. The build methods turn plain name lists into City or HotCity objects
 * and store them in the Cache. The full list is built and sorted in a background task run through
 * AsyncUtils and is stored only when its callback reports success, while the hot list is built and
 * stored at once. CityComparator orders lists of City by the first pinyin character alone.
 */
package com.dorlatra.commonlib.citypicker.manager;

import com.dorlatra.commonlib.callback.IAsyncCallback;
import com.dorlatra.commonlib.citypicker.model.City;
import com.dorlatra.commonlib.citypicker.model.HotCity;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.utils.AsyncUtils;
import com.dorlatra.commonlib.utils.PinyinUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

public class CityManager {

    /**
     * Builds a new list on every call, sorted by the first pinyin character, so "beijing" (b)
     * comes before "cd" (c) and "shanghai" (s). Entries that share an initial keep their insertion
     * order because List.sort is stable, so "shanghai" stays ahead of both "sz" entries.
     */
    public static List<City> getBuiltInCities() {
        List<City> list = new ArrayList<>();
        list.add(new City("北京", "北京", "beijing", "101010100"));
        list.add(new City("上海", "上海", "shanghai", "101020100"));
        list.add(new City("广州", "广东", "gz", "101280101"));
        list.add(new City("深圳", "广东", "sz", "101280601"));
        list.add(new City("天津", "天津", "tj", "101030100"));
        list.add(new City("唐山", "河北", "ts", "101030100"));
        list.add(new City("南昌", "天津", "nc", "101030100"));
        list.add(new City("合肥", "安徽", "hf", "101030100"));
        list.add(new City("重庆", "天津", "cq", "101030100"));
        list.add(new City("郑州", "河南", "zz", "101030100"));
        list.add(new City("六安", "安徽", "la", "101030100"));
        list.add(new City("苏州", "江苏", "sz", "101030100"));
        list.add(new City("杭州", "浙江", "hz", "101210101"));
        list.add(new City("南京", "江苏", "nj", "101190101"));
        list.add(new City("成都", "四川", "cd", "101270101"));
        list.add(new City("武汉", "湖北", "wh", "101200101"));
        list.add(new City("阜阳", "湖北", "fy", "101200101"));
        list.add(new City("扬州", "湖北", "yz", "101200101"));
        list.add(new City("镇江", "湖北", "zj", "101200101"));
        list.add(new City("常州", "湖北", "cz", "101200101"));
        list.add(new City("安吉", "湖北", "aj", "101200101"));
        list.add(new City("连云港", "湖北", "lyg", "101200101"));
        list.sort(new CityComparator());
        return list;
    }

    public static List<City> getAllCities() {
        return Cache.getInstance().getAllCityList();
    }

    public static List<HotCity> getHotCities() {
        return Cache.getInstance().getHotCityList();
    }

    /**
     * Returns at most 12 HotCity entries in stored order, each using its index as both province
     * and code; for example "A,B" gives ("A", "0", "0") and ("B", "1", "1"). String.split drops
     * trailing empty pieces, so "A,B," also yields two entries.
     */
    public static List<HotCity> getRecentlyCities() {
        String recentlyCitiesStr = SharePreferenceUtils.getCityRecently();
        // An empty stored string splits into one empty element, so it is skipped and the result
        // is an empty list.
        String[] citiesArray = recentlyCitiesStr.split(",");
        List<HotCity> cityList = new ArrayList<>();
        if (!recentlyCitiesStr.isEmpty()) {
            for (int i = 0; i < citiesArray.length; i++) {
                if (i < 12) {
                    HotCity hotCity = new HotCity(citiesArray[i], String.valueOf(i), String.valueOf(i));
                    cityList.add(hotCity);
                } else {
                    break;
                }
            }
        }
        return cityList;
    }

    /**
     * Matches by substring of the name against the cached full list, so an empty keyword returns
     * every cached city and a null keyword makes String.contains throw NullPointerException.
     */
    public static List<City> searchCity(String keyword) {
        List<City> list = new ArrayList<>();
        for (City item : CityManager.getAllCities()) {
            if (item.getName().contains(keyword)) {
                list.add(item);
            }
        }

        return list;
    }

    /**
     * An empty input returns early and leaves the cached list unchanged. Each City takes the name
     * as both name and province, the first letter from PinyinUtils as pinyin, and its input
     * position as code, so codes follow input order even after sorting.
     */
    public static void buildAllCityList(final List<String> cityList) {
        if (cityList.isEmpty()) {
            return;
        }
        List<City> result = new ArrayList<>();
        AsyncUtils.doAsync(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                for (int i = 0; i < cityList.size(); i++) {
                    City city = new City(cityList.get(i)
                            , cityList.get(i)
                            , PinyinUtils.getPinYinFirstLetter(cityList.get(i))
                            , String.valueOf(i));
                    result.add(city);
                }
                result.sort(new CityComparator());
                return true;
            }
        }, new IAsyncCallback<Boolean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(Boolean o) {
                if(o) {
                    Cache.getInstance().setAllCityList(result);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable ex) {

            }
        });

    }


    /**
     * Runs on the calling thread, unlike buildAllCityList. Each HotCity takes the name as both
     * name and province and its input index as code, and an empty input keeps the previously
     * cached list.
     */
    public static void buildHotCityList(final List<String> hotCityList) {
        if (hotCityList.isEmpty()) {
            return;
        }
        List<HotCity> result = new ArrayList<>();
        for (int i = 0; i < hotCityList.size(); i++) {
            HotCity city = new HotCity(hotCityList.get(i), hotCityList.get(i), String.valueOf(i));
            result.add(city);
        }
        Cache.getInstance().setHotCityList(result);
    }

    // 按照拼音进行排序
    public static class CityComparator implements Comparator<City> {

        @Override
        public int compare(City o1, City o2) {
            // Compares single characters by UTF-16 value, so uppercase initials sort before
            // lowercase ones, and an empty pinyin throws StringIndexOutOfBoundsException.
            return o1.getPinyin().substring(0, 1).compareTo(o2.getPinyin().substring(0, 1));
        }
    }

}
