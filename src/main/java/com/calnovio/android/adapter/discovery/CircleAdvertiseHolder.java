/*
 * Binds one advertise row of the circle list: the logo, title, description and banner image from
 * the circle's Advertise, with a tap on the row passed to the list's item listener.
 */
package com.calnovio.android.adapter.discovery;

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
    private TextView mAdvertiseTitle;
    private TextView mAdvertiseDes;
    private NetworkImageView mAdvertiseImage;
    private View advertiseLayout;

    CircleAdvertiseHolder(View itemView) {
        super(itemView);
        mAdvertiseAvatar = itemView.findViewById(R.id.iv_advertise_avatar);
        mAdvertiseTitle = itemView.findViewById(R.id.tv_advertise_name);
        mAdvertiseDes = itemView.findViewById(R.id.tv_advertise_des);
        mAdvertiseImage = itemView.findViewById(R.id.iv_advertise_img);
        advertiseLayout = itemView.findViewById(R.id.advertise_layout);
    }

    void setAdvertiseView(CircleListAdapter.OnItemClickListener listener, Context context, Circle circle) {
        // An item without an Advertise object shows an empty row that takes no click.
        Advertise advertise = circle.getAdvertise() != null ? circle.getAdvertise() : new Advertise();

        // Requests the logo at 56 by 56 and the banner at 500 by 400; the default head icon is the
        // placeholder for both.
        mAdvertiseAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(context, advertise.getAdvertiseLogo(), 56, 56), R.drawable.default_head_icon);
        mAdvertiseTitle.setText(advertise.getAdvertiseTitle());
        mAdvertiseDes.setText(advertise.getAdvertiseDes());
        mAdvertiseImage.setImageWithUrl(PictureUtil.getAvatarUrl(context, advertise.getAdvertiseImage(), 500, 400), R.drawable.default_head_icon);

        advertiseLayout.setOnClickListener(circle.getAdvertise() == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, not bind time, so the listener gets
                // the row's current position even after items above it have moved.
                listener.onItemClickListener(view, getAdapterPosition(), circle);
            }
        });
    }
}
