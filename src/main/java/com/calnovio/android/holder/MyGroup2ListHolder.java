/*
 * Binds a MyGroupBean to a group row inflated from item_my_group, using the easyrecyclerview
 * holder base. The constructor finds the views once with $. setData fills them on every bind and
 * wires a click that opens the group's detail screen.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.modle.group.MyGroupBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyGroup2ListHolder extends BaseViewHolder<MyGroupBean> {

    private Context mContext;

    public NetworkImageView mHeadImageView;
    public TextView mTvGroupTip;
    public TextView mTvGroupName;
    public TextView mTvGroupMemberCount;
    public TextView mTvGroupNotice;
    public TextView mTvGroupDistance;
    public View mGroupLayout;

    public MyGroup2ListHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_my_group);
        mContext = context;
        this.mHeadImageView = (NetworkImageView) $(R.id.adapter_group_head);
        this.mTvGroupTip = (TextView) $(R.id.tv_group_tip);
        this.mTvGroupName = (TextView) $(R.id.tv_group_name);
        this.mTvGroupMemberCount = (TextView) $(R.id.tv_group_member_count);
        this.mTvGroupNotice = (TextView) $(R.id.tv_group_notice);
        this.mTvGroupDistance = (TextView) $(R.id.tv_group_distance);
        this.mGroupLayout = $(R.id.layout_group);
    }

    @Override
    public void setData(final MyGroupBean data) {
        super.setData(data);
        mTvGroupTip.setVisibility(View.GONE);
        mTvGroupDistance.setVisibility(View.GONE);
        // An empty or null avatar falls back to default_head_icon. Otherwise a 45 by 45 URL from
        // PictureUtil.getAvatarUrl is loaded, with the same icon passed as the default.
        if (!TextUtils.isEmpty(data.avatar)) {
            mHeadImageView.setImageWithUrl(
                    PictureUtil.getAvatarUrl(mContext, data.avatar, 45, 45),
                    R.drawable.default_head_icon);
        } else {
            mHeadImageView.setImageResource(R.drawable.default_head_icon);
        }
        mTvGroupMemberCount.setText(data.people_num);
        mTvGroupNotice.setText(data.des);

        final String groupName = data.name;
        mTvGroupName.setText(groupName);
        // The listener is replaced on each bind and captures this bind's data, so a tap opens the
        // group currently shown, identified by groupteam_id.
        mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start group detail
                GroupDetailActivity.startGroupDetail(mContext, data.groupteam_id);
            }

        });

    }

}
