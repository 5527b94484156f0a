/*
 * A City whose pinyin slot always holds one fixed label string.
 */
package com.dorlatra.commonlib.citypicker.model;

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "推荐城市", code);
    }

}
