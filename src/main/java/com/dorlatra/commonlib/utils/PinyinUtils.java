/*
 * Gets the uppercase pinyin initial of a string's first character via pinyin4j, and checks whether
 * a string is made only of characters in the range 0x4E00–0x9FA5.
 */
package com.dorlatra.commonlib.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class PinyinUtils {

    /**
     * 取首字的汉语拼音首字母（大写），非汉字字符原样取出
     *
     * @param chines 汉字
     * @return 拼音首字母
     */
    public static String getPinYinFirstLetter(String chines) {
        StringBuilder pinyinName = new StringBuilder();
        char[] nameChar = chines.toCharArray();
        // Only the first char is read, and an empty string throws here. A null result means no
        // pinyin, so the char is kept as is; when there are several readings, the first is used.
        String[] str = PinyinHelper.toHanyuPinyinStringArray(nameChar[0]);
        if (str != null) {
            pinyinName.append(str[0].charAt(0));
        } else {
            pinyinName.append(nameChar[0]);
        }
        return pinyinName.toString().toUpperCase();
    }

    /**
     * 判断字符串是否全为中文
     */
    public static boolean isChinese(String input) {
        if (input == null || input.isEmpty()) {
            return false;
        }
        for (int i = 0; i < input.length(); i++) {
            if (!isChinese(input.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断char是否为中文
     */
    private static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }
}
