/*
 * Three independent static helpers with no shared state: one splits rich text into text runs and
 * image placeholders, in order, for rendering; one colors every number in a string with a
 * foreground span; one prints a double in plain decimal form.
 */
package com.calnovio.android.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具：图文内容按图片占位符切分、数字高亮、时长格式化
 */
public class StringUtils {

    /**
     * 图文内容中图片的占位符
     */
    private static final String IMG_TAG = "[IM_IMG]";

    /**
     * 把图文内容按 [IM_IMG] 切分，文字段和每个占位符各占一项，顺序不变，空的文字段不保留。
     * 例如 "Hi[IM_IMG]Bye" 得到 ["Hi", "[IM_IMG]", "Bye"]；null 得到空列表。
     */
    public static List<String> cutStringByImgTag(String content) {
        List<String> list = new ArrayList<>();
        if (content == null) {
            return list;
        }
        int start = 0;
        int index;
        // Each search resumes just past the previous placeholder, so "[IM_IMG][IM_IMG]" yields two
        // tag entries with no empty text between them.
        while ((index = content.indexOf(IMG_TAG, start)) != -1) {
            if (index > start) {
                list.add(content.substring(start, index));
            }
            list.add(IMG_TAG);
            start = index + IMG_TAG.length();
        }
        // Keeps the text after the last tag; for "Hi[IM_IMG]" start equals the length and nothing
        // more is added.
        if (start < content.length()) {
            list.add(content.substring(start));
        }
        return list;
    }

    /**
     * 把文字中的数字高亮显示（与签到次数相同的 #fdd270）
     */
    public static CharSequence highlight(String text) {
        SpannableString spannable = new SpannableString(text);
        // Matches integers and decimals: in "3.5km in 12 min" the spans cover "3.5" and "12", and
        // a lone "." is never included.
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#fdd270")), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 数字转字符串，不用科学计数法，去掉多余的 0：12.5 得到 "12.5"，12.0 得到 "12"
     */
    public static String long2Str(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 1.0E-7 prints as "0.0000001" and
        // 100.0 as "100" rather than "1E+2"; NaN or infinity throw NumberFormatException.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
