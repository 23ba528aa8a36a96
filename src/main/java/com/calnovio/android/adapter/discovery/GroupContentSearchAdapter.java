/*
 * Binds group talk entries into rows with title, first album picture, author avatar and name,
 * formatted creation time and browse count, and opens the talk detail screen when the row body is
 * tapped. The list arrives through setData after construction and is only stored. setData must
 * therefore run before the view asks for the item count, and the caller has to notify the adapter
 * itself after changing the list.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupContentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private List<FreshContentListBean> mGroupBeanList;

	public GroupContentSearchAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<FreshContentListBean> groupBeanList) {
		this.mGroupBeanList = groupBeanList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_detail_talk, viewGroup, false);
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		// An empty list or a position equal to its size leaves the row unbound.
		if (mGroupBeanList.isEmpty() || i == mGroupBeanList.size()) {
			return;
		}

		//设置UI值
		final View itemView = viewHolder.itemView;
		TextView actTitle = (TextView) itemView.findViewById(R.id.txt_result_talk_content);
		final NetworkImageView mPicImg = (NetworkImageView) itemView.findViewById(R.id.img_square_result_pic);
		final NetworkImageView mHead = (NetworkImageView) itemView.findViewById(R.id.img_result_talk_pic);
		TextView mName = (TextView) itemView.findViewById(R.id.txt_group_name);
		TextView mcTime = (TextView) itemView.findViewById(R.id.txt_result_talk_date);
		TextView mContentNum = (TextView) itemView.findViewById(R.id.txt_group_content_num);
		RelativeLayout mRelRoot = (RelativeLayout) itemView.findViewById(R.id.rl_square_result_body);

		final FreshContentListBean groupBean = mGroupBeanList.get(i);
		actTitle.setText(groupBean.title);
		// Only the first album entry is shown. With no album entries the picture is made
		// INVISIBLE, which, unlike GONE, keeps its space in the layout.
		if (groupBean.album.size() > 0) {
			mPicImg.setImageWithUrl(PictureUtil.getAvatarUrl(groupBean.album.get(0).filepath), R.drawable.default_head_icon);
			mPicImg.setVisibility(View.VISIBLE);
		} else {
			mPicImg.setVisibility(View.INVISIBLE);
		}
		mHead.setImageWithUrl(PictureUtil.getAvatarUrl(groupBean.user_info.avatar), R.drawable.default_head_icon);
		mName.setText(groupBean.user_info.uname);
		mcTime.setText(TimeUtils.format(groupBean.ctime));
		mContentNum.setText(groupBean.browse_count);
		// The listener sits on the body layout, not the whole item, and captures this row's bean,
		// so the tap opens its content_id with the flag set to true.
		mRelRoot.setOnClickListener(v -> GroupTalkDetailActivity.startGroupTalkDetail(context, groupBean.content_id, true));
	}

	@Override
	public int getItemCount() {
		return mGroupBeanList.size();
	}
}
