/*
 * Holds the views of one advertisement row in the user list and fills them from the Advertise
 * carried by a UserInfo. The constructor caches the logo, title and description views once, and
 * setAdvertiseView is called on each bind to set their content and a click handler.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.modle.Advertise;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

class UserAdvertiseHolder extends RecyclerView.ViewHolder {
    private NetworkImageView mAdvertiseAvatar;
    private TextView mAdvertiseTitle;
    private TextView mAdvertiseDes;
    private View layoutView;

    UserAdvertiseHolder(View itemView) {
        super(itemView);
        layoutView = itemView;
        mAdvertiseAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_advertise_avatar);
        mAdvertiseTitle = (TextView) itemView.findViewById(R.id.tv_advertise_name);
        mAdvertiseDes = (TextView) itemView.findViewById(R.id.tv_advertise_des);
    }

    /**
     * When the UserInfo has no Advertise, nothing is changed.
     */
    void setAdvertiseView(Context mContext, UserInfo userInfo) {
        final Advertise advertise = userInfo.getAdvertise();
        if (advertise != null) {
            mAdvertiseAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, advertise.getAdvertiseLogo(), 56, 56), R.drawable.default_head_icon, 0, 0);
            mAdvertiseTitle.setText(advertise.getAdvertiseTitle());
            mAdvertiseDes.setText(advertise.getAdvertiseDes());
            // A click first reports the advertise id through CommonManager. It then either opens
            // linkURL in WebViewActivity when getIsOutLink() is true, passing whether
            // other_browser equals "1" as the last argument, or hands linkType and objectID to
            // JumpUtils.
            layoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonManager.newInstance().sendAdvertiseID(advertise.getAdvertiseID(), null);
                    if (advertise.getIsOutLink()) {
                        WebViewActivity.jumpActivity(v.getContext(), advertise.getAdvertiseTitle(), advertise.getLinkURL(),"1".equals(advertise.getOther_browser()));
                    } else {
                        JumpUtils.toActivityByAID(v.getContext(), advertise.getLinkType(), advertise.getObjectID(), false);
                    }
                }
            });
        }
    }

}
