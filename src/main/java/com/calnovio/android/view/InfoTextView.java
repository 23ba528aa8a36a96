/*
 * A two-text row inflated from layout_infotext, with a left title and a right description that
 * show placeholder text until setTitle and setDesc replace it.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;

/**
 * Description 详情页面item采用的textview
 */
public class InfoTextView extends LinearLayout {

    private Context  context;
    private TextView titleTv, descTv;

    public void setTitle(String text) {
        titleTv.setText(text);
    }

    public void setDesc(String text) {
        descTv.setText(text);
    }

    /**
     * Puts the drawable to the left of the title, and 0 removes it.
     */
    public void setNeedIcon(int resourceId) {
        // 对应四个位置，顺序左上右下
        titleTv.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
    }

    public InfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root, the layout's own root layout attributes are not applied, and the
        // inflated view is added with this LinearLayout's default params.
        View v = inflater.inflate(R.layout.layout_infotext, null);
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTv = (TextView) v.findViewById(R.id.info_text_left);
        descTv = (TextView) v.findViewById(R.id.info_text_right);
        titleTv.setText("title");
        descTv.setText("desc");
        this.addView(v);
    }
}
