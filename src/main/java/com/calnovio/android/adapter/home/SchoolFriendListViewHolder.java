/*
 * Binds one school-organization row: a logo, the organization name in both name fields, and an
 * optional tap that opens the organization's group. initView must be called on each bind because
 * it also resets the click listener left by a recycled row.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.GroupDetailActivity;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

public class SchoolFriendListViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private NetworkImageView ivSchoolLogo;
    private TextView tvChineseName;
    private TextView tvEnglishName;

    public SchoolFriendListViewHolder(View itemView) {
        super(itemView);
        // The context comes from the item view and is later used for unit conversion, image URLs
        // and starting activities.
        mContext = itemView.getContext();
        ivSchoolLogo = (NetworkImageView) itemView.findViewById(R.id.iv_school_logo);
        tvChineseName = (TextView) itemView.findViewById(R.id.tv_school_chinese_name);
        tvEnglishName = (TextView) itemView.findViewById(R.id.tv_school_english_name);
    }

    public void initView(final SchoolDetail.SchoolOrganization mModel) {
        // 100dp is converted to pixels so the logo request matches the on-screen density.
        int size = AndroidUtils.dip2px(mContext, 100);
        ivSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, mModel.getLogo(), size, size));
        tvChineseName.setText(mModel.getName());
        tvEnglishName.setText(mModel.getName());
        // The row only gets a click listener when the organization has a group id. Otherwise any
        // previous listener is cleared.
        if (!TextUtils.isEmpty(mModel.getGroup_id())) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures mModel, so the group opened is the one from the latest
                    // bind.
                    GroupDetailActivity.startActivity(mContext, mModel.getGroup_id(), false);
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

}
