/*
 * Shows a profile row with a fixed label from XML, a value, an optional text tag and an optional
 * icon, and hides the whole row when none of the three has content. The label text and the value
 * color come from attributes, and the color falls back to txt_color.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;

public class UserRowInfoLayout extends RelativeLayout {

    private TextView mTvUserEdit;
    private TextView mTvInfoTag;
    private ImageView mIvInfoTag;


    public UserRowInfoLayout(Context context) {
        this(context, null);
    }

    public UserRowInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserRowInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, context);
    }

    private void initView(AttributeSet attrs, Context context) {
        inflate(getContext(), R.layout.view_user_row_info, this);
        // Entries are read by index, so 0 and 1 must follow the order of the UserRowInfoLayout
        // attributes.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.UserRowInfoLayout);
        String text = ta.getString(0);
        int color = ta.getColor(1, ContextCompat.getColor(context, R.color.txt_color));
        ta.recycle();

        TextView tvInfoText = (TextView)findViewById(R.id.tv_info_text);
        tvInfoText.setText(text);

        mTvUserEdit = (TextView)findViewById(R.id.tv_user_info);
        mTvUserEdit.setTextColor(color);
        mTvInfoTag = (TextView)findViewById(R.id.tv_info_tag);
        mIvInfoTag = (ImageView)findViewById(R.id.iv_info_tag);
    }

    /**
     * Passes no tag and no icon, so both are hidden, and the whole row disappears when the value
     * is empty too.
     */
    public void setTvUserInfo(String userInfo) {
        setTvUserInfo("", 0, userInfo);
    }

    /**
     * The row is shown when any of value, tag or icon is present. Example: ("", 0, "") sets GONE
     * and changes nothing else, while ("VIP", 0, "") shows the row with the tag and hides the
     * icon. An empty value keeps the previous value text rather than clearing it.
     */
    public void setTvUserInfo(String infoTag, int resId, String userInfo) {
        boolean isVisibility = !(TextUtils.isEmpty(userInfo) && TextUtils.isEmpty(infoTag) && resId <= 0);
        setVisibility(isVisibility ? VISIBLE : GONE);
        if (getVisibility() == VISIBLE) {
            if (!TextUtils.isEmpty(userInfo)) {
                mTvUserEdit.setText(userInfo);
            }
            if (!TextUtils.isEmpty(infoTag)) {
                mTvInfoTag.setVisibility(View.VISIBLE);
                mTvInfoTag.setText(infoTag);
            } else {
                mTvInfoTag.setVisibility(View.GONE);
            }

            if (resId > 0) {
                mIvInfoTag.setVisibility(View.VISIBLE);
                mIvInfoTag.setImageResource(resId);
            } else {
                mIvInfoTag.setVisibility(View.GONE);
            }
        }
    }
}
