/*
 * Feeds a horizontal gallery of image URLs through the BaseAdapter contract, one picture per cell.
 * Cells are recycled through convertView, with the image view cached in the tag. Each cell loads
 * its URL with default_head_icon and a 45 by 45 size passed to setImageWithUrl.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class HorizontalScrollViewSocialAdapter extends BaseAdapter{
	
	private List<String> imageUrlList;
	private Context context;
	
	public HorizontalScrollViewSocialAdapter(List<String> imageUrlList,Context context) {
		this.imageUrlList = imageUrlList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return imageUrlList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return imageUrlList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_social_gallery, null);
			holder.mImg = (NetworkImageView) convertView.findViewById(R.id.img_group_pic);
			convertView.setTag(holder);	
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

        holder.mImg.setImageWithUrl(imageUrlList.get(position), R.drawable.default_head_icon, 45, 45);

		return convertView;
	}

	private class ViewHolder {
		NetworkImageView mImg;
	}

}
