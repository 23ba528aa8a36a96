package com.calnovio.android.view.mentions.model;

/**
 * 输入框中一段特殊文字（如话题）的位置：[from, to)
 */
public class Range {
    protected int from;
    protected int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    /**
     * 前面的文字长度变化时整体移动
     */
    public void setOffset(int offset) {
        from += offset;
        to += offset;
    }

    /**
     * 编辑区域 [start, end) 是否落到这段文字上：删改了其中的字，或在其内部插入文字
     */
    public boolean isWrapped(int start, int end) {
        return start < to && end > from;
    }

    /**
     * 位置是否在这段文字内部（不含两端）
     */
    public boolean contains(int position) {
        return position > from && position < to;
    }

    /**
     * 离 position 较近的一端
     */
    public int getAnchorPosition(int position) {
        return (position - from) - (to - position) >= 0 ? to : from;
    }
}
