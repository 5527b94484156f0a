/*
 * Static helpers that wrap Android's Base64 with the NO_WRAP flag, so encoded output has no line
 * breaks, and that use UTF-8 whenever text is turned into bytes or back.
 */
package com.dorlatra.commonlib.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * BASE64 编解码工具类（UTF-8，不换行）
 */
public class Base64Helper {

    /**
     * The private constructor blocks instances; only the static methods are meant to be used.
     */
    private Base64Helper() {
    }

    private static final String CHARSET_NAME_UTF_8 = "utf-8";


    public static String encodeToString(String input) {
        try {
            // Returns null instead of throwing if the charset is unsupported; encode(String) does
            // the same.
            return Base64.encodeToString(input.getBytes(CHARSET_NAME_UTF_8), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String encodeToString(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    /**
     * Encodes only the len bytes starting at offset.
     */
    public static String encodeToString(byte[] input, int offset, int len) {
        return Base64.encodeToString(input, offset, len, Base64.NO_WRAP);
    }

    public static byte[] encode(String input) {
        try {
            return Base64.encode(input.getBytes(CHARSET_NAME_UTF_8), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static byte[] encode(byte[] input) {
        return Base64.encode(input, Base64.NO_WRAP);
    }

    public static byte[] decode(String input) {
        // Android's decoder throws IllegalArgumentException on malformed input, and nothing here
        // catches it.
        byte[] bytes = Base64.decode(input, Base64.NO_WRAP);
        return bytes;
    }

    public static byte[] decode(byte[] input) {
        byte[] bytes = Base64.decode(input, Base64.NO_WRAP);
        return bytes;
    }

    public static String decodeToString(String inputBase64) throws UnsupportedEncodingException {
        byte[] decode = Base64.decode(inputBase64, Base64.NO_WRAP);
        // The decoded bytes are read as UTF-8. The declared UnsupportedEncodingException goes to
        // the caller instead of becoming null as in the encode methods.
        return new String(decode, CHARSET_NAME_UTF_8);
    }

    public static String decodeToString(byte[] input) throws UnsupportedEncodingException {
        byte[] bytes = Base64.decode(input, Base64.NO_WRAP);
        return new String(bytes, CHARSET_NAME_UTF_8);
    }
}
