/*
 * Backs an adapter view of selected GalleryFinal photos followed by one add cell, showing at most
 * mMaxSize cells in total. Positions below the list size show a photo loaded from its file path,
 * with a remove button. The position equal to the size shows the add_yellow_phone image instead.
 * getCount, getItem and getView rely on this same indexing. Tapping remove deletes that photo from
 * the held list in place and calls notifyDataSetChanged.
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

public class PhotoAnotherYellowAdapter extends BaseAdapter {

    /**
     * Includes the add cell, so the default allows 18 cells in all.
     */
    private int mMaxSize = 18;
    private Context mContext;
    ArrayList<PhotoInfo> mMyPhotoInfos;

    public PhotoAnotherYellowAdapter(Context Context, ArrayList<PhotoInfo> photoInfos) {
        mContext = Context;
        mMyPhotoInfos = photoInfos;
        // A null list is swapped for an empty one, so the adapter starts with just the add cell.
        if (mMyPhotoInfos == null) {
            mMyPhotoInfos = new ArrayList<>();
        }
    }

    public int getmMaxSize() {
        return mMaxSize;
    }

    /**
     * Changing the cap does not refresh the view; notifyDataSetChanged is needed for it to take
     * effect.
     */
    public void setmMaxSize(int mMaxSize) {
        this.mMaxSize = mMaxSize;
    }

    public ArrayList<PhotoInfo> getmMyPhotoInfos() {
        return mMyPhotoInfos;
    }

    /**
     * Replaces the held list without a refresh; the view changes only after notifyDataSetChanged.
     */
    public void setmMyPhotoInfos(ArrayList<PhotoInfo> mMyPhotoInfos) {
        this.mMyPhotoInfos = mMyPhotoInfos;
    }

    @Override
    public int getCount() {
        // Example: 3 photos gives min(18, 4) = 4 cells, with the add cell at position 3. 20 photos
        // gives min(18, 21) = 18, so only the first 18 photos show and there is no add cell.
        return Math.min(mMaxSize, mMyPhotoInfos.size() + 1);
    }

    @Override
    public PhotoInfo getItem(int position) {
        // The add cell position has no PhotoInfo and yields null.
        return position < mMyPhotoInfos.size() ? mMyPhotoInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_common_photo_item, null);
        }
        NetworkImageView mPhotoImage = (NetworkImageView)convertView.findViewById(R.id.common_photo_image);
        ImageView mRemoveButton = (ImageView) convertView.findViewById(R.id.common_photo_remove_button);
        // A listener is set on every call, capturing this call's position as the index to remove.
        mRemoveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyPhotoInfos.remove(position);
                        notifyDataSetChanged();
                    }
                }
        );
        // Blanks the image first so a reused cell does not carry the previous picture.
        mPhotoImage.setImageDrawable(null);
        // The position equal to the photo count is the add cell, so the remove button is hidden
        // there.
        if (position == mMyPhotoInfos.size()) {
            mRemoveButton.setVisibility(View.GONE);
            mPhotoImage.setImageResource(R.drawable.add_yellow_phone);
        } else {
            mPhotoImage.setImageWithUrl(new File(mMyPhotoInfos.get(position).getPhotoPath()));
            mRemoveButton.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
