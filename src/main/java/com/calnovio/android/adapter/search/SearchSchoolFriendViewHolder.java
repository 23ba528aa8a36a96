/*
 * Fills one school search row: header and divider visibility, a 60 dp logo, the Chinese name with
 * a country drawable on its left, the English name, and a tap that opens SchoolDetailActivity for
 * the school's id. Views are found once in the constructor and reused on each initView call.
 */
package com.calnovio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.home.SchoolDetailActivity;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

public class SearchSchoolFriendViewHolder extends RecyclerView.ViewHolder {
    private View recommendView;
    private TextView tvSchoolChineseName;
    private TextView tvSchoolEnglishName;
    private NetworkImageView ivSchoolLogo;
    private View lineView;
    private Context mContext;

    public SearchSchoolFriendViewHolder(View itemView) {
        super(itemView);
        // Taken from the inflated view; used for dp conversion, image URLs and starting the detail
        // activity.
        this.mContext = itemView.getContext();
        recommendView = itemView.findViewById(R.id.tv_hot_search);
        lineView = itemView.findViewById(R.id.view_line);
        ivSchoolLogo = itemView.findViewById(R.id.iv_school_logo);
        tvSchoolChineseName = itemView.findViewById(R.id.tv_school_chinese_name);
        tvSchoolEnglishName = itemView.findViewById(R.id.tv_school_english_name);
    }

    public void initView(SchoolDetail model, boolean isRecommend, boolean isRecommendList) {
        // The header and divider show only when both flags are true, as in row 0 of a recommend
        // list; all other rows set them GONE, so recycled rows don't keep them.
        recommendView.setVisibility(isRecommend && isRecommendList ? View.VISIBLE : View.GONE);
        lineView.setVisibility(isRecommend && isRecommendList ? View.VISIBLE : View.GONE);
        // The logo URL is requested at 60 dp converted to pixels for this display, with
        // default_head_icon as the placeholder image.
        ivSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getLogo(),
                AndroidUtils.dip2px(mContext, 60), AndroidUtils.dip2px(mContext, 60)),
                R.drawable.default_head_icon, 60, 60);
        tvSchoolChineseName.setText(model.getCn_name());
        // The drawable placed left of the Chinese name is picked from the school's country id.
        TextUtil.setTextViewDrawableLeft(tvSchoolChineseName,
                ViewIdUtils.getCountryResByCountryId(mContext, model.getCountry_id()));
        tvSchoolEnglishName.setText(model.getName());
        // A new listener is set on each bind, so a tap uses the school id of the model currently
        // shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchoolDetailActivity.startActivity(mContext,model.getSchool_id());
            }
        });
    }
}
