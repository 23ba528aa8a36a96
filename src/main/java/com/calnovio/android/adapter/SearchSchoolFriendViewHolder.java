/*
 * Binds a SchoolDetail to a search result row: logo, Chinese name with a country drawable, English
 * name, and a tap that opens SchoolDetailActivity for the school id. The recommendation header and
 * the line beside it appear together, only when both flags are true. The adapter passes true for
 * the first flag at position 0 only.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.SchoolDetailActivity;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

public class SearchSchoolFriendViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private NetworkImageView ivSchoolLogo;
    private TextView tvSchoolChineseName, tvSchoolEnglishName;
    private View recommendView;
    private View lineView;

    public SearchSchoolFriendViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        recommendView = itemView.findViewById(R.id.tv_hot_search);
        lineView = itemView.findViewById(R.id.view_line);
        ivSchoolLogo = (NetworkImageView) itemView.findViewById(R.id.iv_school_logo);
        tvSchoolChineseName = (TextView) itemView.findViewById(R.id.tv_school_chinese_name);
        tvSchoolEnglishName = (TextView) itemView.findViewById(R.id.tv_school_english_name);

    }

    public void initView(final SchoolDetail model, boolean needShowRecommendView, boolean isRecommendList) {
        // Both the header and the line need both flags; position 0 in a plain search list still
        // hides them.
        recommendView.setVisibility(needShowRecommendView && isRecommendList ? View.VISIBLE : View.GONE);
        lineView.setVisibility(needShowRecommendView && isRecommendList ? View.VISIBLE : View.GONE);
        // The logo URL asks for 60dp in pixels, while the view gets the raw values 60 and 60.
        ivSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getLogo(), AndroidUtils.dip2px(mContext, 60), AndroidUtils.dip2px(mContext, 60)), R.drawable.default_head_icon, 60, 60);
        tvSchoolChineseName.setText(model.getCn_name());
        TextUtil.setTextViewDrawableLeft(tvSchoolChineseName, ViewIdUtils.getCountryResByCountryId(mContext, model.getCountry_id()));
        tvSchoolEnglishName.setText(model.getName());

        // Replaced on every bind, so the tap always opens the school currently bound to this row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchoolDetailActivity.startActivity(mContext, model.getSchool_id());
            }
        });
    }
}
