/*
 * Like HotCity, a City with a fixed label in its pinyin slot.
 */
package com.dorlatra.commonlib.citypicker.model;

/**
*  Desc :定位城市
*/
public class LocatedCity extends City{
    public LocatedCity(String name, String province, String code) {
        super(name, province, "最近访问", code);
    }
}
