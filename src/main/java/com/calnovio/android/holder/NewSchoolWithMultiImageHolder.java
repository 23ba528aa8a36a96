/*
 * Binds a NewTalkModel into a talk row whose whole album is shown through ImageFormViewNew rather
 * than as a single thumbnail. The constructor looks up the child views and stores the time flag;
 * initView sets badges, title and content, the album, author, counts, optional time and delete
 * label, and makes the row open the talk's detail screen. Unlike the single-image holders, it
 * changes no text widths or padding and leaves the content view visible even when empty.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.ImageFormViewNew;
import com.calnovio.android.view.NetworkImageView;

public class NewSchoolWithMultiImageHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the same view passed to super, so it is the same object as RecyclerView.ViewHolder's
     * own itemView, which this field hides inside the class.
     */
    private View itemView;
    private Context mContext;
    private boolean mNeedShowTime;

    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvBest;
    public TextView tvTopped;
    public ImageFormViewNew ivMultiImage;
    public NetworkImageView ivUserAvatar;
    public TextView tvUserName;
    public TextView tvCommentCount;
    public TextView tvVisitCount;
    public TextView tvTime;
    public TextView tvDeleteTalk;

    public NewSchoolWithMultiImageHolder(View itemView) {
        this(itemView, false);
    }

    public NewSchoolWithMultiImageHolder(View itemView, boolean needShowTime) {
        super(itemView);
        this.itemView = itemView;
        mNeedShowTime = needShowTime;
        mContext = itemView.getContext();
        tvTopped = (TextView) itemView.findViewById(R.id.tv_topped);
        tvBest = (TextView) itemView.findViewById(R.id.tv_best);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        ivMultiImage = (ImageFormViewNew) itemView.findViewById(R.id.iv_image);
        ivUserAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_user_avatar);
        tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
        tvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
        tvVisitCount = (TextView) itemView.findViewById(R.id.tv_visit_count);
        tvTime = (TextView) itemView.findViewById(R.id.tv_talk_time);
        tvDeleteTalk = (TextView) itemView.findViewById(R.id.tv_delete_talk);
    }

    public void initView(final NewTalkModel talk, final boolean isUserInfo) {
        initView(talk, isUserInfo, false);
    }

    public void initView(final NewTalkModel talk, final boolean isUserInfo, boolean canDelete) {
        tvTopped.setVisibility(talk.getIntStick() > 0 ? View.VISIBLE : View.GONE);
        // A stick value above zero shows the pinned tag; elite shows the best tag only when it is
        // exactly 1.
        tvBest.setVisibility(talk.getIntElite() == 1 ? View.VISIBLE : View.GONE);
        tvTitle.setText(talk.getTitle());
        tvContent.setText(talk.getContent());
        if (talk.getAlbum() != null && !talk.getAlbum().isEmpty()) {
            ivMultiImage.setVisibility(View.VISIBLE);
            // Album entries are turned into URLs by PictureUtil.parseAlbumUrlList and loaded with
            // icon_event_loading as placeholder.
            ivMultiImage.setList(PictureUtil.parseAlbumUrlList(talk.getAlbum(), false), R.drawable.icon_event_loading);
        } else {
            // Children are removed before hiding, so a recycled row drops the images of the talk
            // it showed before.
            ivMultiImage.removeAllViews();
            ivMultiImage.setVisibility(View.GONE);
        }
        ivUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, talk.getAvatar(), 60, 60));
        tvUserName.setText(talk.getUserName());
        tvCommentCount.setText(talk.getComment_count());
        tvVisitCount.setText(talk.getBrowse_count());
        // Visibility comes from the constructor flag, false for the one-argument constructor; the
        // text is filled either way.
        tvTime.setVisibility(mNeedShowTime ? View.VISIBLE : View.GONE);
        tvTime.setText(TimeUtils.format(talk.getComment_time()));
        itemView.setOnClickListener(v -> TalkDetailActivity.startActivity(mContext, talk.getThread_id(), isUserInfo));
        tvDeleteTalk.setVisibility((canDelete ? View.VISIBLE : View.GONE));
    }
}
