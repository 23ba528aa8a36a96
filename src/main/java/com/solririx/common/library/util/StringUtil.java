package com.solririx.common.library.util;

/**
 * String checks.
 */
public class StringUtil {

    /**
     * True for null or "".
     */
    public static boolean empty(String str) {
        return str == null || str.length() == 0;
    }
}
