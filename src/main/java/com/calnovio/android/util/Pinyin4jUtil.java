/*
 * Builds a string of initials by replacing each non-ASCII character with the first letter of its
 * first toneless, lowercase pinyin reading.
 */
package com.calnovio.android.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j）
 */
public class Pinyin4jUtil {

    /**
     * 汉字转为拼音首字母（小写），非汉字原样保留。例如 "张三a" 得到 "zsa"。多音字取第一个读音。
     */
    public static String converterToFirstSpell(String chines) {
        StringBuilder pinyinName = new StringBuilder();
        // A null input throws at this point.
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : nameChar) {
            // Only characters above 128 go to the pinyin lookup. ASCII letters, digits and symbols
            // are copied unchanged, so Latin letters keep their case.
            if (c > 128) {
                try {
                    String[] strs = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
                    // The lookup returns null for non-Chinese characters such as full-width
                    // punctuation. Those characters, like an empty result, are copied as they are.
                    if (strs != null && strs.length > 0 && strs[0].length() > 0) {
                        pinyinName.append(strs[0].charAt(0));
                    } else {
                        pinyinName.append(c);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName.append(c);
            }
        }
        return pinyinName.toString();
    }
}
