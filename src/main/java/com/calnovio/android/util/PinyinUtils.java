/*
 * Groups a string by its first character: an ASCII letter is returned upper-cased, so "beijing"
 * gives "B", while digits, other characters, null and empty input all fall into "热门".
 */
package com.calnovio.android.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    public static String getFirstLetter(String string) {
        if (TextUtils.isEmpty(string)) {
            return "热门";
        }
        String firstString = string.substring(0, 1);
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        if (p.matcher(firstString).matches()) {
            return firstString.toUpperCase();
        } else {
            if ("0".equals(firstString)) {
                return "热门";
            } else if ("1".equals(firstString)) {
            }
            return "热门";
        }
    }
}
