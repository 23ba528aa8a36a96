/*
 * Keeps mention ranges in step with edits by acting only in beforeTextChanged, while the old text
 * and positions still hold. It removes foreground colour spans from the replaced region, drops
 * ranges covering that region, and shifts later ranges by the net length change. The RangeManager
 * is shared with the edit text.
 */
package com.calnovio.android.view.mentions.edit.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.calnovio.android.view.mentions.edit.MentionEditText;
import com.calnovio.android.view.mentions.edit.util.RangeManager;
import com.calnovio.android.view.mentions.model.Range;

import java.util.Iterator;

public class MentionTextWatcher implements TextWatcher {
    private final RangeManager mRangeManager;
    private final MentionEditText mEditText;

    public MentionTextWatcher(MentionEditText editText) {
        this.mEditText = editText;
        this.mRangeManager = editText.getRangeManager();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        System.out.println(">>>>beforeTextChanged --> " + "text:"+ text + ", start:" + start + ", count:" + count + ", after" + after);
        Editable editable = this.mEditText.getText();
        // Edits starting at or past the current end skip all range and span work.
        if (start < editable.length()) {
            System.out.println(">>>>start < editable.length");
            int end = start + count;
            // Net length change; for example, replacing 2 chars with 5 gives 3, and deleting 4
            // gives -4.
            int offset = after - count;
            // strip colour spans from the replaced region
            if (start != end && !this.mRangeManager.isEmpty()) {
                ForegroundColorSpan[] recorcolorSpans = editable.getSpans(start, end, ForegroundColorSpan.class);
                int len = recorcolorSpans.length;

                for(int i = 0; i < len; ++i) {
                    ForegroundColorSpan fgs = recorcolorSpans[i];
                    editable.removeSpan(fgs);
                }
            }

            // drop ranges inside the replaced region and shift the ones after it
            Iterator<? extends Range> iterator = this.mRangeManager.iterator();

            while(iterator.hasNext()) {
                Range range = iterator.next();
                // Ranges that isWrapped reports for [start, end) are removed; ranges from end
                // onward move by offset. Ranges before start, or starting inside the region but
                // not wrapped, are left as they are.
                if(range.isWrapped(start, end)) {
                    iterator.remove();
                } else if(range.getFrom() >= end) {
                    range.setOffset(offset);
                }
            }

        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {

    }
}
