/*
 * Binds one circle post into a recycled list row: author header, text with a highlighted
 * signature, either an image grid or a video first frame, counters, place, an optional shared-link
 * card, level and honor badges, a tip banner and a voice-note player. The constructor looks up
 * every child view once and turns the fixed video frame sizes from dp into pixels. initView then
 * writes all of them from a Circle on each bind, and setFirstFrameParams picks the frame's
 * orientation. Because a holder is reused across rows, most branches set both visibility and
 * content, and click listeners are replaced on every bind so they capture the current post.
 */
package com.calnovio.android.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.activity.personal.PersonalCircleActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.VideoModel;
import com.calnovio.android.modle.VoiceBean;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.ClickableSpannableString;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.CircleMultiImageView;
import com.calnovio.android.view.ClickTextView;
import com.calnovio.android.view.NetworkImageView;

public class UserCircleListHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private NetworkImageView headImageView;
    private TextView tvUserName;
    private TextView tvDistance;
    private ImageView ivAgeTag;
    private ImageView ivCounty;
    private ImageView ivAuthentication;
    private ClickTextView tvContent;
    private CircleMultiImageView multiImageView;
    private TextView tvAddress;
    private TextView tvPraiseCount;
    private TextView tvComment;
    private TextView tvReadCount;
    private NetworkImageView webLinkIcon;
    private TextView tvWebLinkText;
    private View webLinkLayout;
    private ImageView ivPraise;
    private TextView tvDeleteCircle;
    private View circleLayout;
    private View mVideoView;
    private NetworkImageView ivFirstFrame;
    private View headLayout;
    private NetworkImageView imgHonor;
    private TextView textLv;
    private TextView mTvMoreEvent;
    private View mLayoutTipView;
    private TextView mTvItemType;
    private View mSpaceView;
    public RelativeLayout mRlPlayAudio;
    private ImageView mIvPlayAudio;
    private TextView mTxtAudioTime;
    public ProgressBar mProBarAudio;
    /**
     * Pixel sizes of the portrait video frame, 102 by 180 dp; setFirstFrameParams swaps them for
     * landscape video.
     */
    private final int VIDEO_VIEW_WIDTH;
    private final int VIDEO_VIEW_HEIGHT;

    public UserCircleListHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        headImageView = (NetworkImageView) itemView.findViewById(R.id.circle_header_image);
        tvUserName = (TextView) itemView.findViewById(R.id.circle_nick_text);
        tvDistance = (TextView) itemView.findViewById(R.id.circle_distance_text);
        ivAgeTag = (ImageView) itemView.findViewById(R.id.circle_birthday_image);
        ivCounty = (ImageView) itemView.findViewById(R.id.circle_country_image);
        ivAuthentication = (ImageView) itemView.findViewById(R.id.circle_certificate_image);
        tvContent = (ClickTextView) itemView.findViewById(R.id.circle_content_text);
        multiImageView = (CircleMultiImageView) itemView.findViewById(R.id.circle_content_multi_image);
        tvAddress = (TextView) itemView.findViewById(R.id.circle_address_text);
        tvPraiseCount = (TextView) itemView.findViewById(R.id.circle_praise_num_text);
        tvComment = (TextView) itemView.findViewById(R.id.circle_comment_num_text);
        tvReadCount = (TextView) itemView.findViewById(R.id.circle_browse_num_text);
        webLinkIcon = (NetworkImageView) itemView.findViewById(R.id.iv_web_link_icon);
        tvWebLinkText = (TextView) itemView.findViewById(R.id.tv_web_link_title);
        webLinkLayout = itemView.findViewById(R.id.rl_web_link);
        ivPraise = (ImageView) itemView.findViewById(R.id.circle_praise_button);
        tvDeleteCircle = (TextView) itemView.findViewById(R.id.circle_delete_button);
        circleLayout = itemView.findViewById(R.id.view_circle_layout);
        mVideoView = itemView.findViewById(R.id.layout_video);
        ivFirstFrame = (NetworkImageView) itemView.findViewById(R.id.iv_first_frame);
        headLayout = itemView.findViewById(R.id.head_layout);
        imgHonor = (NetworkImageView) itemView.findViewById(R.id.iv_honor_bg);
        textLv = (TextView) itemView.findViewById(R.id.tv_lv);
        mTvMoreEvent = (TextView) itemView.findViewById(R.id.tv_more_event);
        mLayoutTipView = itemView.findViewById(R.id.layout_message);
        mTvItemType = (TextView) itemView.findViewById(R.id.tv_user_type_message);
        mSpaceView = itemView.findViewById(R.id.view_space);
        mRlPlayAudio = (RelativeLayout) itemView.findViewById(R.id.rl_play_audio);
        mIvPlayAudio = (ImageView) itemView.findViewById(R.id.ibt_play);
        mTxtAudioTime = (TextView) itemView.findViewById(R.id.txt_audio_time);
        mProBarAudio = (ProgressBar) itemView.findViewById(R.id.progressBar);
        VIDEO_VIEW_WIDTH = AndroidUtils.dip2px(itemView.getContext(), 102);
        VIDEO_VIEW_HEIGHT = AndroidUtils.dip2px(itemView.getContext(), 180);
    }

    /**
     * isSelf picks the label of the more-posts link, showMoreEvent shows that link, and showTip
     * shows both the tip banner and the spacer. If the post has no user info, the method returns
     * before touching any view. The image-grid click handler casts mContext to Activity, so the
     * item view must come from an Activity context.
     */
    public void initView(final Circle dataBean, boolean isSelf, boolean showTip, boolean showMoreEvent) {
        final UserInfo userInfo = dataBean.getUser_info();
        if (userInfo == null) return;
        headImageView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, userInfo.getAvatar(), 56, 56),
                R.drawable.default_head_icon, 0, 0);
        tvUserName.setText(userInfo.getUname());
        // The distance string resource takes two arguments: the formatted distance and the post's
        // creation time.
        tvDistance.setText(mContext.getString(R.string.distance, DistanceUtils.getFormatDistance(dataBean.getDistance()), TimeUtils.format(dataBean.getCtime())));
        ivAgeTag.setImageResource(ViewIdUtils.getResourceByValues(mContext, userInfo.getAge_value(), userInfo.getSex()));
        // The flag drawable is looked up by a name built from "country_" plus the author's country
        // id.
        ivCounty.setImageResource(ViewIdUtils.getDrawableResourceByName(mContext, "country_" + userInfo.getCountry_id()));
        ivAuthentication.setVisibility(ViewIdUtils.hasIdentification(userInfo.getStatus()) ? View.VISIBLE : View.GONE);
        tvContent.setTextIsSelectable(false);
        SpannableString spannableString = new ClickableSpannableString(dataBean.getContent(), mContext);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FBAF4B));
        // Highlight the trailing "——by ..." signature
        if (dataBean.getContent().contains("——by")) {
            // The span runs from the first "——by" to the end of the text, so for "hi——by Ann" it
            // covers index 2 up to 10.
            spannableString.setSpan(foregroundColorSpan, dataBean.getContent().indexOf("——by"),
                    dataBean.getContent().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spannableString);
        // Detail pages show the text with a 1000-line cap; list rows cut it to three lines. Empty
        // content hides the view on the next line.
        tvContent.setMaxLines(dataBean.isDetailCircle() ? 1000 : 3);
        tvContent.setVisibility(dataBean.getContent().length() > 0 ? View.VISIBLE : View.GONE);
        VideoModel videoBean = dataBean.getVideo();
        // A post counts as having video only if it has a server video id or a local file path;
        // otherwise the image grid is shown and filled from the album string.
        if (videoBean == null || (TextUtils.isEmpty(videoBean.getVideo_id()) && TextUtils.isEmpty(videoBean.getLocalVideoPath()))) {
            multiImageView.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
            multiImageView.setList(PictureUtil.parseAlbumUrlList(dataBean.getAlbum()), R.drawable.icon_event_loading);
        } else {
            multiImageView.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
            // The frame is sized before any image is set, so the bitmap or placeholder is laid out
            // in the chosen orientation.
            setFirstFrameParams(videoBean.getWidth(), videoBean.getHeight());
            // A local path wins over the server cover. A bitmap already held is shown directly, or
            // the loading placeholder if there is none yet; the cover URL is loaded only when
            // there is no local path.
            if (!TextUtils.isEmpty(videoBean.getLocalVideoPath())) {
                if (videoBean.getVideoBitmap() != null) {
                    ivFirstFrame.setImageBitmap(videoBean.getVideoBitmap());
                } else {
                    ivFirstFrame.setImageResource(R.drawable.icon_event_loading);
                }
            } else {
                ivFirstFrame.setImageWithUrl(videoBean.getCover_url(), R.drawable.icon_event_loading);
            }
        }
        tvPraiseCount.setText(String.format(mContext.getString(R.string.str_format_praise_num), dataBean.getDigg_count()));
        tvComment.setText(String.format(mContext.getString(R.string.str_format_comment_num), dataBean.getComment_count()));
        tvReadCount.setText(String.format(mContext.getString(R.string.str_format_browse_num), dataBean.getBrowse_count()));
        if (!TextUtils.isEmpty(dataBean.getAddress())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(dataBean.getAddress());
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        ivPraise.setImageResource(dataBean.isDigg_status() ? R.drawable.circle_ic_praise_checked : R.drawable.circle_ic_praise_normal);
        // The delete button shows only when the post's uid matches the logged-in account.
        tvDeleteCircle.setVisibility(AccountManager.newInstance().isCurrentLoginUser(dataBean.getUid()) ? View.VISIBLE : View.GONE);
        final WebLink share = dataBean.getShare();
        // The link card is hidden when there is no share, or when the share has neither a URL nor
        // a nonzero aid.
        if (share == null || (TextUtils.isEmpty(share.getUrl()) && share.getAid() == 0)) {
            webLinkLayout.setVisibility(View.GONE);
        } else {
            webLinkLayout.setVisibility(View.VISIBLE);
            tvWebLinkText.setText(share.getTitle());
            // is_out 0 passes the photo through PictureUtil.getAvatarUrl, is_out 1 loads the photo
            // as given, and any other value hides the card that was just made visible.
            switch (share.getIs_out()) {
                case 0:
                    webLinkIcon.setImageWithUrl(PictureUtil.getAvatarUrl(share.getPhoto()), R.drawable.ic_circle_defalu);
                    break;
                case 1:
                    webLinkIcon.setImageWithUrl(share.getPhoto(), R.drawable.ic_circle_defalu);
                    break;
                default:
                    webLinkLayout.setVisibility(View.GONE);
                    break;
            }
        }
        // The level is shown with a "Lv." prefix; an empty level clears the text so a reused row
        // does not keep the previous author's level.
        if (!TextUtils.isEmpty(dataBean.getUser_info().getLevel().getLv())) {
            String lv = "Lv." + dataBean.getUser_info().getLevel().getLv();
            textLv.setText(lv);
        } else {
            textLv.setText("");
        }
        // The honor badge shows only when the 16 by 16 icon URL built from icon_small is
        // non-empty. The URL is built twice: once for the test and once for the load.
        if (!TextUtils.isEmpty(PictureUtil.getAvatarUrl(mContext, dataBean.getUser_info().getIcon_small(), 16, 16))) {
            imgHonor.setVisibility(View.VISIBLE);
            imgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, dataBean.getUser_info().getIcon_small(), 16, 16), R.drawable.amb_icon);
        } else {
            imgHonor.setVisibility(View.GONE);
        }
        mTvMoreEvent.setVisibility(showMoreEvent ? View.VISIBLE : View.GONE);
        mTvMoreEvent.setText(isSelf ? "我的海归圈 >>" : "TA的海归圈 >>");
        // Opens the author's personal circle list, passing an empty string as the last argument.
        mTvMoreEvent.setOnClickListener(v -> PersonalCircleActivity.startActivity(mContext, userInfo.getUid(), ""));
        mLayoutTipView.setVisibility(showTip ? View.VISIBLE : View.GONE);
        // The tip text comes from TextUtil with the fixed code 49.
        TextUtil.setUserInfoTextViewMessage(mTvItemType, 49);
        mSpaceView.setVisibility(showTip ? View.VISIBLE : View.GONE);

        // The max is set before the progress because ProgressBar clamps progress to its current
        // max; in the other order, a restored position could be cut short when the new max is
        // larger.
        mProBarAudio.setMax(dataBean.getCurrentMax());
        mProBarAudio.setProgress(dataBean.getCurrentPosition());
        mIvPlayAudio.setImageDrawable(ContextCompat.getDrawable(mContext,
                dataBean.isPlayStatus() ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play));

        // With a voice note, the player row shows only when it has a file URL. Without one, the
        // row is hidden, the time cleared and the play listener removed, so a reused row cannot
        // open an earlier post.
        VoiceBean voiceBean = dataBean.getVoice();
        if (null != voiceBean) {
            mRlPlayAudio.setVisibility(TextUtils.isEmpty(voiceBean.getFile_url()) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(voiceBean.getDuration())) {
                mTxtAudioTime.setText("");
            } else {
                // The regex is an escaped dot, so only the integer seconds before the dot are kept
                // and turned into milliseconds: "12.5" becomes 12000. The input "." splits to an
                // empty array and falls back to the raw text.
                String[] temp = voiceBean.getDuration().split("\\" + ".");
                if (temp.length > 0) {
                    mTxtAudioTime.setText(TimeUtils.long2String(Long.parseLong(temp[0]) * 1000));
                } else {
                    mTxtAudioTime.setText(voiceBean.getDuration());
                }
            }
            // Tapping play opens the post's detail screen rather than playing in the row.
            mIvPlayAudio.setOnClickListener(v -> CircleDetailActivity.startActivity(mContext, dataBean.getCircle_id()));
        } else {
            mRlPlayAudio.setVisibility(View.GONE);
            mTxtAudioTime.setText("");
            mIvPlayAudio.setOnClickListener(null);
        }

        itemView.setOnClickListener(v -> CircleDetailActivity.startActivity(mContext, dataBean.getCircle_id()));

        // A tap parses the album again and opens the viewer at the tapped position.
        multiImageView.setOnItemClickListener((view, position) -> ImageViewerActivity.startActivity((Activity) mContext,
                PictureUtil.parseAlbumUrlList(dataBean.getAlbum()), position, R.drawable.icon_event_loading, true, 1));
    }

    /**
     * Video with a width-to-height ratio of at least 1 (landscape or square) gets the 180 by 102
     * dp frame, and portrait video gets 102 by 180. A zero dimension falls back to portrait. For
     * 1920 by 1080 the ratio is 1.78, so the width takes VIDEO_VIEW_HEIGHT. The cast requires the
     * frame's parent to be a FrameLayout.
     */
    private void setFirstFrameParams(double width, double height) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivFirstFrame.getLayoutParams();
        if (width == 0 || height == 0) {
            params.width = VIDEO_VIEW_WIDTH;
            params.height = VIDEO_VIEW_HEIGHT;
        } else {
            double ss = width / height;
            params.width = ss >= 1 ? VIDEO_VIEW_HEIGHT : VIDEO_VIEW_WIDTH;
            params.height = ss >= 1 ? VIDEO_VIEW_WIDTH : VIDEO_VIEW_HEIGHT;
        }
        ivFirstFrame.setLayoutParams(params);
    }
}
