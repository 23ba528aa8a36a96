package com.calnovio.android.view.mentions.model;

/**
 * 带格式数据的一段特殊文字，记住它对应的文字内容
 */
public class FormatRange extends Range {

    /**
     * 插入内容的格式数据（如提到的人的 id），可以没有
     */
    public interface FormatData {
        CharSequence formatCharSequence();
    }

    private final FormatData mFormatData;
    private final CharSequence mRangeCharSequence;

    public FormatRange(int from, int to, FormatData formatData, CharSequence rangeCharSequence) {
        super(from, to);
        this.mFormatData = formatData;
        this.mRangeCharSequence = rangeCharSequence;
    }

    public FormatData getFormatData() {
        return mFormatData;
    }

    /**
     * 这段文字对应的内容（话题为去掉 # 的话题名）
     */
    public CharSequence getRangeCharSequence() {
        return mRangeCharSequence;
    }
}
