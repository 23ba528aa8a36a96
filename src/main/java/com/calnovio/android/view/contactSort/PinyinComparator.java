/*
 * Orders Major entries by their sort letters so that "@" comes before every other group and "#"
 * after every other, with the rest in plain string order.
 */
package com.calnovio.android.view.contactSort;

import com.calnovio.android.modle.Major;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Major> {
    @Override
    public int compare(Major o1, Major o2) {
        if (o1 == null || o2 == null) {
            return 0;
        }
        // 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        if (o1.getSortLetters() != null && o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        // E.g. "@" against "A" gives -1, "A" against "#" gives -1, and "#" against "B" gives 1.
        if ("@".equals(o1.getSortLetters()) || "#".equals(o2.getSortLetters())) {
            return -1;
        } else if ("#".equals(o1.getSortLetters()) || "@".equals(o2.getSortLetters())) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
