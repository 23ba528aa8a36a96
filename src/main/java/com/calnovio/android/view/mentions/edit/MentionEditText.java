package com.calnovio.android.view.mentions.edit;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.calnovio.android.view.mentions.edit.listener.InsertData;
import com.calnovio.android.view.mentions.edit.listener.MentionTextWatcher;
import com.calnovio.android.view.mentions.edit.util.FormatRangeManager;
import com.calnovio.android.view.mentions.model.FormatRange;
import com.calnovio.android.view.mentions.model.Range;

import java.util.List;

/**
 * 可插入话题等特殊文字的输入框：插入的文字着色并记下位置，编辑时位置随之更新（MentionTextWatcher），
 * 光标不会停在特殊文字中间。getTagList 取出所有话题名。
 */
public class MentionEditText extends AppCompatEditText {

    private FormatRangeManager mRangeManager;

    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRangeManager = new FormatRangeManager();
        addTextChangedListener(new MentionTextWatcher(this));
    }

    public FormatRangeManager getRangeManager() {
        return mRangeManager;
    }

    /**
     * 在光标处插入一段特殊文字（着色），并记下它的位置
     */
    public void insert(InsertData insertData) {
        if (insertData == null) {
            return;
        }
        CharSequence charSequence = insertData.charSequence();
        Editable editable = getText();
        int start = Math.max(getSelectionStart(), 0);
        int end = start + charSequence.length();
        editable.insert(start, charSequence);
        editable.setSpan(new ForegroundColorSpan(insertData.color()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRangeManager.add(new FormatRange(start, end, insertData.formatData(), stripTag(charSequence)));
        setSelection(end);
    }

    /**
     * 话题名：去掉两端的空白和 #，"#abc# " 得到 "abc"
     */
    private static CharSequence stripTag(CharSequence charSequence) {
        String text = charSequence.toString().trim();
        int from = 0;
        int to = text.length();
        while (from < to && text.charAt(from) == '#') {
            from++;
        }
        while (to > from && text.charAt(to - 1) == '#') {
            to--;
        }
        return text.substring(from, to).trim();
    }

    /**
     * 所有话题名，按插入顺序
     */
    public List<String> getTagList() {
        return mRangeManager.getTagList(null);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (mRangeManager != null) {
            mRangeManager.clear();
        }
        super.setText(text, type);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (mRangeManager == null || mRangeManager.isEmpty() || selStart != selEnd) {
            return;
        }
        // 光标落在特殊文字中间时移到较近的一端
        Range range = mRangeManager.getRangeOfNearbyPosition(selStart);
        if (range != null) {
            int anchor = range.getAnchorPosition(selStart);
            if (anchor <= length()) {
                setSelection(anchor);
            }
        }
    }
}
