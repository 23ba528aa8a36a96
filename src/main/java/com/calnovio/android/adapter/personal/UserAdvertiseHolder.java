/*
 * Holds the views of one advertisement row in the nearby list and fills them from the Advertise
 * attached to a UserInfo. It sets the logo, title and description, then installs a click handler.
 * On click it reports the advertisement id first, then either opens the link in a web view or
 * passes the link type and object id to an in-app jump, depending on the out-link flag.
 */
package com.calnovio.android.adapter.personal;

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
    private View layoutView;
    private NetworkImageView mAdvertiseAvatar;
    private TextView mAdvertiseTitle;
    private TextView mAdvertiseDes;

    /**
     * Looks up the three child views once, so each later bind reuses them.
     */
    UserAdvertiseHolder(View view) {
        super(view);
        layoutView = view;
        mAdvertiseAvatar = (NetworkImageView) view.findViewById(R.id.iv_advertise_avatar);
        mAdvertiseTitle = (TextView) view.findViewById(R.id.tv_advertise_name);
        mAdvertiseDes = (TextView) view.findViewById(R.id.tv_advertise_des);
    }


    void setAdvertiseView(Context context, UserInfo userInfo) {
        final Advertise advertise = userInfo.getAdvertise();
        // When the entry has no advertisement, the method returns before touching any view, so the
        // row keeps whatever it last showed and its previous listener.
        if (advertise == null) {
            return;
        }
        // The logo is requested at 56x56, with default_head_icon as the placeholder.
        mAdvertiseAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(context, advertise.getAdvertiseLogo(), 56, 56)
                , R.drawable.default_head_icon, 0, 0);
        mAdvertiseTitle.setText(advertise.getAdvertiseTitle());
        mAdvertiseDes.setText(advertise.getAdvertiseDes());
        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonManager.newInstance().sendAdvertiseID(advertise.getAdvertiseID(), null);
                // The out-link path tells the web view whether other_browser equals "1". Otherwise
                // the link type and object id choose the in-app screen.
                if (advertise.getIsOutLink()) {
                    WebViewActivity.jumpActivity(view.getContext(), advertise.getAdvertiseTitle(),
                            advertise.getLinkURL(), "1".equals(advertise.getOther_browser()));
                } else {
                    JumpUtils.toActivityByAID(view.getContext(), advertise.getLinkType(),
                            advertise.getObjectID(), false);
                }
            }
        });
    }
}
