/*
 * Binds the school detail header: cover and logo images, names with a country icon, the praise
 * count, rich content mixing text and album images, a collapsible basic-info block and two tabs.
 * initView runs on every bind. Tabs are added only on the first bind, while the tab listener
 * passed in replaces the earlier one each time. Tapping the praise area first checks login through
 * DialogUtils. The first accepted tap per model raises the shown count and sends a digg request,
 * and every accepted tap plays the heart animation.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.StringUtils;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.PeriscopeLayout;
import com.calnovio.android.view.SchoolUserInfoLayout;

import java.util.List;

/**
 * description: 学校详情页头部
 */

public class SchoolDetailHeadLayoutViewHolder extends RecyclerView.ViewHolder {

    private NetworkImageView ivCover;
    private TextView tvPraiseCount;
    private NetworkImageView ivSchoolLogo;
    private TextView tvChineseName;
    private TextView tvEnglishName;
    private PeriscopeLayout layoutPraise;
    private RichTextLinearLayout richTextLinearLayout;
    private SchoolUserInfoLayout layoutSchoolInfo;
    /**
     * Taken from the item view and used for image sizing, resources and the login dialog.
     */
    private Context mContext;
    private TabLayout.Tab mSchoolFriendMemberTab;
    private TabLayout.Tab mSchoolFriendList;
    private TabLayout tabLayout;


    public SchoolDetailHeadLayoutViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ivCover = (NetworkImageView) itemView.findViewById(R.id.iv_cover);
        tvPraiseCount = (TextView) itemView.findViewById(R.id.tv_praise_count);
        ivSchoolLogo = (NetworkImageView) itemView.findViewById(R.id.iv_school_logo);
        tvChineseName = (TextView) itemView.findViewById(R.id.tv_school_chinese_name);
        tvEnglishName = (TextView) itemView.findViewById(R.id.tv_school_english_name);
        layoutPraise = (PeriscopeLayout) itemView.findViewById(R.id.layout_praise);
        richTextLinearLayout = (RichTextLinearLayout) itemView.findViewById(R.id.layout_rich_text);
        layoutSchoolInfo = (SchoolUserInfoLayout) itemView.findViewById(R.id.layout_school_info);
        tabLayout = (TabLayout) itemView.findViewById(R.id.tabs);
    }

    public void initView(final SchoolDetail model, TabLayout.OnTabSelectedListener l) {
        // The cover is requested at screen width by 210 dp, and the logo at 100 by 100 dp.
        ivCover.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getCover(),
                AndroidUtils.getScreenWidth(mContext), AndroidUtils.dip2px(mContext, 210)));
        tvPraiseCount.setText(model.getDig());
        ivSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getLogo(),
                AndroidUtils.dip2px(mContext, 100), AndroidUtils.dip2px(mContext, 100)));
        tvChineseName.setText(model.getCn_name());
        TextUtil.setTextViewDrawableLeft(tvChineseName, ViewIdUtils.getCountryResByCountryId(mContext, model.getCountry_id()));
        tvEnglishName.setText(model.getName());
        // Clearing first keeps a rebind from appending content below the previous school's
        // content.
        richTextLinearLayout.removeAllViews();
        setRichTextView(richTextLinearLayout, model.getContent(), model.getAlbum());
        layoutSchoolInfo.setViewData(model.getBasic_info());
        // The expand toggle appears only when setViewData leaves more than one child in the info
        // layout; otherwise it is hidden.
        if (layoutSchoolInfo.getChildCount() > 1) {
            itemView.findViewById(R.id.tv_text_area).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.tv_text_area).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle decides from its own label. The collapse label hides the extra
                    // info and switches to the other label with a down arrow; any other label
                    // shows the info and switches to the collapse label with an up arrow.
                    if ("收起".equals(((TextView) v).getText().toString())) {
                        layoutSchoolInfo.setViewGone();
                        ((TextView) v).setText("全部");
                        TextUtil.setTextViewDrawableRight(((TextView) v), R.drawable.icon_arrow_down);
                    } else {
                        layoutSchoolInfo.setViewVisible();
                        ((TextView) v).setText("收起");
                        TextUtil.setTextViewDrawableRight(((TextView) v), R.drawable.icon_arrow_top);
                    }
                }
            });
        } else {
            itemView.findViewById(R.id.tv_text_area).setVisibility(View.GONE);
        }

        // Without this check each rebind would add two more tabs to the same TabLayout.
        if (mSchoolFriendMemberTab == null) {
            mSchoolFriendMemberTab = tabLayout.newTab().setText("校友");
            mSchoolFriendList = tabLayout.newTab().setText("校友会");
            tabLayout.addTab(mSchoolFriendMemberTab);
            tabLayout.addTab(mSchoolFriendList);
        }
        // Replaces any listener from an earlier bind, so only the adapter's current listener
        // reacts to tab changes.
        tabLayout.setOnTabSelectedListener(l);

        layoutPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DialogUtils.checkUserLoginAndIdentify(mContext)) {
                    return;
                }
                // The model's local flag limits the count increase and the request to one per
                // model. For example, a praise count of 12 shows "13", and later taps leave it at
                // 13.
                if (!model.isLocalHasPraise()) {
                    model.setLocalHasPraise(true);
                    tvPraiseCount.setText(String.valueOf(model.getPraiseCount() + 1));
                    praiseSchool(model.getSchool_id());
                }
                layoutPraise.addHeart();
            }
        });

    }

    /**
     * Without albums, the whole content becomes one text view, or nothing when it is empty.
     * Otherwise the content is split by cutStringByImgTag, and each piece holding the image tag
     * takes the next album entry in order. For example, the pieces [text, tag, text, tag] with one
     * album give text, image 0, text, and then the second tag piece as text.
     */
    private void setRichTextView(RichTextLinearLayout mRiceTextView,
                                 String content, List<Album> albumList) {

        if (albumList == null || albumList.size() == 0) {
            if (!TextUtils.isEmpty(content)) {
                mRiceTextView.addTextViewAtIndex(content);
            }
            return;
        }
        List<String> textList = StringUtils.cutStringByImgTag(content);
        int tempIndex = 0;
        for (int i = 0; i < textList.size(); i++) {
            // an image tag without a matching album entry is shown as text
            if (textList.get(i).contains("[IM_IMG]") && albumList.size() > tempIndex) {
                String imageURL = PictureUtil.getAvatarUrl(albumList.get(tempIndex++).getFilepath());
                mRiceTextView.addImageViewAtIndex(imageURL);
            } else {
                mRiceTextView.addTextViewAtIndex(textList.get(i));
            }
        }
    }


    /**
     * Sends the digg with the logged-in uid as both user arguments, plus the school id. Both
     * callbacks are empty, so a failure leaves the raised count and the local flag as they are.
     */
    private void praiseSchool(String schoolId) {
        String userId = AccountManager.newInstance().getLoginUid();
        CommonManager.newInstance().digg(userId, 8, schoolId,
                true, userId, new IDiggCallBack() {
                    @Override
                    public void praiseEventSuccess() {

                    }

                    @Override
                    public void praiseEventError(String message) {

                    }
                });
    }

}
