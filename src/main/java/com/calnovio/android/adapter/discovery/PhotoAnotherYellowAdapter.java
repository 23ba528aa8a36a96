/*
 * Adapts a list of picked PhotoInfo entries to grid cells, each with a remove button, plus a
 * yellow add tile after the last photo. The list is shared with the caller through the constructor
 * and the accessors, and the remove button edits it directly before calling notifyDataSetChanged.
 * Setting a new list or a new max size does not redraw by itself; the caller must notify.
 */
package com.calnovio.android.adapter.discovery;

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

public class PhotoAnotherYellowAdapter extends BaseAdapter {

    ArrayList<PhotoInfo> mMyPhotoInfos;
    private Context mContext;
    private int mMaxSize = 18;//最大只挑18张

    public PhotoAnotherYellowAdapter(Context context, ArrayList<PhotoInfo> myPhotoInfos) {
        mContext = context;
        this.mMyPhotoInfos = myPhotoInfos;
        if (myPhotoInfos == null) {
            this.mMyPhotoInfos = new ArrayList<PhotoInfo>();
        }
    }

    public int getmMaxSize() {
        return mMaxSize;
    }

    public void setmMaxSize(int mMaxSize) {
        this.mMaxSize = mMaxSize;
    }

    public ArrayList<PhotoInfo> getmMyPhotoInfos() {
        return mMyPhotoInfos;
    }

    public void setmMyPhotoInfos(ArrayList<PhotoInfo> mPhotoInfos) {
        this.mMyPhotoInfos = mPhotoInfos;
    }


    @Override
    public int getCount() {
        // With 17 photos, min(18, 18) gives 18 cells, the last being the add tile; at 18 photos
        // the cap drops the add tile.
        return Math.min(mMaxSize, mMyPhotoInfos.size() + 1);
    }

    @Override
    public PhotoInfo getItem(int position) {
        if (position < mMyPhotoInfos.size()) {
            return mMyPhotoInfos.get(position);
        } else {
            return null;
        }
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
        NetworkImageView cover = (NetworkImageView) convertView.findViewById(R.id.common_photo_image);
        ImageView remove = (ImageView) convertView.findViewById(R.id.common_photo_remove_button);
        remove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The captured position is the one this cell was last bound to; the notify that
                // follows rebinds the cells, so later cells get their shifted positions.
                mMyPhotoInfos.remove(position);
                notifyDataSetChanged();
            }
        });

        // Clearing first keeps a recycled cell from showing its old picture while the new one
        // loads.
        cover.setImageDrawable(null);

        if (position == mMyPhotoInfos.size()) {
            remove.setVisibility(View.GONE);
            cover.setImageResource(R.drawable.add_yellow_phone);
        } else {
            cover.setImageWithUrl(new File(mMyPhotoInfos.get(position).getPhotoPath()));
            remove.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

}
