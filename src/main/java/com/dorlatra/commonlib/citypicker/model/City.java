package com.dorlatra.commonlib.citypicker.model;

/**
 * A city of the picker. pinyin holds the index letter, or a fixed label for the top entries.
 */
public class City {
    private String name;
    private String province;
    private String pinyin;
    private String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * 分组名：拼音首字母，或置顶项的固定标签
     */
    public String getSection() {
        char first = pinyin == null || pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : pinyin;
    }
}
