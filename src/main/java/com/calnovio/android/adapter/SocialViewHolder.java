/*
 * Binds one row of a list of social groups: cover image, logo, both names and the like count. A
 * tap anywhere on the row opens the detail screen for that group's association id. The constructor
 * looks up the views once, and initView fills them again for each bound Social.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.SocialDetailActivity;
import com.calnovio.android.modle.Social;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

/**
 * 社团条目，点击进入社团详情
 */
public class SocialViewHolder extends RecyclerView.ViewHolder {

    private NetworkImageView ivSocialLogo;
    private NetworkImageView ivSocialBackground;
    private TextView tvSocialChineseName;
    private TextView tvSocialEnglishName;
    private TextView tvPraiseNumber;
    private Context mContext;
    private int mScreenWidth;

    public SocialViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mScreenWidth = AndroidUtils.getScreenWidth(itemView.getContext());
        ivSocialLogo = (NetworkImageView) itemView.findViewById(R.id.iv_social_logo);
        ivSocialBackground = (NetworkImageView) itemView.findViewById(R.id.iv_social_background);
        tvSocialChineseName = (TextView) itemView.findViewById(R.id.tv_social_chinese_name);
        tvSocialEnglishName = (TextView) itemView.findViewById(R.id.tv_social_english_name);
        tvPraiseNumber = (TextView) itemView.findViewById(R.id.tv_praise_count);
    }

    public void initView(final Social model) {
        // The cover is requested at full screen width and 210dp in pixels, the same size the
        // detail header uses, with the event-loading drawable shown until it loads.
        ivSocialBackground.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,model.getCover(),
                mScreenWidth,AndroidUtils.dip2px(mContext,210)),
                R.drawable.icon_event_loading,mScreenWidth,AndroidUtils.dip2px(mContext,210));
        ivSocialLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,model.getLogo(),
                AndroidUtils.dip2px(mContext,60), AndroidUtils.dip2px(mContext,60)),
                        R.drawable.default_head_icon,60,60);
        tvSocialChineseName.setText(model.getCn_name());
        tvSocialEnglishName.setText(model.getName());
        tvPraiseNumber.setText(model.getDig());
        // A new listener is set on each bind and captures the current model, so a recycled row
        // opens the group it now shows rather than an earlier one.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialDetailActivity.startActivity(mContext,model.getAssociation_id());
            }
        });
    }
}
