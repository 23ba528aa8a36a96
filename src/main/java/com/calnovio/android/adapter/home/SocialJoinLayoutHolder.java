/*
 * Binds the membership section of a club detail list from a Social: member count, a strip of
 * member avatars, a card block, and an apply button whose text, background and enabled state
 * follow join_status. ButterKnife fills the view fields in the constructor, so they are null until
 * then. The holder handles its own clicks. An avatar tap opens that member's profile by position
 * in the list kept from initView. Other clicks are routed by view id to the join page, the member
 * list, or the card page.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.activity.home.SocialDetailVipListActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.holder.HorizontalScrollViewSocialAdapter;
import com.calnovio.android.modle.MemberInfo;
import com.calnovio.android.modle.Social;
import com.calnovio.android.view.HorizontalListView;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class SocialJoinLayoutHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    HorizontalListView mHorizontalScrollview;
    TextView mTxtMemberNum;
    NetworkImageView mImgSocialHead;
    TextView mTxtCardName;
    TextView mTxtCardJob;
    RelativeLayout mRlCardInfo;
    RelativeLayout mRlSocialApply;
    TextView mTxtCardTitle;
    Button mBtnSocialApply;
    LinearLayout mLlSocialVip;
    private List<MemberInfo> mMemberInfoList = new ArrayList<>();
    private Context mContext;
    private Social mSocial;

    public SocialJoinLayoutHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    public void initView(Social data) {
        mSocial = data;
        mTxtMemberNum.setText("（" + mSocial.getMember_num() + "人）");
        Social.CardInfo cardInfo = mSocial.getCard_info();
        // The card block shows only when card_url is non-empty and join_status is 1. getCard_info
        // must not be null here.
        mRlCardInfo.setVisibility(TextUtils.isEmpty(cardInfo.getCard_url()) || mSocial.getJoin_status() != 1 ? View.GONE : View
                .VISIBLE);
        mImgSocialHead.setImageWithUrl(cardInfo.getAvatar());
        mTxtCardName.setText(cardInfo.getUname());
        mTxtCardJob.setText(cardInfo.getZhiwei_name());
        mTxtCardTitle.setText(mSocial.getEvent_title());
        // join_status 1 hides the apply row. A value of 0 gives an enabled button with "申请入会" and
        // the gray shape. Any other value gives "审核中", the yellow shape and a disabled button.
        mRlSocialApply.setVisibility(mSocial.getJoin_status() == 1 ? View.GONE : View.VISIBLE);
        mBtnSocialApply.setText(mSocial.getJoin_status() == 0 ? "申请入会" : "审核中");
        mBtnSocialApply.setBackground(ContextCompat.getDrawable(mContext, mSocial.getJoin_status() == 0 ? R.drawable
                .shape_gary : R.drawable.shape_social_yellow));
        mBtnSocialApply.setEnabled(mSocial.getJoin_status() == 0);
        mBtnSocialApply.setOnClickListener(this);
        mLlSocialVip.setOnClickListener(this);

        // The member list is kept so that onItemClick can map a tapped position back to a uid.
        // avatarList is filled in the same order, so positions match.
        mMemberInfoList = mSocial.getMember();
        mHorizontalScrollview.setVisibility(mMemberInfoList == null || mMemberInfoList.size() == 0 ? View.GONE : View.VISIBLE);
        List<String> avatarList = new ArrayList<>();
        if (mMemberInfoList != null) {
            for (MemberInfo info : mMemberInfoList) {
                avatarList.add(info.getAvatar());
            }
        }
        HorizontalScrollViewSocialAdapter adapter = new HorizontalScrollViewSocialAdapter(avatarList, mContext);
        mHorizontalScrollview.setAdapter(adapter);
        mHorizontalScrollview.setOnItemClickListener(this);
        mRlCardInfo.setOnClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserProfileActivity.startActivity(mContext, mMemberInfoList.get(position).getUid());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_social_apply) { //申请入会
            WebViewActivity.jumpActivity(mContext, "", mSocial.getJoin_url());
        } else if (v.getId() == R.id.ll_social_vip) { //查看所有会员
            // With a member count of 0, tapping the member row does nothing.
            if (mSocial.getMember_num() == 0) {
                return;
            }
            Intent intent = new Intent(mContext, SocialDetailVipListActivity.class);
            intent.putExtra("school_id", mSocial.getAssociation_id());
            mContext.startActivity(intent);
        } else { //名片
            WebViewActivity.jumpActivity(mContext, "", mSocial.getCard_info().getCard_url());
        }
    }
}
