/*
 * Shows up to four photo tiles in a BaseAdapter, taken from a list of photo models. Each tile
 * loads its image from a URL built from the model's photo path. A tap opens a full-screen viewer
 * over a second, separate list of path strings, starting at the tapped index. Both lists are
 * replaced by empty ones when null, so the adapter can always be sized and bound.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.photoselect.PhotoModel;

import java.util.ArrayList;

public class PhotoEditorAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Source of the tile images; getCount caps the rows at four even when this list holds more.
     */
    ArrayList<PhotoModel> mMyPhotoInfos;
    /**
     * Passed whole to the image viewer on tap, and the tapped tile's position is reused as the
     * start index into this list, so its order has to line up with mMyPhotoInfos.
     */
    ArrayList<String> mAddPathList;
    public PhotoEditorAdapter(Context c, ArrayList<PhotoModel> myPhotoInfos,ArrayList<String> addPathList) {
        mContext = c;
        mMyPhotoInfos = myPhotoInfos;
        mAddPathList=addPathList;
        if (mMyPhotoInfos == null)
            mMyPhotoInfos = new ArrayList<>();
        if (mAddPathList == null)
            mAddPathList = new ArrayList<>();
    }

    public int getCount() {
        // Example: six photos give 4 tiles; two photos give 2.
        return Math.min(4, mMyPhotoInfos.size());
    }

    public PhotoModel getItem(int position) {
        // Positions past the list return null instead of throwing.
        if (position < mMyPhotoInfos.size())
            return mMyPhotoInfos.get(position);
        else
            return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // With no recycled view it inflates without a parent; otherwise the passed view is reused,
        // and its image and click listener are overwritten below.
        if (convertView == null)
            view = LayoutInflater.from(mContext).inflate(R.layout.view_common_photo_item, null);
        else
            view = convertView;
        NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.common_photo_image);
        if (mMyPhotoInfos.size() != 0) {
        imageView.setImageWithUrl(PictureUtil.getAvatarUrl(mMyPhotoInfos.get(position).getPhotoPath()));
        imageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageViewerActivity.startActivity(mContext, mAddPathList, position, R.drawable.icon_event_loading);
                    }
                }
            );
        }
        return view;
    }
}
