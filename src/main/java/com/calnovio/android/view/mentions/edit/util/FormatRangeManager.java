/*
 * Range manager that reads back the text of its stored FormatRange entries as strings, in the
 * order get() returns them. Only FormatRange instances with non-empty text contribute.
 */
package com.calnovio.android.view.mentions.edit.util;

import android.text.TextUtils;

import com.calnovio.android.view.mentions.model.FormatRange;
import com.calnovio.android.view.mentions.model.Range;

import java.util.ArrayList;
import java.util.List;

public class FormatRangeManager extends RangeManager{
    public List<String> getTagList(String regex) {
        List<String> tagList = new ArrayList<>();
        // An empty manager returns a new empty list.
        if (isEmpty()) {
            return tagList;
        }
        for (Range range : get()) {
            if (range instanceof FormatRange) {
                CharSequence charSequence = ((FormatRange) range).getRangeCharSequence();
                // Null or empty range text is skipped, so the list can be shorter than the number
                // of ranges.
                if (!TextUtils.isEmpty(charSequence)) {
                    String tag = charSequence.toString();
                    tagList.add(tag);
                }
            }
        }
        return tagList;
    }
}
