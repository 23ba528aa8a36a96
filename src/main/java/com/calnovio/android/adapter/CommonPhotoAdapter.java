/*
 * Feeds a photo grid with one cell per chosen PhotoInfo plus a trailing add cell, capped at
 * mMaxSize cells. getCount, getItem and getView share one rule: the cell at index size() is the
 * add placeholder. Each photo cell shows its local file and a remove button. That button deletes
 * the item from the shared list and refreshes the grid, so callers reading getPhotoInfoList see
 * the removal.
 */
package com.calnovio.android.adapter;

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

/**
 * 针对九宫格图片集出来
 *
 */
public class CommonPhotoAdapter extends BaseAdapter {
    private Context mContext;
    ArrayList<PhotoInfo> mPhotoInfoList;
    /**
     * The cap counts the add cell too: with 9 and nine photos, min(9, 10) = 9 cells are all photos
     * and the add cell is dropped.
     */
    private int mMaxSize = 9;

    public CommonPhotoAdapter(Context context, ArrayList<PhotoInfo> photoInfoList) {
        super();
        this.mContext = context;
        this.mPhotoInfoList = photoInfoList;
        // A null list becomes empty so getCount can call size(); setPhotoInfoList stores its
        // argument as given and does not notify.
        if (mPhotoInfoList == null) {
            mPhotoInfoList = new ArrayList<PhotoInfo>();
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
        mMaxSize = maxSize;
    }

    @Override
    public int getCount() {
        // Example: two photos give min(9, 3) = 3 cells, the two photos and the add cell.
        return Math.min(mMaxSize, mPhotoInfoList.size() + 1);
    }

    @Override
    public PhotoInfo getItem(int position) {
        // The add cell, at index size(), has no PhotoInfo and returns null.
        if (position < mPhotoInfoList.size()) {
            return mPhotoInfoList.get(position);
        } else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_common_photo_item, null);
        }
        NetworkImageView mPhotoImage = (NetworkImageView) convertView.findViewById(R.id.common_photo_image);
        ImageView mRemoveButton = (ImageView) convertView.findViewById(R.id.common_photo_remove_button);
        // The listener is set again on each getView because a recycled view may still hold another
        // position's listener.
        mRemoveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoInfoList.remove(position);
                notifyDataSetChanged();
            }
        });
        // Cleared first so a recycled cell does not keep its previous image.
        mPhotoImage.setImageDrawable(null);

        // The add cell shows the placeholder icon and hides the remove button.
        if (position == mPhotoInfoList.size()) {
            mRemoveButton.setVisibility(View.GONE);
            mPhotoImage.setImageResource(R.drawable.mine_photo);
        } else {
            mPhotoImage.setImageWithUrl(new File(mPhotoInfoList.get(position).getPhotoPath()));
            mRemoveButton.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
