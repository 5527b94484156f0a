/*
 * Pins down several static helpers with fixed inputs: pinyin first letters and Chinese-only
 * detection, mobile number validation and masking, identity-number checks, and date parsing,
 * formatting and month lengths. Each test calls the helpers directly under the Robolectric runner,
 * with no screen or network involved.
 */
package com.dorlatra.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void pinyinGivesTheUpperFirstLetterOfTheFirstCharacter() {
        assertEquals("B", PinyinUtils.getPinYinFirstLetter("北京"));
        assertEquals("A", PinyinUtils.getPinYinFirstLetter("abc"));
        assertTrue(PinyinUtils.isChinese("杭州"));
        assertFalse(PinyinUtils.isChinese("杭州1"));
    }

    @Test
    public void phoneNumbersAreElevenDigitsStartingOneThreeToNine() {
        assertTrue(PhoneNumUtils.validatePhoneNumber("13912345678"));
        // A second digit of 2 fails even though the length is right, and a ten-digit number fails
        // on length alone.
        assertFalse(PhoneNumUtils.validatePhoneNumber("12912345678"));
        assertFalse(PhoneNumUtils.validatePhoneNumber("1391234567"));
        // Masking keeps the first three and the last four digits: 15812348888 keeps 158 and 8888
        // with four stars between them.
        assertEquals("158****8888", PhoneNumUtils.changPhoneNumber("15812348888"));
    }

    @Test
    public void idCardNeedsFormatBirthDateAndCheckDigit() {
        // The same number passes with either an upper- or a lower-case X as its last character.
        assertTrue(IdCardCheckUtils.isValidIdCard("11010519491231002X"));
        assertTrue(IdCardCheckUtils.isValidIdCard("11010519491231002x"));
        // Changing only the last character, from X to 1, is enough to fail.
        assertFalse(IdCardCheckUtils.isValidIdCard("110105194912310021"));
        assertFalse(IdCardCheckUtils.isValidIdCard("110105194902300020"));
        assertFalse(IdCardCheckUtils.isValidIdCard("110105209901010020"));
        assertFalse(IdCardCheckUtils.isValidIdCard("11010519491231002"));
    }

    @Test
    public void datesParseFormatAndCountDays() {
        long time = DateUtils.parseStrTimeToLong("2025-06-08 07:30:00", DateUtils.PATTERN_YEAR_TO_SECOND);
        assertEquals("2025年06月08日07时30分", DateUtils.parseLongTimeToStr(time, DateUtils.PATTERN_YEAR_TO_MINUTE));
        // An empty string yields 0 instead of throwing.
        assertEquals(0, DateUtils.parseStrTimeToLong("", DateUtils.PATTERN_YEAR_TO_SECOND));
        assertEquals(29, DateUtils.getDayNumForMonth(2024, 2));
        // 1900 is divisible by 100 but not by 400, so its February has 28 days, while 2024 gets
        // 29.
        assertEquals(28, DateUtils.getDayNumForMonth(1900, 2));
        assertEquals(31, DateUtils.getDayNumForMonth(2025, 12));
    }
}
