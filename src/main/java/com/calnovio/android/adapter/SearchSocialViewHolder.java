/*
 * Binds one Social record to a search result row: its logo, two names, and a tap that opens that
 * record's detail screen by its association id. The header view and divider above the row appear
 * only when the adapter reports that the row is first and the list is a recommend list.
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

public class SearchSocialViewHolder extends RecyclerView.ViewHolder {
    private View recommendView, lineView;
    private NetworkImageView ivSchoolLogo;
    private TextView tvSchoolChineseName, tvSchoolEnglishName;
    private Context mContext;

    public SearchSocialViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        recommendView = itemView.findViewById(R.id.tv_hot_search);
        lineView = itemView.findViewById(R.id.view_line);
        ivSchoolLogo = (NetworkImageView) itemView.findViewById(R.id.iv_school_logo);
        tvSchoolChineseName = (TextView) itemView.findViewById(R.id.tv_school_chinese_name);
        tvSchoolEnglishName = (TextView) itemView.findViewById(R.id.tv_school_english_name);
    }

    public void initView(final Social model, boolean needShowRecommendView, boolean isRecommendList) {

        // Both flags must be true; for example, position 0 of a non-recommend list hides the
        // header and the divider.
        recommendView.setVisibility(needShowRecommendView && isRecommendList ? View.VISIBLE : View.GONE);
        lineView.setVisibility(needShowRecommendView && isRecommendList ? View.VISIBLE : View.GONE);
        // The URL is requested at 60dp converted to pixels for this screen, while the trailing 60,
        // 60 are passed unconverted; default_head_icon is the placeholder.
        ivSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getLogo(), AndroidUtils.dip2px(mContext, 60), AndroidUtils.dip2px(mContext, 60))
                , R.drawable.default_head_icon, 60, 60);
        tvSchoolChineseName.setText(model.getCn_name());
        tvSchoolEnglishName.setText(model.getName());
        // Set again on every bind because holders are recycled, so the tap always opens the record
        // currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialDetailActivity.startActivity(mContext, model.getAssociation_id());
            }
        });
    }
}
