/*
 * Binds a NewTalkModel into a talk row with at most one thumbnail, and can label the row with the
 * talk's tag name in place of the author's name. The constructor caches the context, screen width,
 * child views and two display flags. initView sets the badges, content visibility and title
 * padding, text widths based on whether there is a thumbnail, the texts and counts, optional time
 * and delete label, and a row click that opens the talk's detail screen. Each call sets every
 * property, so a recycled row carries nothing over.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;

public class NewTalkHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    /**
     * Captured once when the holder is built; used as the max text width for talks without images.
     */
    private int mScreenWidth;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvBest;
    public TextView tvTopped;
    public NetworkImageView ivMultiImage;
    public NetworkImageView ivUserAvatar;
    public TextView tvUserName;
    public TextView tvCommentCount;
    public TextView tvVisitCount;
    public TextView tvTime;
    public TextView tvDeleteTalk;

    private boolean mNeedShowTime;
    /**
     * When true, the name label shows getTag_name instead of getUserName; the one-argument
     * constructor sets this and the time flag to false.
     */
    private boolean needTagName;

    public NewTalkHolder(View itemView) {
        this(itemView, false, false);
    }

    public NewTalkHolder(View itemView, boolean needShowTime, boolean showTagName) {
        super(itemView);
        mContext = itemView.getContext();
        mScreenWidth = AndroidUtils.getScreenWidth(itemView.getContext());
        tvTopped = (TextView) itemView.findViewById(R.id.tv_topped);
        tvBest = (TextView) itemView.findViewById(R.id.tv_best);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        ivMultiImage = (NetworkImageView) itemView.findViewById(R.id.iv_image);
        ivUserAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_user_avatar);
        tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
        tvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
        tvVisitCount = (TextView) itemView.findViewById(R.id.tv_visit_count);
        tvTime = (TextView) itemView.findViewById(R.id.tv_talk_time);
        tvDeleteTalk = (TextView) itemView.findViewById(R.id.tv_delete_talk);
        mNeedShowTime = needShowTime;
        needTagName = showTagName;
    }

    public void initView(final NewTalkModel talk, final boolean isUserInfo) {
        initView(talk, isUserInfo, false);
    }

    public void initView(final NewTalkModel talk, final boolean isUserInfo, boolean canDelete) {
        // Any positive stick value marks the talk pinned; elite must be exactly 1, so elite 2
        // hides the best tag.
        tvTopped.setVisibility(talk.getIntStick() > 0 ? View.VISIBLE : View.GONE);
        tvBest.setVisibility(talk.getIntElite() == 1 ? View.VISIBLE : View.GONE);
        tvContent.setVisibility(TextUtils.isEmpty(talk.getContent()) ? View.GONE : View.VISIBLE);
        int dp12 = AndroidUtils.dip2px(mContext, 12);
        // Reads the visibility set on the line above: shown content gives the title a 12dp bottom
        // gap and hidden content gives none, so these steps must keep their order.
        tvTitle.setPadding(0, 0, 0, (tvContent.getVisibility() == View.GONE ? 0 : dp12));
        // Only the first album image is shown, requested at 160 by 160; title and content are then
        // capped at 190dp and 210dp, and otherwise at the screen width.
        if (talk.getAlbum() != null && talk.getAlbum().size() > 0) {
            ivMultiImage.setVisibility(View.VISIBLE);
            ivMultiImage.setImageWithUrl(
                    PictureUtil.getAvatarUrl(mContext, talk.getAlbum().get(0).getFilepath(), 160, 160));
            tvTitle.setMaxWidth(AndroidUtils.dip2px(mContext, 190));
            tvContent.setMaxWidth(AndroidUtils.dip2px(mContext, 210));
        } else {
            ivMultiImage.setVisibility(View.GONE);
            tvTitle.setMaxWidth(mScreenWidth);
            tvContent.setMaxWidth(mScreenWidth);
        }
        tvTitle.setText(talk.getTitle());
        tvContent.setText(talk.getContent());
        ivUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, talk.getAvatar(), 60, 60));
        tvUserName.setText(needTagName ? talk.getTag_name() :  talk.getUserName());
        tvCommentCount.setText(talk.getComment_count());
        tvVisitCount.setText(talk.getBrowse_count());
        tvTime.setVisibility(mNeedShowTime ? View.VISIBLE : View.GONE);
        // Filled even when the time label is hidden by the flag.
        tvTime.setText(TimeUtils.format(talk.getComment_time()));
        itemView.setOnClickListener(v -> TalkDetailActivity.startActivity(mContext, talk.getThread_id(), isUserInfo));
        tvDeleteTalk.setVisibility((canDelete ? View.VISIBLE : View.GONE));
    }
}
