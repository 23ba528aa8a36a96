/*
 * Binds one alumni organisation row: a logo requested at 100 by 100 dp, the organisation name, and
 * a tap that opens its group detail screen when it has a group id. initView resets every view and
 * the listener on each bind, so recycled rows carry nothing over.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.GroupDetailActivity;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

/**
 * description: 校友会
 */

public class SchoolFriendListViewHolder extends RecyclerView.ViewHolder {

    private NetworkImageView ivSchoolLogo;
    private TextView tvChineseName;
    private TextView tvEnglishName;
    private Context mContext;

    public SchoolFriendListViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ivSchoolLogo = (NetworkImageView) itemView.findViewById(R.id.iv_school_logo);
        tvChineseName = (TextView) itemView.findViewById(R.id.tv_school_chinese_name);
        tvEnglishName = (TextView) itemView.findViewById(R.id.tv_school_english_name);
    }

    public void initView(final SchoolDetail.SchoolOrganization model) {
        ivSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getLogo(),
                AndroidUtils.dip2px(mContext, 100), AndroidUtils.dip2px(mContext, 100)));
        // Both text views show getName(), so the two lines read the same.
        tvChineseName.setText(model.getName());
        tvEnglishName.setText(model.getName());
        // Without a group id the listener is cleared, so a reused row does not keep the listener it
        // had before.
        if (!TextUtils.isEmpty(model.getGroup_id())) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group id is read from the captured model when tapped, so the row opens
                    // the organisation it was last bound to.
                    GroupDetailActivity.startActivity(mContext, model.getGroup_id(), false);
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }
}
