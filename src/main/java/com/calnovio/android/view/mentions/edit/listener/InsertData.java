/*
 * Contract for insertable editor content: its format data, display colour and text.
 */
package com.calnovio.android.view.mentions.edit.listener;

import com.calnovio.android.view.mentions.model.FormatRange;

public interface InsertData {
    FormatRange.FormatData formatData();
    int color();
    CharSequence charSequence();
}
