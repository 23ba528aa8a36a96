/*
 * Binds one school card: a cover image at screen width by 210dp, a logo, Chinese and English names
 * with a country drawable, a praise count, a friend count, and a strip of member avatars. Tapping
 * the card opens the school detail for its school id. setLayoutView builds avatar views on every
 * bind, so it first removes the ones added earlier and keeps only the layout's first child. At
 * most six avatars are added per bind.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.home.SchoolDetailActivity;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;
import java.util.Locale;

public class SchoolFriendViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private NetworkImageView ivSchoolLogo;
    private NetworkImageView ivSchoolBackground;
    private TextView tvSchoolChineseName;
    private TextView tvSchoolEnglishName;
    private TextView tvPraiseNumber;
    private TextView tvSchoolFriendNumber;
    private LinearLayout mLayoutSchoolFriends;
    /**
     * The screen width is read once, when the holder is created, and reused to size the cover
     * request on every bind.
     */
    private int mScreenWidth;

    public SchoolFriendViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mScreenWidth = AndroidUtils.getScreenWidth(itemView.getContext());
        ivSchoolLogo = (NetworkImageView) itemView.findViewById(R.id.iv_school_logo);
        ivSchoolBackground = (NetworkImageView) itemView.findViewById(R.id.iv_school_background);
        tvSchoolChineseName = (TextView) itemView.findViewById(R.id.tv_school_chinese_name);
        tvSchoolEnglishName = (TextView) itemView.findViewById(R.id.tv_school_english_name);
        tvPraiseNumber = (TextView) itemView.findViewById(R.id.tv_praise_count);
        tvSchoolFriendNumber = (TextView) itemView.findViewById(R.id.tv_school_friend_count);
        mLayoutSchoolFriends = (LinearLayout) itemView.findViewById(R.id.layout_school_friends);
    }

    public void initView(final SchoolDetail detail) {
        // The cover is requested and displayed at full screen width by 210dp, with
        // icon_event_loading as the placeholder.
        ivSchoolBackground.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, detail.getCover(), mScreenWidth,
                AndroidUtils.dip2px(mContext, 210)), R.drawable.icon_event_loading, mScreenWidth, AndroidUtils
                .dip2px(mContext, 210));
        ivSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, detail.getLogo(), AndroidUtils.dip2px
                (mContext, 60), AndroidUtils.dip2px(mContext, 60)), R.drawable.default_head_icon, 60, 60);
        tvSchoolChineseName.setText(detail.getCn_name());
        // The country id is resolved to a drawable that is shown to the left of the Chinese name.
        TextUtil.setTextViewDrawableLeft(tvSchoolChineseName, ViewIdUtils.getCountryResByCountryId(mContext, detail
                .getCountry_id()));
        tvSchoolEnglishName.setText(detail.getName());
        tvPraiseNumber.setText(detail.getDig());

        // The friend count is hidden when it is empty or "0"; a value such as "12" shows it.
        tvSchoolFriendNumber.setVisibility(!TextUtils.isEmpty(detail.getNumber()) && !"0".equals(detail.getNumber()) ? View.VISIBLE : View.GONE);
        // The formatted text is set whether or not the view is visible.
        tvSchoolFriendNumber.setText(String.format(Locale.getDefault(), mContext.getString(R.string
                .str_school_friend_number), detail.getNumber()));

        itemView.setOnClickListener(
                view -> SchoolDetailActivity.startActivity(mContext, detail.getSchool_id())
        );

        List<SchoolDetail.SchoolMember> member = detail.getMember();
        // A null or empty member list hides the whole avatar strip and skips rebuilding it.
        if (member != null && !member.isEmpty()) {
            mLayoutSchoolFriends.setVisibility(View.VISIBLE);
            setLayoutView(member);
        } else {
            mLayoutSchoolFriends.setVisibility(View.GONE);
        }

    }

    private void setLayoutView(List<SchoolDetail.SchoolMember> list) {
        // keep the first child and drop avatars added by a previous bind
        if (mLayoutSchoolFriends.getChildCount() > 1) {
            mLayoutSchoolFriends.removeViews(1, mLayoutSchoolFriends.getChildCount() - 1);
        }
        // One LayoutParams instance is shared by every avatar: 22dp square with a 6dp left margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AndroidUtils.dip2px(mContext, 22),
                AndroidUtils.dip2px(mContext, 22));
        layoutParams.leftMargin = AndroidUtils.dip2px(mContext, 6);
        for (int i = 0; i < list.size(); i++) {
            // The loop stops at index 6: a list of 9 members adds indices 0 to 5 and then returns.
            if (i < 6) {
                String avatar = list.get(i).getAvatar();
                NetworkImageView imageView = new NetworkImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOval(true);
                imageView.setLayoutParams(layoutParams);
                // Each avatar is requested at 60dp by 60dp, with default_head_icon as the
                // placeholder, and shown as an oval, center-cropped.
                imageView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, avatar, AndroidUtils.dip2px(mContext,
                        60), AndroidUtils.dip2px(mContext, 60)), R.drawable.default_head_icon);
                mLayoutSchoolFriends.addView(imageView);
            } else {
                return;
            }
        }
    }

}
