/*
 * Binds group records into rows with name, member count, description, avatar and an official flag,
 * plus a join button that swaps to a joined label. Tapping the row opens the group detail screen.
 * Tapping join runs a login and identity check, then sends the join request and marks the row
 * joined at once; a failed reply clears that mark again. Both paths rebind the whole list so the
 * button and label follow isAddGroup.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.GroupTypeListBean;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupFeaturedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private List<GroupTypeListBean> userInfoList;

	public GroupFeaturedAdapter(Context context, List<GroupTypeListBean> userInfoList) {
		this.context = context;
		this.userInfoList = userInfoList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_featur, viewGroup, false);
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		// mPos only carries the position through this call; the click handlers capture bean
		// instead, so they act on this row's group.
		mPos = i;
		if (userInfoList.isEmpty() || mPos == userInfoList.size()) {
			return;
		}

		final GroupTypeListBean bean = userInfoList.get(mPos);

		final View itemView = viewHolder.itemView;

		TextView mTitle = (TextView) itemView.findViewById(R.id.txt_group_title);
		TextView mCity = (TextView) itemView.findViewById(R.id.txt_group_city);
		TextView mContent = (TextView) itemView.findViewById(R.id.txt_content);
		ImageView mFlag = (ImageView) itemView.findViewById(R.id.img_group_flag);
		NetworkImageView mPic = (NetworkImageView) itemView.findViewById(R.id.img_group_pic);
		TextView mGroupAdd = (TextView) itemView.findViewById(R.id.txt_group_add);
		TextView mAdded = (TextView) itemView.findViewById(R.id.txt_group_add_success);
		// equals is called on official, so it must not be null; "1" shows the flag.
		mFlag.setVisibility(bean.official.equals("1") ? View.VISIBLE : View.GONE);//是否为官方
		mTitle.setText(bean.name);
		mCity.setText(bean.people_num +" 人");
		mContent.setText(bean.des);
		mPic.setImageWithUrl(PictureUtil.getAvatarUrl(bean.avatar));
		itemView.findViewById(R.id.rl_group_item).setOnClickListener(v ->
				GroupDetailActivity.startGroupDetail(context, bean.groupteam_id));

		//判断是否已添加
		if (bean.isAddGroup) {
			mGroupAdd.setVisibility(View.GONE);
			mAdded.setVisibility(View.VISIBLE);
		} else {
			mGroupAdd.setVisibility(View.VISIBLE);
			mAdded.setVisibility(View.GONE);
		}

		// isAddGroup is set before the server answers so the joined label shows at once;
		// addGroup's error path clears it again for the matching id.
		mGroupAdd.setOnClickListener(v -> {
			if (DialogUtils.checkUserLoginAndIdentify(context)) {
				addGroup(bean.groupteam_id);
				bean.isAddGroup = true;
				notifyDataSetChanged();

			}
		});
	}

	/**
	 * The reply shows a toast: the success text or the error message from the server; an error
	 * also clears the joined state of the matching row.
	 */
	private void addGroup(String groupteam_id) {
		GroupManager.newInstance().joinGroupteam(groupteam_id, "", new IBaseRequestCallback<String>() {
			@Override
			public void onRequestSuccess(String result) {
				ToastUtil.showToast("加入成功！");
			}

			@Override
			public void onRequestError(int code, String error) {
				ToastUtil.showToast(error);
				// Every entry with the same groupteam_id is cleared, so all duplicates of the
				// group in the list return to not joined.
				for (GroupTypeListBean item : userInfoList) {
					if (groupteam_id.equals(item.groupteam_id)) {
						item.isAddGroup = false;
					}
				}
				notifyDataSetChanged();
			}
		});

	}

	/**
	 * Written by each bind and read only within that same call.
	 */
	private int mPos;

	@Override
	public int getItemCount() {
		return userInfoList.size();
	}
}
