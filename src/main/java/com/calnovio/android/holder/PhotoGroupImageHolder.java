/*
 * Holds the single photo view of one cell in a photo group list, looked up once by id when the
 * holder is created.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

/**
 * 图片照片组image holder
 */

public class PhotoGroupImageHolder extends RecyclerView.ViewHolder {

    public NetworkImageView ivPhoto;

    public PhotoGroupImageHolder(View itemView) {
        super(itemView);
        ivPhoto = (NetworkImageView) itemView.findViewById(R.id.common_photo_image);
    }
}
