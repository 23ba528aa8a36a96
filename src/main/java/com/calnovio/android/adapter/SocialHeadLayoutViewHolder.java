/*
 * Binds the header of a social group's detail screen: cover and logo images, both names, a like
 * counter, a basic-info block that folds open and shut, and a body built from text mixed with
 * album images. The constructor looks up each child view once and caches the screen width.
 * initView then fills the views from one Social and installs the click handlers. A like is counted
 * locally once per model through its local-praise flag and sent to the server by praiseSchool,
 * while the heart animation runs on every accepted tap.
 */
package com.calnovio.android.adapter;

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

import java.util.List;

public class SocialHeadLayoutViewHolder extends RecyclerView.ViewHolder {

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
    private Context mContext;
    /**
     * Screen width in pixels, read once here so the cover can be requested and sized to fill the
     * full width.
     */
    private int mScreenWidth;

    public SocialHeadLayoutViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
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

    /**
     * Called for each Social to show. Every call sets the text and images again, attaches new
     * click listeners and adds the content pieces through setRichTextView.
     */
    public void initView(final Social model) {
        // The cover is requested at full screen width and 210dp converted to pixels, with the
        // event-loading drawable as placeholder.
        ivSocialBackground.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,model.getCover(),
                mScreenWidth,AndroidUtils.dip2px(mContext,210)),
                R.drawable.icon_event_loading,mScreenWidth, AndroidUtils.dip2px(mContext,210));
        ivSocialLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,model.getLogo(),
                AndroidUtils.dip2px(mContext,60),AndroidUtils.dip2px(mContext,60)),
                R.drawable.default_head_icon,60,60);
        tvSocialChineseName.setText(model.getCn_name());
        tvSocialEnglishName.setText(model.getName());
        tvPraiseNumber.setText(model.getDig());
        mLayoutSocialLayout.setViewData(model.getBasic_info());
        setRichTextView(mLayoutSocialContent,model.getContent(),model.getAlbum());
        mPraiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only users who pass the login and identity check can like; for anyone else the
                // tap does nothing here.
                if(DialogUtils.checkUserLoginAndIdentify(mContext)) {
                    // The local flag stops a like from being counted twice. The first tap shows
                    // the praise count plus one and sends the request; later taps on the same
                    // model only replay the heart. With a praise count of 12, the first tap shows
                    // 13 and further taps leave 13.
                    if(!model.isLocalHasPraise()) {
                        model.setLocalHasPraise(true);
                        tvPraiseNumber.setText(String.valueOf(model.getPraiseCount() + 1));
                        praiseSchool(model.getAssociation_id());
                    }
                    mPraiseLayout.addHeart();
                }
            }
        });
        mTvHistory.setVisibility((null != model.getPhoto_album() && !model.getPhoto_album().isEmpty()) ? View.VISIBLE : View.GONE);
        // The show-all toggle appears only when setViewData has left more than one child in the
        // info layout; with zero or one child there is nothing to fold.
        mTvShowAll.setVisibility(mLayoutSocialLayout.getChildCount() <= 1 ? View.GONE : View.VISIBLE);
        if(mTvShowAll.getVisibility() == View.VISIBLE){
            mTvShowAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current label holds the state. A label of "收起" means the block is open,
                    // so the tap hides it and switches to "全部" with a down arrow. Any other label
                    // opens the block and sets "收起" with an up arrow.
                    if("收起".equals(((TextView)v).getText().toString())){
                        mLayoutSocialLayout.setViewGone();
                        ((TextView)v).setText("全部");
                        TextUtil.setTextViewDrawableRight((TextView)v, R.drawable.icon_arrow_down);

                    }else{
                        mLayoutSocialLayout.setViewVisible();
                        ((TextView)v).setText("收起");
                        TextUtil.setTextViewDrawableRight((TextView)v, R.drawable.icon_arrow_top);
                    }
                }
            });
        }
    }

    /**
     * 设置富文本
     *
     * @param mRiceTextView
     * @param albumList
     */
    private void setRichTextView(RichTextLinearLayout mRiceTextView, String content, List<Album> albumList) {
        // Without album images the whole content goes in as one text piece, and empty or null
        // content adds nothing.
        if (albumList != null && albumList.size() != 0) {
            /** 将内容根据[IM_IMG]切割 */
            int tempIndex = 0;
            List<String> textList = StringUtils.cutStringByImgTag(content);
            String imageURL = null;
            // Each piece that holds the [IM_IMG] tag takes the next album image in order while
            // images remain. Once tempIndex reaches the album size, further tag pieces are added
            // as text. For pieces text, tag, text, tag and one album entry, the result is text,
            // image, text, then the second tag piece as text.
            for (int i = 0; i < textList.size(); i++) {
                if (textList.get(i).contains("[IM_IMG]")&&tempIndex<albumList.size()) {
                    imageURL = PictureUtil.getAvatarUrl(albumList.get(tempIndex++).getFilepath());
                    mRiceTextView.addImageViewAtIndex(imageURL);
                } else {
                    mRiceTextView.addTextViewAtIndex(textList.get(i));
                }
            }
        } else {
            if (!TextUtils.isEmpty(content)) {
                mRiceTextView.addTextViewAtIndex(content);
            }
        }
    }
    /**
     * 点赞
     * @param socialId
     */
    private void praiseSchool(String socialId){
        String userId = AccountManager.newInstance().getLoginUid();
        CommonManager.newInstance().digg(userId, 9,
                socialId, true, userId, new IDiggCallBack() {
                    @Override
                    public void praiseEventSuccess() {

                    }

                    @Override
                    public void praiseEventError(String errMessage) {
                    }
                });
    }
}
