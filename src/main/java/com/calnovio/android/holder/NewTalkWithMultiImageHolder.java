/*
 * Binds one topic row that can carry a grid of images. The constructor looks up every child view
 * once and fixes two display flags, and initView fills those views from a NewTalkModel each time
 * the row is bound. Badges, album grid, author, counters, time and delete label are switched on or
 * off per item. The row's click listener is replaced on every bind, so it always opens the detail
 * page of the topic last bound. The constructor flags decide the author text and time visibility,
 * while initView's arguments decide category display on the detail page and the delete label.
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

/**
 * 话题列表（带九宫图）holder
 */

public class NewTalkWithMultiImageHolder extends RecyclerView.ViewHolder {

    /**
     * The same view object that was passed to the ViewHolder constructor, kept so initView can
     * attach the row click listener.
     */
    private View            itemView;
    private Context         mContext;
    public TextView         tvTopped;
    public TextView         tvBest;
    public TextView         tvTitle;
    public TextView         tvContent;
    public ImageFormViewNew ivMultiImage;

    public NetworkImageView ivUserAvatar;
    public TextView         tvUserName;
    public TextView         tvCommentCount;
    public TextView         tvVisitCount;
    public TextView         tvTime;
    public TextView         tvDeleteTalk;

    /**
     * Set once per holder in the constructor and read on every bind, so one holder cannot switch
     * them between items.
     */
    private boolean         mNeedShowTime;
    private boolean         needTagName;

    /**
     * The single-argument form hides the time view and shows the user name rather than the tag
     * name.
     */
    public NewTalkWithMultiImageHolder(View itemView) {
        this(itemView, false, false);
    }

    public NewTalkWithMultiImageHolder(View itemView, boolean needShowTime, boolean needTagName) {
        super(itemView);
        this.itemView = itemView;
        this.mNeedShowTime = needShowTime;
        this.needTagName = needTagName;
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

    /**
     * Leaves the delete label hidden.
     */
    public void initView(final NewTalkModel model, boolean needShowTalkCategory) {
        initView(model, needShowTalkCategory, false);
    }

    public void initView(final NewTalkModel model, final boolean needShowTalkCategory, boolean needShowDeleteView) {
        // Any positive stick value shows the topped badge, while the best badge needs elite to be
        // exactly 1; for example stick 2 with elite 2 shows only the topped badge.
        tvTopped.setVisibility(model.getIntStick() > 0 ? View.VISIBLE : View.GONE);
        tvBest.setVisibility(model.getIntElite() == 1 ? View.VISIBLE : View.GONE);
        tvTitle.setText(model.getTitle());
        tvContent.setText(model.getContent());

        // A null or empty album hides the grid and also removes its child views, so a recycled
        // holder does not keep images from the item it showed before.
        if (model.getAlbum() == null || model.getAlbum().isEmpty()) {
            ivMultiImage.removeAllViews();
            ivMultiImage.setVisibility(View.GONE);
        } else {
            ivMultiImage.setVisibility(View.VISIBLE);
            ivMultiImage.setList(PictureUtil.parseAlbumUrlList(model.getAlbum(),false), R.drawable.icon_event_loading);
        }

        // The avatar is requested at 60 by 60.
        ivUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getAvatar(), 60, 60));
        tvUserName.setText(needTagName ? model.getTag_name() : model.getUserName());
        tvCommentCount.setText(model.getComment_count());
        tvVisitCount.setText(model.getBrowse_count());

        // The time text is set even when the view is hidden, so turning the flag on needs no other
        // change.
        tvTime.setVisibility(mNeedShowTime ? View.VISIBLE : View.GONE);
        tvTime.setText(TimeUtils.format(model.getComment_time()));

        // A new listener is set on every bind and captures this call's model and flag, so a
        // recycled row opens the thread it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkDetailActivity.startActivity(mContext, model.getThread_id(), needShowTalkCategory);
            }
        });
        // Only visibility is set here; no click handling for the delete label is attached in this
        // holder.
        tvDeleteTalk.setVisibility(needShowDeleteView ? View.VISIBLE : View.GONE);
    }
}
