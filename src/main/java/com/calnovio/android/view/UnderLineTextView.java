/*
 * Builds a tab-style label from a centered title and a colored bar below it, and restyles both
 * whenever the selected state changes. When selected, the title takes the accent color and the bar
 * shows. When unselected, the title takes another color and the bar is hidden. Until setSelected
 * is first called, the bar stays visible and the title keeps its default color.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.util.AndroidUtils;

/**
 * 自定义TextView
 * 添加个下划线
 */
public class UnderLineTextView extends LinearLayout {

    private TextView mTvTitle;
    private View mLine;

    public UnderLineTextView(Context context) {
        super(context);
        initView();
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(getContext());
        mTvTitle.setTextSize(16f);
        mTvTitle.setGravity(Gravity.CENTER);
        addView(mTvTitle);
        mLine = new View(getContext());
        mLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        addView(mLine);

        // The params are read after addView because addView gives the line default LinearLayout
        // params, which makes this cast valid. They are then resized to a 70dp by 2dp bar placed
        // 8dp below the title.
        LinearLayout.LayoutParams params = (LayoutParams) mLine.getLayoutParams();
        params.width = AndroidUtils.dip2px(getContext(), 70);
        params.height = AndroidUtils.dip2px(getContext(), 2);
        params.topMargin = AndroidUtils.dip2px(getContext(), 8);
        mLine.setLayoutParams(params);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            onSelected();
        }
        else {
            onUnselected();
        }
    }

    private void onSelected() {
        mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        mLine.setVisibility(View.VISIBLE);
    }

    private void onUnselected() {
        mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_content));
        // INVISIBLE keeps the bar's space, so the view's height does not change when the selection
        // toggles.
        mLine.setVisibility(View.INVISIBLE);
    }

    public void setTextContent(String text) {
        mTvTitle.setText(text);
    }
}
