/*
 * Feeds a grid of picked photos plus one trailing add tile, capped at mMaxSize cells. Each photo
 * cell shows its local file and a remove button, which deletes that entry from the list and
 * refreshes the grid. The add tile shows a fixed picture and no remove button. The list passed in
 * is kept and edited directly, so its owner sees the removals.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.util.ArrayList;

public class CommonPhotoAdapter extends BaseAdapter {
	private Context mContext;
    /**
     * The cell cap, which counts the add tile while that tile is visible.
     */
    private int mMaxSize = 9;
	ArrayList<PhotoInfo> mPhotoInfoList;
	
	public CommonPhotoAdapter(Context context,ArrayList<PhotoInfo> photoInfos){
		mContext = context;
		mPhotoInfoList = photoInfos;
        if (photoInfos == null) {
            mPhotoInfoList = new ArrayList<>();
        }
	}

	public ArrayList<PhotoInfo> getPhotoInfoList() {
		return mPhotoInfoList;
	}

	public void setPhotoInfoList(ArrayList<PhotoInfo> photoInfoList) {
		this.mPhotoInfoList = photoInfoList;
	}

	public int getMaxSize() {
		return mMaxSize;
	}

	public void setMaxSize(int maxSize) {
		this.mMaxSize = maxSize;
	}

	@Override
	public int getCount() {
		// With the cap at 9, three photos give four cells with the add tile last, and nine photos
		// give nine cells with no add tile.
		return Math.min(mMaxSize, mPhotoInfoList.size()+1);
	}

	@Override
	public PhotoInfo getItem(int position) {
        // The add tile's position returns null.
        if (position < mPhotoInfoList.size())
		    return mPhotoInfoList.get(position);
        else
            return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// Inflated without a parent, so the layout parameters on the item's root are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.view_common_photo_item, null);
		}

		NetworkImageView image = (NetworkImageView)convertView.findViewById(R.id.common_photo_image);
        ImageView removeBt = (ImageView)convertView.findViewById(R.id.common_photo_remove_button);
        removeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoInfoList.remove(position);
                notifyDataSetChanged();
            }
        });
        // Cleared first so that a recycled cell does not keep its previous picture.
        image.setImageDrawable(null);
		if (position == mPhotoInfoList.size()) {
		    removeBt.setVisibility(View.GONE);
            image.setImageResource(R.drawable.mine_photo);
		} else {
            image.setImageWithUrl(new File(mPhotoInfoList.get(position).getPhotoPath()));
            removeBt.setVisibility(View.VISIBLE);
        }

		return convertView;
	}

}
