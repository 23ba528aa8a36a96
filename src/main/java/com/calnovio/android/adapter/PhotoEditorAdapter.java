/*
 * Shows at most four photos from a list of models as network images. Tapping a photo opens the
 * image viewer on the separate path list at the same index. A null list passed to the constructor
 * is replaced by an empty one.
 */
package com.calnovio.android.adapter;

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
    ArrayList<PhotoModel> mMyPhotoInfos;
    ArrayList<String> mAddPathList;

    /**
     * Both lists are kept as given, not copied, so the caller's later edits appear after the next
     * refresh.
     */
    public PhotoEditorAdapter(Context Context, ArrayList<PhotoModel> photoInfos, ArrayList<String> addPathList) {
        super();
        mContext = Context;
        mMyPhotoInfos = photoInfos;
        mAddPathList = addPathList;
        if(mMyPhotoInfos == null) {
            mMyPhotoInfos = new ArrayList<PhotoModel>();
        }
        if(addPathList == null) {
            mAddPathList = new ArrayList<String>();
        }
    }

    @Override
    public int getCount() {
        // The count is capped at four: six photos give four cells, and an empty list gives none.
        return Math.min(4, mMyPhotoInfos.size());
    }

    @Override
    public PhotoModel getItem(int position) {
        return position < mMyPhotoInfos.size() ? mMyPhotoInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null)
        {
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_common_photo_item, null);
        }
        NetworkImageView mPhotoImage = (NetworkImageView)convertView.findViewById(R.id.common_photo_image);
        if(mMyPhotoInfos.size() != 0) {
            mPhotoImage.setImageWithUrl(PictureUtil.getAvatarUrl(mMyPhotoInfos.get(position).getPhotoPath()));
            mPhotoImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Indexes the path list with the model list's position, so both lists must be
                    // in the same order.
                    ImageViewerActivity.startActivity(mContext, mAddPathList, position, R.drawable.default_circle_icon);
                }
            });
        }
        return convertView;
    }



}
