/*
 * Binds a SchoolDetail to a school card. The card has a full-width cover, a logo, Chinese and
 * English names with a country drawable, a praise count, a friend count that is hidden when empty
 * or "0", and a row of member avatars. Tapping the card opens SchoolDetailActivity for the school
 * id. setLayoutView rebuilds the avatar row on each bind: it keeps the row's first child and
 * appends up to six avatars, so avatars from a recycled binding never pile up.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.SchoolDetailActivity;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;
import java.util.Locale;

public class SchoolFriendViewHolder extends RecyclerView.ViewHolder {

    private NetworkImageView ivSchoolLogo, ivSchoolBackground;
    private TextView tvSchoolChineseName, tvSchoolEnglishName, tvPraiseNumber, tvSchoolFriendNumber;
    private LinearLayout mLayoutSchoolFriends;
    private Context mContext;
    /**
     * Read once when the holder is built and used as the cover width for every bind.
     */
    private int mScreenWidth;

    public SchoolFriendViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mScreenWidth = AndroidUtils.getScreenWidth(mContext);
        ivSchoolLogo = (NetworkImageView) itemView.findViewById(R.id.iv_school_logo);
        ivSchoolBackground = (NetworkImageView) itemView.findViewById(R.id.iv_school_background);
        tvSchoolChineseName = (TextView) itemView.findViewById(R.id.tv_school_chinese_name);
        tvSchoolEnglishName = (TextView) itemView.findViewById(R.id.tv_school_english_name);
        tvPraiseNumber = (TextView) itemView.findViewById(R.id.tv_praise_count);
        tvSchoolFriendNumber = (TextView) itemView.findViewById(R.id.tv_school_friend_count);
        mLayoutSchoolFriends = (LinearLayout) itemView.findViewById(R.id.layout_school_friends);


    }

    public void initView(final SchoolDetail model) {
        // The cover is requested and sized at screen width by 210dp converted to pixels;
        // icon_event_loading shows until it loads.
        ivSchoolBackground.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getCover(),mScreenWidth, AndroidUtils.dip2px(mContext, 210)), R.drawable.icon_event_loading,mScreenWidth, AndroidUtils.dip2px(mContext, 210));
        // The logo URL asks for 60dp in pixels, while the raw values 60 and 60 go to the view.
        ivSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getLogo(), AndroidUtils.dip2px(mContext, 60), AndroidUtils.dip2px(mContext, 60)), R.drawable.default_head_icon, 60, 60);
        tvSchoolChineseName.setText(model.getCn_name());
        TextUtil.setTextViewDrawableLeft(tvSchoolChineseName, ViewIdUtils.getCountryResByCountryId(mContext, model.getCountry_id()));
        tvSchoolEnglishName.setText(model.getName());
        tvPraiseNumber.setText(model.getDig());
        // The text is set even when hidden; an empty number or "0" hides the count.
        tvSchoolFriendNumber.setVisibility(TextUtils.isEmpty(model.getNumber()) || "0".equals(model.getNumber()) ? View.GONE : View.VISIBLE);
        tvSchoolFriendNumber.setText(String.format(Locale.getDefault(), mContext.getString(R.string.str_school_friend_number), model.getNumber()));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchoolDetailActivity.startActivity(mContext, model.getSchool_id());
            }
        });
        List<SchoolDetail.SchoolMember> avatarList = model.getMember();
        // A null or empty member list hides the whole avatar row, and setLayoutView is skipped.
        if (avatarList == null || avatarList.isEmpty()) {
            mLayoutSchoolFriends.setVisibility(View.GONE);
        } else {
            mLayoutSchoolFriends.setVisibility(View.VISIBLE);
            setLayoutView(avatarList);
        }

    }


    private void setLayoutView(List<SchoolDetail.SchoolMember> dataList) {
        // keep the first child, drop avatars added by a previous binding
        if (mLayoutSchoolFriends.getChildCount() > 1) {
            mLayoutSchoolFriends.removeViews(1, mLayoutSchoolFriends.getChildCount() - 1);
        }

        // One LayoutParams object is shared by every avatar: 22dp square with a 6dp left margin.
        LinearLayout.LayoutParams schoolParams = new LinearLayout.LayoutParams(AndroidUtils.dip2px(mContext, 22), AndroidUtils.dip2px(mContext, 22));
        schoolParams.leftMargin = AndroidUtils.dip2px(mContext, 6);
        // The loop stops at six avatars; a list of 10 members adds indices 0 to 5, and a list of 3
        // adds three.
        for (int i = 0; i < dataList.size() && i < 6; i++) {
            String imageUrl = dataList.get(i).getAvatar();
            NetworkImageView imageView = new NetworkImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOval(true);
            imageView.setLayoutParams(schoolParams);
            // Avatars are requested at 60dp in pixels and shown in 22dp ovals.
            imageView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, imageUrl,AndroidUtils.dip2px(mContext, 60),AndroidUtils.dip2px(mContext, 60)), R.drawable.default_head_icon);
            mLayoutSchoolFriends.addView(imageView);
        }
    }


}
