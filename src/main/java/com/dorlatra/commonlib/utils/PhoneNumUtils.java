/*
 * Checks by regex for 11-digit numbers that start with 1 followed by 3–9, and masks digits 4–7 for
 * display.
 */
package com.dorlatra.commonlib.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumUtils {

    private static final String PHONE_NUMBER_REGEX = "^1[3-9]\\d{9}$";

    /**
     * 正则校验手机号
     */
    public static boolean validatePhoneNumber(String mobiles) {
        Pattern pattern = Pattern.compile(PHONE_NUMBER_REGEX);
        Matcher matcher = pattern.matcher(mobiles);
        return matcher.matches();
    }

    /**
     * 收银台的电话格式，例：158****8888
     */
    public static String changPhoneNumber(String pn) {
        StringBuffer sb = new StringBuffer();
        // Inputs of 10 chars or fewer give an empty string; longer ones keep chars 0–2 and 7–10,
        // e.g. 15812348888 → 158****8888, and anything past 11 chars is dropped.
        if (pn.length() > 10) {
            sb.append(pn.substring(0, 3)).append(pn.substring(3, 7).replace(pn.substring(3, 7), "****")).append(pn.substring(7, 11));
        }
        return sb.toString();
    }
}
