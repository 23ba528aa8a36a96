/*
 * Binds one club row in a list from a Social, showing the cover, logo, Chinese and English names
 * and praise count. Tapping the whole row opens SocialDetailActivity for that club's association
 * id. Views are looked up once in the constructor and reused on every initView.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.home.SocialDetailActivity;
import com.calnovio.android.modle.Social;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

public class SocialViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private int mScreenWidth;
    private NetworkImageView ivSocialLogo;
    private NetworkImageView ivSocialBackground;
    private TextView tvSocialChineseName;
    private TextView tvSocialEnglishName;
    private TextView tvPraiseNumber;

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

    public void initView(final Social social) {
        // The cover uses the one-argument URL form, with no size and no placeholder, unlike the
        // logo below.
        ivSocialBackground.setImageWithUrl(PictureUtil.getAvatarUrl(social.getCover()));
        ivSocialLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, social.getLogo(),
                AndroidUtils.dip2px(mContext, 60),
                AndroidUtils.dip2px(mContext, 60)),
                R.drawable.default_head_icon, 60, 60);
        tvSocialChineseName.setText(social.getCn_name());
        tvSocialEnglishName.setText(social.getName());
        tvPraiseNumber.setText(social.getDig());
        // The listener is replaced on each bind, so a recycled row opens the club it is currently
        // showing.
        itemView.setOnClickListener(view -> SocialDetailActivity.startActivity(mContext
                , social.getAssociation_id()));
    }
}
