/*
 * Shows a list of users, each row with a name, an avatar and an optional badge image, and opens a
 * user profile screen when a row is tapped. getView reuses row views through a Viewhodler stored
 * as the view's tag. On every call it rebinds the name, the avatar, the badge and the click
 * listener from the UserInfo at that position.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class PublicUserAdapter extends BaseAdapter {
	private Context context;
	private List<UserInfo> userInfoList;

	public PublicUserAdapter(Context context, List<UserInfo> userInfoList) {
		this.context = context;
		this.userInfoList = userInfoList;
	}

	@Override
	public int getCount() {
		return userInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return userInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final UserInfo data = userInfoList.get(position);
		Viewhodler viewhodler;
		// Only a fresh row inflates the layout and looks up its children; a recycled row takes its
		// looked-up views back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_public_user, null);
			viewhodler = new Viewhodler();
			viewhodler.img = (NetworkImageView) convertView.findViewById(R.id.adapter_public_user_head);
			viewhodler.tv = (TextView) convertView.findViewById(R.id.adapter_public_user_name);
			viewhodler.renzhenBlueYellow = (ImageView) convertView.findViewById(R.id.renzhen_blue_yellow);
			convertView.setTag(viewhodler);
		} else {
			viewhodler = (Viewhodler) convertView.getTag();
		}
		viewhodler.tv.setText(data.getUname());
		viewhodler.img.setImageWithUrl(PictureUtil.getAvatarUrl(data.getAvatar()), R.drawable.default_head_icon);
		// Every branch sets the badge visibility, because a recycled row may still show the badge
		// of an earlier user. Type "4" shows the yellow drawable, "5" shows the blue one, and any
		// other type or a missing vipcert hides it.
		if (data.getVipcert() != null) {
			if (data.getVipcert().getType().equals("4")) {
				viewhodler.renzhenBlueYellow.setVisibility(View.VISIBLE);

				viewhodler.renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
			} else if (data.getVipcert().getType().equals("5")) {
				viewhodler.renzhenBlueYellow.setVisibility(View.VISIBLE);
				viewhodler.renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
			} else {
				viewhodler.renzhenBlueYellow.setVisibility(View.GONE);
			}
		} else {
			viewhodler.renzhenBlueYellow.setVisibility(View.GONE);
		}
		// A new listener is set on each bind and captures this position's data, so a recycled row
		// opens the user it now shows, passed under the "userid" extra.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, UserProfileActivity.class);// 跳转到用户信息
				intent.putExtra("userid", data.getUid());
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	/**
	 * Holds the child views found once per inflated row, so binding skips findViewById.
	 */
	class Viewhodler {
		public NetworkImageView img;
		public TextView tv;
		ImageView renzhenBlueYellow;
	}
}
