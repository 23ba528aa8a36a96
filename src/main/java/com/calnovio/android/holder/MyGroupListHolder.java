/*
 * Fills one row of the user's group list from a MyGroupListBean, using the item_my_group layout
 * with its tip header and distance field hidden. The constructor finds each child view once;
 * setData runs on every bind, loads the avatar, writes the member count, notice and name, and
 * makes the row open that group's detail screen.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.modle.group.MyGroupListBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyGroupListHolder extends BaseViewHolder<MyGroupListBean> {
	public NetworkImageView mHeadImageView;
	public TextView mTvGroupName;
	public TextView mTvGroupTip;
	public TextView mTvGroupMemberCount;
	public TextView mTvGroupNotice;

	public TextView mTvGroupDistance;
	private Context mContext;
	public View mGroupLayout;

	public MyGroupListHolder(ViewGroup parent, Context context) {
		super(parent, R.layout.item_my_group);
		mContext = context;
		mHeadImageView = $(R.id.adapter_group_head);
		mTvGroupTip = $(R.id.tv_group_tip);
		mTvGroupName = $(R.id.tv_group_name);
		mTvGroupMemberCount = $(R.id.tv_group_member_count);
		mTvGroupNotice = $(R.id.tv_group_notice);
		mTvGroupDistance = $(R.id.tv_group_distance);
		mGroupLayout = $(R.id.layout_group);
	}

	@Override
	public void setData(final MyGroupListBean data) {
		super.setData(data);
		// Reset to GONE on every bind, since this holder never shows these views and a recycled
		// row could arrive in any state.
		mTvGroupTip.setVisibility(View.GONE);
		mTvGroupDistance.setVisibility(View.GONE);
		// A null or empty avatar skips the network load; otherwise a 45 by 45 avatar URL is loaded
		// with the default icon as placeholder.
		if (!TextUtils.isEmpty(data.avatar)) {
			mHeadImageView.setImageWithUrl(
					PictureUtil.getAvatarUrl(mContext, data.avatar, 45, 45),
					R.drawable.default_head_icon);
		} else {
			mHeadImageView.setImageResource(R.drawable.default_head_icon);
		}
		mTvGroupMemberCount.setText(data.people_num);
		mTvGroupNotice.setText(data.des);
		mTvGroupName.setText(data.name);
		mGroupLayout.setOnClickListener(view ->
				GroupDetailActivity.startGroupDetail(mContext, data.groupteam_id));
	}
}
