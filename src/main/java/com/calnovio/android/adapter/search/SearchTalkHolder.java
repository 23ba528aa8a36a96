/*
 * Binds one talk-thread search result: pinned and best badges, title, optional content, images,
 * author, counts and click handling. Images follow the album size: none are hidden, one or two
 * show a single thumbnail of the first, and more than two fill the multi-image grid. Tapping a
 * grid image opens a full-screen viewer at that position; tapping elsewhere opens the thread
 * detail. The Context passed in must be an Activity, since the viewer launch casts it.
 */
package com.calnovio.android.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.modle.search.SearchTalkBean;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.ImageFormViewNew;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SearchTalkHolder extends BaseViewHolder<SearchTalkBean> {
    /**
     * Passed in by the caller rather than taken from itemView; used for dp conversion, image URLs
     * and launching activities.
     */
    private Context mContext;

    public TextView tvTopped, tvBest, tvTitle, tvContent, tvUserName, tvCommentCount, tvVisitCount, tvTime, tvDeleteTalk;
    public NetworkImageView ivImage, ivUserAvatar;
    public ImageFormViewNew ivMultiImage;

    public SearchTalkHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_search_new_talk);

        this.mContext = context;

        tvTopped = $(R.id.tv_topped);
        tvBest = $(R.id.tv_best);
        tvTitle = $(R.id.tv_title);
        tvContent = $(R.id.tv_content);
        ivImage = $(R.id.iv_image);
        ivUserAvatar = $(R.id.iv_user_avatar);
        tvUserName = $(R.id.tv_user_name);
        tvCommentCount = $(R.id.tv_comment_count);
        tvVisitCount = $(R.id.tv_visit_count);
        tvTime = $(R.id.tv_talk_time);
        tvDeleteTalk = $(R.id.tv_delete_talk);
        ivMultiImage = $(R.id.iv_image_more);

    }

    @Override
    public void setData(SearchTalkBean data) {
        // Any stick value above 0 shows the pinned badge, while elite must be exactly 1 for the
        // best badge.
        tvTopped.setVisibility(data.stick > 0 ? View.VISIBLE : View.GONE);
        tvBest.setVisibility(data.elite == 1 ? View.VISIBLE : View.GONE);
        tvContent.setVisibility(TextUtils.isEmpty(data.content) ? View.GONE : View.VISIBLE);
        int contentSpacing = AndroidUtils.dip2px(mContext, 12);
        // This reads the content visibility set just above, so the order matters. Empty content
        // gives 0 padding, so there is no gap under the title; otherwise the title gets 12 dp
        // converted to pixels.
        int titlePaddingBottom = tvContent.getVisibility() == View.GONE ? 0 : contentSpacing;
        tvTitle.setPadding(0, 0, 0, titlePaddingBottom);
        if (null == data.album || data.album.size() == 0) {
            //没有图片，隐藏图片控件
            ivImage.setVisibility(View.GONE);
            ivMultiImage.setVisibility(View.GONE);
        } else if (data.album.size() > 2) {
            //多于两张图，显示多图控件
            ivMultiImage.removeAllViews();
            ivImage.setVisibility(View.GONE);
            ivMultiImage.setVisibility(View.VISIBLE);
            ivMultiImage.setList(PictureUtil.parseSearchAlbumUrlList(data.album, false), R.drawable.icon_event_loading);
        } else {
            //一至两张图，只显示第一张
            ivMultiImage.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            // The thumbnail is requested at 160 by 160; a two-image album still shows only its
            // first image.
            ivImage.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, data.album.get(0).filepath, 160, 160));
        }

        tvTitle.setText(data.title);
        tvContent.setText(data.content);
        // user_info is dereferenced without a null check, so each result must carry author info.
        FreshContentListBean.UserInfo userInfo = data.user_info;

        ivUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, userInfo.avatar, 60, 60));
        tvUserName.setText(userInfo.uname);
        tvCommentCount.setText(data.comment_count);
        tvVisitCount.setText(data.browse_count);
        tvTime.setVisibility(View.GONE);
        tvTime.setText(TimeUtils.format(data.comment_time));

        // The lambda captures this bind's data, so a recycled row opens the thread it currently
        // shows.
        itemView.setOnClickListener(view -> TalkDetailActivity.startActivity(mContext, data.thread_id, false));
        tvDeleteTalk.setVisibility(View.GONE);
        // The grid's click handler rebuilds the URL list with the flag set to true and opens
        // ImageViewerActivity at the tapped position. Setting it on every bind ties it to this
        // thread's album.
        ivMultiImage.setOnItemClickListener((view, position) ->
                ImageViewerActivity.startActivity((Activity) mContext, PictureUtil.parseSearchAlbumUrlList(data.album, true), position, R.drawable.icon_event_loading, true, 1));
    }
}
