/*
 * Builds a vertical list of contact rows for a school from a SocialInfo, one row per field that
 * has text, and lets callers collapse the list to its first row or expand it again. setViewData
 * inflates one row per contact type and hands each to setViewInfo, which sets the icon and text
 * and attaches the row only when its field is non-empty. The order of those calls fixes the row
 * order. After building, setViewGone collapses the list, and setViewVisible and setViewGone can
 * then toggle it, acting on whatever rows exist at call time.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.SocialInfo;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.ViewIdUtils;

public class SchoolUserInfoLayout extends LinearLayout {
    /**
     * Each code selects both the row icon, through ViewIdUtils, and the matching branch of the
     * switch in setViewInfo.
     */
    private static final int TYPE_WEB = 1;
    private static final int TYPE_PHONE = 2;
    private static final int TYPE_WE_CHAT = 3;
    private static final int TYPE_WEI_BO = 4;
    private static final int TYPE_WEI_FACEBOOK = 5;
    private static final int TYPE_EMAIL = 6;
    private static final int TYPE_ADDRESS = 7;

    public SchoolUserInfoLayout(Context context) {
        super(context);
        initView();
    }

    public SchoolUserInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SchoolUserInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView(){
        setOrientation(VERTICAL);
    }

    /**
     * Builds only once: any existing child makes later calls return at once, so new data for a
     * filled layout is ignored. Rows are inflated with this as parent but not attached, which
     * gives them LinearLayout params. Example: with the website empty and phone and email set, two
     * rows result, with phone shown and email hidden by setViewGone.
     */
    public void setViewData(SocialInfo info){
        if (getChildCount() > 0){
            return;
        }
        setViewInfo(LayoutInflater.from(getContext()).inflate(R.layout.view_school_info,this,false),info,TYPE_WEB);
        setViewInfo(LayoutInflater.from(getContext()).inflate(R.layout.view_school_info,this,false),info,TYPE_PHONE);
        setViewInfo(LayoutInflater.from(getContext()).inflate(R.layout.view_school_info,this,false),info,TYPE_WE_CHAT);
        setViewInfo(LayoutInflater.from(getContext()).inflate(R.layout.view_school_info,this,false),info,TYPE_WEI_BO);
        setViewInfo(LayoutInflater.from(getContext()).inflate(R.layout.view_school_info,this,false),info,TYPE_WEI_FACEBOOK);
        setViewInfo(LayoutInflater.from(getContext()).inflate(R.layout.view_school_info,this,false),info,TYPE_EMAIL);
        setViewInfo(LayoutInflater.from(getContext()).inflate(R.layout.view_school_info,this,false),info,TYPE_ADDRESS);
        setViewGone();
    }

    /**
     * 设置学校信息
     */
    private void setViewInfo(View parent, SocialInfo info, int tipType){
        TextView tvTitle = (TextView) parent.findViewById(R.id.tv_school_info);
        // The icon is set before the emptiness check, so rows that are never attached still get
        // it.
        TextUtil.setTextViewDrawableLeft(tvTitle, ViewIdUtils.getSchoolInfoResBySchoolInfoId(getContext(),tipType));
        TextView tvContent = (TextView) parent.findViewById(R.id.tv_school_info_content);
        // A null or empty field, or a code with no case, leaves the row detached and discarded.
        switch (tipType){
            case TYPE_WEB:
                if (!TextUtils.isEmpty(info.getWebsite())){
                    tvTitle.setText("官网：");
                    tvContent.setText(info.getWebsite());
                    addView(parent);
                }
                break;
            case TYPE_WE_CHAT:
                if (!TextUtils.isEmpty(info.getWeixin())){
                    tvTitle.setText("官方微信：");
                    tvContent.setText(info.getWeixin());
                    addView(parent);
                }
                break;
            case TYPE_PHONE:
                if (!TextUtils.isEmpty(info.getPhone())){
                    tvTitle.setText("官方联系电话：");
                    tvContent.setText(info.getPhone());
                    addView(parent);
                }
                break;
            case TYPE_WEI_BO:
                if (!TextUtils.isEmpty(info.getWeibo())){
                    tvTitle.setText("官方微博：");
                    tvContent.setText(info.getWeibo());
                    addView(parent);
                }
                break;
            case TYPE_WEI_FACEBOOK:
                if (!TextUtils.isEmpty(info.getFacebook())){
                    tvTitle.setText("FaceBook：");
                    tvContent.setText(info.getFacebook());
                    addView(parent);
                }
                break;
            case TYPE_EMAIL:
                if (!TextUtils.isEmpty(info.getEmail())){
                    tvTitle.setText("邮箱：");
                    tvContent.setText(info.getEmail());
                    addView(parent);
                }
                break;
            case TYPE_ADDRESS:
                if (!TextUtils.isEmpty(info.getAddress())){
                    tvTitle.setText("地址：");
                    tvContent.setText(info.getAddress());
                    addView(parent);
                }
                break;
        }

    }

    /**
     * Shows every row, but only when there are at least two rows; with zero or one row nothing can
     * have been hidden.
     */
    public void setViewVisible(){
        if (getChildCount() > 1){
            for (int i = 0;i < getChildCount();i++){
                getChildAt(i).setVisibility(VISIBLE);
            }
        }
    }
    /**
     * Hides every row after the first, so the top row stays as a preview; this is why the loop
     * starts at index 1. With one row or none it does nothing.
     */
    public void setViewGone(){
        if (getChildCount() > 1){
            for (int i = 1;i < getChildCount();i++){
                getChildAt(i).setVisibility(GONE);
            }
        }
    }
}
