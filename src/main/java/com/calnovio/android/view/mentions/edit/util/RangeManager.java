package com.calnovio.android.view.mentions.edit.util;

import com.calnovio.android.view.mentions.model.Range;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 输入框中所有特殊文字位置的集合，按加入顺序
 */
public class RangeManager {

    private final List<Range> mRanges = new ArrayList<>();

    public void add(Range range) {
        mRanges.add(range);
    }

    public boolean isEmpty() {
        return mRanges.isEmpty();
    }

    public void clear() {
        mRanges.clear();
    }

    public List<? extends Range> get() {
        return mRanges;
    }

    /**
     * 可删除元素的迭代器
     */
    public Iterator<? extends Range> iterator() {
        return mRanges.iterator();
    }

    /**
     * 包含位置 position（不含两端）的那一段，没有时为 null
     */
    public Range getRangeOfNearbyPosition(int position) {
        for (Range range : mRanges) {
            if (range.contains(position)) {
                return range;
            }
        }
        return null;
    }
}
