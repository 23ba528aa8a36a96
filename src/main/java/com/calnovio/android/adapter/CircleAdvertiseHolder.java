/*
 * Holds the views of an advertisement row in the circle feed and fills them from a Circle's
 * Advertise. CircleListAdapter creates it for TYPE_ADVERTISE rows and calls setAdvertiseView on
 * every bind, handing over its own click listener.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.Advertise;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

class CircleAdvertiseHolder extends RecyclerView.ViewHolder {
    private NetworkImageView mAdvertiseAvatar;

    private NetworkImageView mAdvertiseImage;

    private TextView mAdvertiseTitle;

    private TextView mAdvertiseDes;

    private View advertiseLayout;

    CircleAdvertiseHolder(View itemView) {
        super(itemView);
        mAdvertiseAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_advertise_avatar);
        mAdvertiseTitle = (TextView) itemView.findViewById(R.id.tv_advertise_name);
        mAdvertiseDes = (TextView) itemView.findViewById(R.id.tv_advertise_des);
        mAdvertiseImage = (NetworkImageView) itemView.findViewById(R.id.iv_advertise_img);

        advertiseLayout = itemView.findViewById(R.id.advertise_layout);
    }

    /**
     * Sets all four views on each call so a recycled holder never keeps text or images from an
     * earlier advertisement.
     */
    void setAdvertiseView(final CircleListAdapter.OnItemClickListener listener,
                          Context mContext,
                          final Circle circle) {

        // When the Circle has no Advertise, a blank one is used, so titles are cleared and both
        // images fall back to default_head_icon.
        Advertise advertiseModel = circle.getAdvertise() != null ? circle.getAdvertise() : new Advertise();

        mAdvertiseAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,
                advertiseModel.getAdvertiseLogo(), 56, 56), R.drawable.default_head_icon);

        mAdvertiseTitle.setText(advertiseModel.getAdvertiseTitle());

        mAdvertiseDes.setText(advertiseModel.getAdvertiseDes());

        // The main image is requested at 500x400, larger than the 56x56 logo.
        mAdvertiseImage.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,
                advertiseModel.getAdvertiseImage(), 500, 400), R.drawable.default_head_icon);

        // The row is clickable only when a real advertisement exists. Setting null clears any
        // listener left from a previous bind of this recycled holder. A click reports the current
        // position and the whole Circle.
        advertiseLayout.setOnClickListener(circle.getAdvertise() == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickListener(v, getAdapterPosition(), circle);
            }
        });
    }

}
