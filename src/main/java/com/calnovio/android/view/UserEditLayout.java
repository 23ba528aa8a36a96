/*
 * Inflates a profile-edit row with a tip label, a value text, a text tag and an image tag; the tip
 * text and size come from XML attributes. The value and the tags stay as the inflated layout sets
 * them until a setter gets usable input. The setters only ever show views and never hide them
 * again.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;

/**
 * 填写个人信息的布局
 */
public class UserEditLayout extends RelativeLayout {

    private TextView mTvTip;
    private TextView mTvUserEdit;
    private TextView mTvInfoTag;
    private ImageView mIvInfoTag;


    public UserEditLayout(Context context) {
        this(context, null);
    }

    public UserEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_edit_user, this);
        // Styleable entries are read by index, so 1 and 0 must match the order of the
        // UserEditLayout attributes. The tip size defaults to 14 and is applied in sp.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.UserEditLayout);
        String tip = ta.getString(1);
        int tipSize = ta.getInteger(0, 14);
        ta.recycle();

        mTvTip = (TextView)findViewById(R.id.tv_tip);
        mTvTip.setText(tip);
        mTvTip.setTextSize(tipSize);

        mTvUserEdit = (TextView)findViewById(R.id.tv_user_info);
        mTvInfoTag = (TextView)findViewById(R.id.tv_info_tag);
        mIvInfoTag = (ImageView)findViewById(R.id.iv_info_tag);
    }

    public void setTvUserInfo(String userInfo) {
        setTvUserInfo(userInfo, false);
    }

    /**
     * Null or empty text is ignored, which leaves the old value and its visibility in place. The
     * red dot can be shown here but is never hidden, so it stays once shown even if a later call
     * passes false.
     */
    public void setTvUserInfo(String userInfo, boolean showRedDot) {
        if (mTvUserEdit != null && !TextUtils.isEmpty(userInfo)) {
            mTvUserEdit.setVisibility(View.VISIBLE);
            mTvUserEdit.setText(userInfo);
            if (showRedDot) {
                findViewById(R.id.iv_red_dot).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Zero or negative resource ids are ignored, which leaves the icon as it was.
     */
    public void setIvInfoTag(int resId) {
        if (mIvInfoTag != null && resId > 0) {
            mIvInfoTag.setVisibility(View.VISIBLE);
            mIvInfoTag.setImageResource(resId);
        }
    }

    public void setTvInfoTag(String infoTag) {
        if (mTvInfoTag != null && !TextUtils.isEmpty(infoTag)) {
            mTvInfoTag.setVisibility(View.VISIBLE);
            mTvInfoTag.setText(infoTag);
        }
    }

    public String getUserText() {
        return mTvUserEdit.getText().toString();
    }

    public TextView getTextView() {
        return mTvTip;
    }


}
