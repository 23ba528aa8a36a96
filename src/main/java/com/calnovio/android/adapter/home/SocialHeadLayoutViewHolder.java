/*
 * Fills the header of a club detail list from a Social: cover and logo images, Chinese and English
 * names, a praise count, a basic-info block, and rich content built from text with album photos
 * placed inline. initView runs on each bind, but the content layout is filled only while it has no
 * children. Tapping the praise area, once DialogUtils passes its login and identity check, marks
 * the Social as praised locally, shows the count plus one and sends the request through
 * praiseSchool. That request's error callback restores the flag and the shown count. A toggle
 * label expands or collapses the info block when the block has more than one child.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Social;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.StringUtils;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.PeriscopeLayout;
import com.calnovio.android.view.SchoolUserInfoLayout;

import java.util.ArrayList;
import java.util.List;

public class SocialHeadLayoutViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private int mScreenWidth;
    private NetworkImageView ivSocialLogo;
    private NetworkImageView ivSocialBackground;
    private TextView tvSocialChineseName;
    private TextView tvSocialEnglishName;
    private TextView tvPraiseNumber;
    private RichTextLinearLayout mLayoutSocialContent;
    private SchoolUserInfoLayout mLayoutSocialLayout;
    private TextView mTvShowAll;
    private PeriscopeLayout mPraiseLayout;
    private TextView mTvHistory;

    public SocialHeadLayoutViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // Screen width is read once per holder and reused as the width of the cover image on every
        // bind.
        mScreenWidth = AndroidUtils.getScreenWidth(itemView.getContext());
        ivSocialLogo = (NetworkImageView) itemView.findViewById(R.id.iv_social_logo);
        ivSocialBackground = (NetworkImageView) itemView.findViewById(R.id.iv_social_background);
        tvSocialChineseName = (TextView) itemView.findViewById(R.id.tv_social_chinese_name);
        tvSocialEnglishName = (TextView) itemView.findViewById(R.id.tv_social_english_name);
        tvPraiseNumber = (TextView) itemView.findViewById(R.id.tv_praise_count);
        mLayoutSocialContent = (RichTextLinearLayout) itemView.findViewById(R.id.layout_social_content);
        mLayoutSocialLayout = (SchoolUserInfoLayout) itemView.findViewById(R.id.layout_social_info);
        mTvShowAll = (TextView) itemView.findViewById(R.id.tv_show_all);
        mPraiseLayout = (PeriscopeLayout) itemView.findViewById(R.id.layout_praise);
        mTvHistory = (TextView) itemView.findViewById(R.id.tv_event_history);
    }

    public void initView(final Social social) {
        // The cover is requested at full screen width by 210dp tall, with the loading drawable
        // shown until it arrives.
        ivSocialBackground.setImageWithUrl(
                PictureUtil.getAvatarUrl(mContext, social.getCover(),
                        mScreenWidth, AndroidUtils.dip2px(mContext, 210)),
                R.drawable.icon_event_loading, mScreenWidth, AndroidUtils.dip2px(mContext, 210));
        ivSocialLogo.setImageWithUrl(
                PictureUtil.getAvatarUrl(mContext, social.getLogo(), AndroidUtils.dip2px(mContext, 60),
                        AndroidUtils.dip2px(mContext, 60)),
                R.drawable.default_head_icon, 60, 60);
        tvSocialChineseName.setText(social.getCn_name());
        tvSocialEnglishName.setText(social.getName());
        tvPraiseNumber.setText(social.getDig());
        mLayoutSocialLayout.setViewData(social.getBasic_info());
        // Content is built only while the layout is empty, so later binds of this holder do not
        // rebuild it.
        if (mLayoutSocialContent.getChildCount() == 0) {
            setRichTextView(mLayoutSocialContent, social.getContent(), social.getAlbum());
        }
        mPraiseLayout.setOnClickListener(view -> {
            if (DialogUtils.checkUserLoginAndIdentify(mContext)) {
                // The local flag stops repeat taps from sending another request or raising the
                // count again; the heart animation in addHeart still plays on every tap that
                // passes the check.
                if (!social.isLocalHasPraise()) {
                    social.setLocalHasPraise(true);
                    tvPraiseNumber.setText(String.valueOf(social.getPraiseCount() + 1));
                    praiseSchool(social);
                }
                mPraiseLayout.addHeart();
            }
        });
        // The history label shows only when photo_album is non-null and has at least one entry.
        mTvHistory.setVisibility(social.getPhoto_album() == null || social.getPhoto_album().isEmpty()
                ? View.GONE : View.VISIBLE);
        // The toggle shows only when the info layout has two or more children, and its click
        // listener is attached only in that case.
        mTvShowAll.setVisibility(mLayoutSocialLayout.getChildCount() <= 1 ? View.GONE : View.VISIBLE);
        if (mTvShowAll.getVisibility() == View.VISIBLE) {
            mTvShowAll.setOnClickListener(view -> {
                TextView showAll = (TextView) view;
                // The label's current text holds the toggle state: if it reads "收起" the block is
                // hidden and the label becomes "全部" with a down arrow; otherwise the block is
                // shown and the label becomes "收起" with an up arrow.
                if ("收起".equals(showAll.getText().toString())) {
                    mLayoutSocialLayout.setViewGone();
                    showAll.setText("全部");
                    TextUtil.setTextViewDrawableRight(showAll, R.drawable.icon_arrow_down);
                } else {
                    mLayoutSocialLayout.setViewVisible();
                    showAll.setText("收起");
                    TextUtil.setTextViewDrawableRight(showAll, R.drawable.icon_arrow_top);
                }
            });
        }
    }

    /**
     * Clears the layout first. With no photos, the whole content becomes one text view, or nothing
     * if the content is empty. Otherwise StringUtils.cutStringByImgTag splits the content, and
     * each piece containing "[IM_IMG]" takes the next photo in album order while photos remain.
     * Other pieces, and marker pieces found after the last photo is used, become text. For
     * example, pieces [text, marker, marker] with one photo give a text view, an image for photo
     * 0, then the second marker piece as text.
     */
    private void setRichTextView(RichTextLinearLayout layout, String content, List<Album> photos) {
        layout.clearAllLayout();
        if (photos == null || photos.size() == 0) {
            if (!TextUtils.isEmpty(content)) {
                layout.addTextViewAtIndex(content);
            }
            return;
        }
        int photoIndex = 0;
        ArrayList<String> picUrls = new ArrayList<>();
        List<String> cutedContentImgs = StringUtils.cutStringByImgTag(content);
        for (int i = 0; i < cutedContentImgs.size(); i++) {
            if (cutedContentImgs.get(i).contains("[IM_IMG]") && photoIndex < photos.size()) {
                String url = PictureUtil.getAvatarUrl(photos.get(photoIndex).getFilepath());
                // Each image view receives the same picUrls list, which keeps growing, together
                // with its own index into it.
                picUrls.add(url);
                layout.addImageViewAtIndex(url, true, picUrls, photoIndex);
                photoIndex++;
            } else {
                layout.addTextViewAtIndex(cutedContentImgs.get(i));
            }
        }
    }

    /**
     * 点赞社团
     */
    private void praiseSchool(final Social social) {
        // The same uid fills both user arguments, and 9 is passed as given. A failure takes the
        // local flag and the shown count back.
        String uuid = AccountManager.newInstance().getLoginUid();
        CommonManager.newInstance().digg(uuid, 9, social.getAssociation_id(),
                true, uuid, new IDiggCallBack() {
                    @Override
                    public void praiseEventError(String msg) {
                        social.setLocalHasPraise(false);
                        tvPraiseNumber.setText(social.getDig());
                    }

                    // On success nothing changes, so the raised count and the local flag set
                    // before the request stay in place.
                    @Override
                    public void praiseEventSuccess() {

                    }
                });
    }

}
