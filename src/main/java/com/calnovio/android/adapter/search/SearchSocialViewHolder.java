/*
 * Fills a social search row in the shared school layout: header and divider visibility, a 60 dp
 * logo, the Chinese and English names, and a tap that opens SocialDetailActivity for the
 * association id. Unlike the school holder, it sets no country drawable on the name.
 */
package com.calnovio.android.adapter.search;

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

public class SearchSocialViewHolder extends RecyclerView.ViewHolder {
    private View recommendView;
    /**
     * These names follow the shared layout's view ids; here they hold the social item's names and
     * logo.
     */
    private TextView tvSchoolChineseName;
    private TextView tvSchoolEnglishName;
    private NetworkImageView ivSchoolLogo;
    private View lineView;
    private Context mContext;


    public SearchSocialViewHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
        recommendView = itemView.findViewById(R.id.tv_hot_search);
        lineView = itemView.findViewById(R.id.view_line);
        ivSchoolLogo = itemView.findViewById(R.id.iv_school_logo);
        tvSchoolChineseName = itemView.findViewById(R.id.tv_school_chinese_name);
        tvSchoolEnglishName = itemView.findViewById(R.id.tv_school_english_name);
    }

    public void initView(Social model, boolean isRecommend, boolean isRecommendList) {
        // Visible only for row 0 of a recommend list; every other bind sets them GONE, so recycled
        // rows don't keep the header.
        recommendView.setVisibility(isRecommend && isRecommendList ? View.VISIBLE : View.GONE);
        lineView.setVisibility(isRecommend && isRecommendList ? View.VISIBLE : View.GONE);
        // The logo URL is sized at 60 dp in pixels for this display, with default_head_icon as the
        // placeholder.
        ivSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getLogo(),
                AndroidUtils.dip2px(mContext, 60), AndroidUtils.dip2px(mContext, 60)),
                R.drawable.default_head_icon, 60, 60);
        tvSchoolChineseName.setText(model.getCn_name());
        tvSchoolEnglishName.setText(model.getName());
        // Rebound on each initView, so a tap opens the association currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialDetailActivity.startActivity(mContext, model.getAssociation_id());
            }
        });
    }
}
