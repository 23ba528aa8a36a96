/*
 * Fills one circle post row in search results from a SearchCircleBean. The constructor looks up
 * every view once. setData then sets the author header, the post text, either a video frame or an
 * image grid, the counters, the address, a shared-link card, the level and honor badges, and the
 * audio bar. Audio progress and play state come from fields on the bean, so a reused row shows
 * whatever those fields hold. Taps on the row or the audio button open CircleDetailActivity for
 * the post, and taps on a grid image open the full-screen viewer.
 */
package com.calnovio.android.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.modle.search.SearchCircleBean;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.ClickableSpannableString;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.CircleMultiImageView;
import com.calnovio.android.view.ClickTextView;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 搜索圈子item
 */
public class SearchCircleHolder extends BaseViewHolder<SearchCircleBean> {

    private Context mContext;
    private TextView tvContent;
    private TextView tvComment;
    private TextView tvPraiseCount;
    private TextView tvReadCount;
    private TextView tvUserName;
    private TextView tvAddress;
    private TextView tvDistance;
    private TextView tvWebLinkText;
    private View mVideoView;
    private View webLinkLayout;
    private NetworkImageView ivFirstFrame;
    private NetworkImageView headImageView;
    private NetworkImageView webLinkIcon;
    private NetworkImageView imgHonor;
    private ImageView ivCounty;
    private ImageView ivPraise;
    private ImageView ivAgeTag;
    private ImageView ivAuthentication;
    private TextView textLv;
    private CircleMultiImageView multiImageView;
    public RelativeLayout mRlPlayAudio;
    private ImageView mIvPlayAudio;
    private TextView mTxtAudioTime;
    public ProgressBar mProBarAudio;

    public SearchCircleHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_search_circle);
        mContext = context;
        headImageView = $(R.id.circle_header_image);
        tvUserName = $(R.id.circle_nick_text);
        tvDistance = $(R.id.circle_distance_text);
        ivAgeTag = $(R.id.circle_birthday_image);
        ivCounty = $(R.id.circle_country_image);
        ivAuthentication = $(R.id.circle_certificate_image);
        tvContent = $(R.id.circle_content_text);
        multiImageView = $(R.id.circle_content_multi_image);
        tvAddress = $(R.id.circle_address_text);
        tvPraiseCount = $(R.id.circle_praise_num_text);
        tvComment = $(R.id.circle_comment_num_text);
        tvReadCount = $(R.id.circle_browse_num_text);
        webLinkIcon = $(R.id.iv_web_link_icon);
        tvWebLinkText = $(R.id.tv_web_link_title);
        webLinkLayout = $(R.id.rl_web_link);
        mVideoView = $(R.id.layout_video);
        ivFirstFrame = $(R.id.iv_first_frame);
        imgHonor = $(R.id.iv_honor_bg);
        textLv = $(R.id.tv_lv);
        ivPraise = $(R.id.praise_view);
        mRlPlayAudio = $(R.id.rl_play_audio);
        mIvPlayAudio = $(R.id.ibt_play);
        mTxtAudioTime = $(R.id.txt_audio_time);
        mProBarAudio = $(R.id.progressBar);

    }

    @Override
    public void setData(final SearchCircleBean data) {

        // user_info and its level are read without null checks, so the bean must carry both.
        FreshContentListBean.UserInfo user_info = data.user_info;
        headImageView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, user_info.avatar, 56, 56), R.drawable.default_head_icon, 0, 0);
        tvUserName.setText(user_info.uname);
        // The distance string combines the formatted distance with the formatted post time.
        tvDistance.setText(mContext.getString(R.string.distance, DistanceUtils.getFormatDistance(data.distance), TimeUtils.format(data.ctime)));
        ivAgeTag.setImageResource(ViewIdUtils.getResourceByValues(mContext,
                user_info.age_value, user_info.sex));
        // The flag drawable is looked up by name; for example, country id 86 looks up country_86.
        ivCounty.setImageResource(ViewIdUtils.getDrawableResourceByName(mContext, "country_" + user_info.country_id));
        ivAuthentication.setVisibility(ViewIdUtils.hasIdentification(user_info.status) ? View.VISIBLE : View.GONE);


        tvContent.setTextIsSelectable(false);
        SpannableString clickableSpannableString = new ClickableSpannableString(data.content, mContext);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FBAF4B));
        // Text from the first "——by" to the end is coloured. For "hello——byx", the span runs from
        // index 5 to 10.
        if (data.content.contains("——by")) {
            clickableSpannableString.setSpan(foregroundColorSpan, data.content.indexOf("——by"), data.content.length(),
                    ClickableSpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(clickableSpannableString);
        tvContent.setMaxLines(3);
        // An empty post hides the text view, though the spannable has already been set.
        tvContent.setVisibility(data.content.length() > 0 ? View.VISIBLE : View.GONE);

        SearchCircleBean.Video video = data.video;
        // A post counts as video if it has either a server id or a local path; otherwise the album
        // images go to the grid.
        if (video != null && (!TextUtils.isEmpty(video.video_id) || !TextUtils.isEmpty(video.localVideoPath))) {
            multiImageView.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
            setFirstFrameParams(video.width, video.height);
            // With a local path, the in-memory frame is used, or a loading picture while that
            // bitmap is null; without one, the server cover URL is loaded.
            if (!TextUtils.isEmpty(video.localVideoPath)) {
                if (video.videoBitmap != null) {
                    ivFirstFrame.setImageBitmap(video.videoBitmap);
                } else {
                    ivFirstFrame.setImageResource(R.drawable.icon_event_loading);
                }
            } else {
                ivFirstFrame.setImageWithUrl(video.cover_url, R.drawable.icon_event_loading);
            }
        } else {
            multiImageView.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
            multiImageView.setList(PictureUtil.parseSearchAlbumUrlList(data.album, true), R.drawable.icon_event_loading);
        }

        tvPraiseCount.setText(String.format(mContext.getString(R.string.str_format_praise_num), data.digg_count));
        tvComment.setText(String.format(mContext.getString(R.string.str_format_comment_num), data.comment_count));
        tvReadCount.setText(String.format(mContext.getString(R.string.str_format_browse_num), data.browse_count));

        if (!TextUtils.isEmpty(data.address)) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(data.address);
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        ivPraise.setImageResource(data.digg_status ? R.drawable.circle_ic_praise_checked : R.drawable.circle_ic_praise_normal);
        SearchCircleBean.Share share = data.share;
        // The link card needs a URL or a non-zero aid.
        if (share != null && (!TextUtils.isEmpty(share.url) || share.aid != 0)) {
            webLinkLayout.setVisibility(View.VISIBLE);
            tvWebLinkText.setText(share.title);
            // An is_out of 0 passes photo through getAvatarUrl and 1 uses photo as given. Any
            // other value hides the card, although its title has already been set.
            switch (share.is_out) {
                case 0:
                    webLinkIcon.setImageWithUrl(PictureUtil.getAvatarUrl(share.photo), R.drawable.ic_circle_defalu);
                    break;
                case 1:
                    webLinkIcon.setImageWithUrl(share.photo, R.drawable.ic_circle_defalu);
                    break;
                default:
                    webLinkLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            webLinkLayout.setVisibility(View.GONE);
        }

        // A level of "3" shows as "Lv.3"; an empty level clears the label.
        if (!TextUtils.isEmpty(user_info.level.lv)) {
            String lv = user_info.level.lv;
            lv = "Lv." + lv;
            textLv.setText(lv);
        } else {
            textLv.setText("");
        }
        // The honor icon shows only when a non-empty 16 by 16 URL can be built from icon_small.
        if (!TextUtils.isEmpty(PictureUtil.getAvatarUrl(mContext, user_info.icon_small, 16, 16))) {
            imgHonor.setVisibility(View.VISIBLE);
            imgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, user_info.icon_small, 16, 16),R.drawable.amb_icon);
        } else {
            imgHonor.setVisibility(View.GONE);
        }
        //圈子语音播放
        mProBarAudio.setMax(data.currentMax);
        // Progress and the play or pause icon come from the bean, so rebinding a recycled row
        // shows this post's stored playback state.
        mProBarAudio.setProgress(data.currentPosition);
        mIvPlayAudio.setImageDrawable(ContextCompat.getDrawable(mContext, data.playStatus ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play));

        SearchCircleBean.VoiceBean voice = data.voice;
        if (voice != null) {
            // The audio bar shows only when the voice has a file URL.
            mRlPlayAudio.setVisibility(TextUtils.isEmpty(voice.file_url) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(voice.duration)) {
                mTxtAudioTime.setText("");
            } else {
                // Duration is seconds as text and only the part before the dot is used, so "12.5"
                // becomes 12000 ms. Text made only of dots splits into an empty array and is shown
                // as it is.
                String[] mins = voice.duration.split("\\.");
                if (mins.length > 0) {
                    long duration = Long.parseLong(mins[0]) * 1000;
                    mTxtAudioTime.setText(TimeUtils.long2String(duration));
                } else {
                    mTxtAudioTime.setText(voice.duration);
                }
            }
            // The play button opens the detail page rather than playing the audio here.
            mIvPlayAudio.setOnClickListener(view -> CircleDetailActivity.startActivity(mContext, data.circle_id));
        } else {
            mRlPlayAudio.setVisibility(View.GONE);
        }

        itemView.setOnClickListener((v) -> CircleDetailActivity.startActivity(mContext, data.circle_id));
        // Casting mContext to Activity requires the holder to be built with an Activity context;
        // the viewer opens at the tapped image's index.
        multiImageView.setOnItemClickListener((v, position) -> {
            ImageViewerActivity.startActivity((Activity) mContext, PictureUtil.parseSearchAlbumUrlList(data.album, true), position, R.drawable.icon_event_loading, true, 1);
        });
    }

    /**
     * Sizes the video frame as one of two fixed boxes. Sources with a ratio of at least 1 get
     * 180dp wide by 102dp tall, and portrait ones get 102 by 180. A 1920 by 1080 video has ratio
     * 1.78 and gets the wide box, while a zero width or height falls back to the tall box.
     */
    private void setFirstFrameParams(double width, double height) {
        int min = AndroidUtils.dip2px(mContext, 102);
        int max = AndroidUtils.dip2px(mContext, 180);
        // The cast requires the frame view's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivFirstFrame.getLayoutParams();
        if (width == 0 || height == 0) {
            params.width = min;
            params.height = max;
        } else {
            double ratio = width / height;
            params.width = ratio >= 1 ? max : min;
            params.height = ratio >= 1 ? min : max;
        }
        ivFirstFrame.setLayoutParams(params);
    }
}
