/*
 * Feeds a horizontal gallery of featured groups through the BaseAdapter contract. Each cell shows
 * the group avatar, its name, its member count with a suffix, and a flag that appears only for
 * official groups. Cells are recycled through convertView, with the looked-up views cached in its
 * tag.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.group.GroupBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class HorizontalScrollViewAdapter extends BaseAdapter{
	
	private List<GroupBean.SelectiveBean> groupFeaturedList;
	private Context context;
	
	public HorizontalScrollViewAdapter(List<GroupBean.SelectiveBean> groupFeaturedList,Context context) {
		// The list is kept by reference, so changes the caller makes to it appear on the next
		// redraw. getCount fails if it is null.
		this.groupFeaturedList = groupFeaturedList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return groupFeaturedList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return groupFeaturedList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are only stable while the list order stays
		// unchanged.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		// A new cell is inflated and its views are cached in the tag. A recycled cell reuses that
		// tag, so every field below must be set on each call or old values would remain.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_group_gallery, null);
			holder.mImg = (NetworkImageView) convertView.findViewById(R.id.img_group_pic);
			holder.mImgFlag = (ImageView) convertView.findViewById(R.id.img_group_flag);
			holder.mText = (TextView) convertView.findViewById(R.id.txt_group_title);
		    holder.mText2 = (TextView) convertView.findViewById(R.id.txt_group_city);
			convertView.setTag(holder);	
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The avatar URL is built by PictureUtil.getAvatarUrl with a 45 by 45 size.
		holder.mImg.setImageWithUrl(PictureUtil.getAvatarUrl(context,groupFeaturedList.get(position).avatar, 45, 45));
		holder.mText.setText(groupFeaturedList.get(position).name);
		holder.mText2.setText(groupFeaturedList.get(position).people_num+"人");
		// The flag is visible only when official is exactly the string "1"; any other value,
		// including null, hides it.
		holder.mImgFlag.setVisibility("1".equals(groupFeaturedList.get(position).official)? View.VISIBLE:View.GONE);

		return convertView;
	}

	private class ViewHolder {
		NetworkImageView mImg;
		ImageView mImgFlag;
		TextView mText;
		TextView mText2;
	}

}
