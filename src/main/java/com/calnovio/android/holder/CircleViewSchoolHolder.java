/*
 * Binds one circle post from a Circle model into a list row: author header, text, either a video
 * cover or an image grid, counters, address, shared link, praise avatars, level and title badges,
 * and a voice clip bar. The constructor looks up every child view once and converts the fixed
 * video box sizes from dp to pixels. setCircle then rewrites the views on each bind, and most
 * branches set visibility both ways so no state is left over from the previously bound post. Taps
 * on the row and on the voice play button open the post's detail screen, while a tap on a grid
 * image opens the image viewer.
 */
package com.calnovio.android.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.adapter.home.SchoolCircleAdapter;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.VideoModel;
import com.calnovio.android.modle.VoiceBean;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.ClickableSpannableString;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.CircleMultiImageView;
import com.calnovio.android.view.CirclePeopleHeadView;
import com.calnovio.android.view.ClickTextView;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class CircleViewSchoolHolder extends RecyclerView.ViewHolder {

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
    private CirclePeopleHeadView circlePeopleHeadView;

    private View mVideoView;
    private NetworkImageView ivFirstFrame;
    private ProgressBar pbUploading;
    private View headLayout;
    private NetworkImageView imgHonor;
    private TextView textLv;

    //录音
    public RelativeLayout mRlPlayAudio;
    private ImageView mIvPlayAudio;
    private TextView mTxtAudioTime;
    private ProgressBar mProBarAudio;

    /**
     * Short and long side of the video box in pixels, fixed at construction from 102 dp and 180
     * dp; setFirstFrameParams swaps them by orientation.
     */
    private final int VIDEO_VIEW_WIDTH;
    private final int VIDEO_VIEW_HEIGHT;


    public CircleViewSchoolHolder(View itemView) {
        super(itemView);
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
        circlePeopleHeadView = (CirclePeopleHeadView) itemView.findViewById(R.id.circle_head_view);

        mVideoView = itemView.findViewById(R.id.layout_video);
        ivFirstFrame = (NetworkImageView) itemView.findViewById(R.id.iv_first_frame);
        pbUploading = (ProgressBar) itemView.findViewById(R.id.pb_uploading);
        headLayout = itemView.findViewById(R.id.head_layout);
        imgHonor = (NetworkImageView) itemView.findViewById(R.id.iv_honor_bg);
        textLv = (TextView) itemView.findViewById(R.id.tv_lv);
        //录音
        mRlPlayAudio = (RelativeLayout) itemView.findViewById(R.id.rl_play_audio);
        mIvPlayAudio = (ImageView) itemView.findViewById(R.id.ibt_play);
        mTxtAudioTime = (TextView) itemView.findViewById(R.id.txt_audio_time);
        mProBarAudio = (ProgressBar) itemView.findViewById(R.id.progressBar);

        //视频
        VIDEO_VIEW_WIDTH = AndroidUtils.dip2px(itemView.getContext(), 102.0F);
        VIDEO_VIEW_HEIGHT = AndroidUtils.dip2px(itemView.getContext(), 180.0F);
    }

    /**
     * Runs on each bind. mContext must be an Activity, because tapping a grid image casts it to
     * Activity to start the image viewer. Playback maximum, position and play state are read from
     * the Circle itself, so a recycled row shows the right audio state.
     */
    public void setCircle(final SchoolCircleAdapter.OnItemClickListener onItemClickListener,
                          final Context mContext,
                          final Circle circleModel) {
        UserInfo user_info = circleModel.getUser_info();
        // Without author info the method returns before touching any view, so the row keeps
        // whatever the last bind put there.
        if (user_info == null) {
            return;
        }
        headImageView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, user_info.getAvatar(),
                56, 56), R.drawable.default_head_icon, 0, 0);
        tvUserName.setText(user_info.getUname());
        // The distance format resource is filled with the formatted distance and the formatted
        // post time.
        tvDistance.setText(mContext.getString(R.string.distance,
                DistanceUtils.getFormatDistance(circleModel.getDistance()),
                TimeUtils.format(circleModel.getCtime())));

        //年龄标签
        ivAgeTag.setImageResource(ViewIdUtils.getResourceByValues(mContext,
                user_info.getAge_value(),
                user_info.getSex()));
        //国家信息
        ivCounty.setImageResource(ViewIdUtils.getDrawableResourceByName(mContext,
                "country_" + user_info.getCountry_id()));
        ivAuthentication.setVisibility(ViewIdUtils.hasIdentification(user_info.getStatus()) ?
                View.VISIBLE : View.GONE);

        tvContent.setTextIsSelectable(false);
        tvContent.setText(new ClickableSpannableString(circleModel.getContent(), mContext));

        // A detail view shows effectively the whole text, while a list row caps it at three lines.
        tvContent.setMaxLines(circleModel.isDetailCircle() ? 1000 : 3);
        tvContent.setVisibility(circleModel.getContent().length() > 0 ? View.VISIBLE : View.GONE);


        VideoModel video = circleModel.getVideo();
        // A video counts as present when it has either a server id or a local file path; otherwise
        // the image grid is shown instead. The local path wins, so a post still being uploaded
        // shows its in-memory frame bitmap rather than a server cover.
        if (video != null && (!TextUtils.isEmpty(video.getVideo_id()) || !TextUtils.isEmpty(video.getLocalVideoPath()))) {
            multiImageView.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
            setFirstFrameParams(video.getWidth(), video.getHeight());
            if (!TextUtils.isEmpty(video.getLocalVideoPath())) {
                // The uploading spinner appears only when the upload status equals 4390.
                if (video.getUploadStatus() == 4390) {
                    pbUploading.setVisibility(View.VISIBLE);
                } else {
                    pbUploading.setVisibility(View.GONE);
                }
                if (video.getVideoBitmap() != null) {
                    ivFirstFrame.setImageBitmap(video.getVideoBitmap());
                } else {
                    ivFirstFrame.setImageResource(R.drawable.icon_event_loading);
                }
            } else {
                ivFirstFrame.setImageWithUrl(video.getCover_url(), R.drawable.icon_event_loading);
                pbUploading.setVisibility(View.GONE);
            }
        } else {
            pbUploading.setVisibility(View.GONE);
            multiImageView.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
            // The album string is parsed here and parsed again in the grid tap listener, so the
            // position passed to the viewer matches the grid.
            multiImageView.setList(
                    PictureUtil.parseAlbumUrlList(circleModel.getAlbum()),
                    R.drawable.icon_event_loading);
        }


        // Each count is inserted into its own format resource.
        tvPraiseCount.setText(String.format(mContext.getString(R.string.str_format_praise_num), circleModel.getDigg_count()));
        tvComment.setText(String.format(mContext.getString(R.string.str_format_comment_num), circleModel.getComment_count()));
        tvReadCount.setText(String.format(mContext.getString(R.string.str_format_browse_num), circleModel.getBrowse_count()));
        if (!TextUtils.isEmpty(circleModel.getAddress())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(circleModel.getAddress());
        } else {
            tvAddress.setVisibility(View.GONE);
        }


        ivPraise.setImageResource(circleModel.isDigg_status() ? R.drawable.circle_ic_praise_checked : R.drawable.circle_ic_praise_normal);
        // This holder never shows the delete button.
        tvDeleteCircle.setVisibility(View.GONE);

        WebLink share = circleModel.getShare();
        // A shared link needs a non-empty URL or a nonzero aid to be shown.
        if (share != null && (!TextUtils.isEmpty(share.getUrl()) || share.getAid() != 0)) {
            webLinkLayout.setVisibility(View.VISIBLE);
            tvWebLinkText.setText(share.getTitle());
            // An is_out of 0 passes the photo through PictureUtil.getAvatarUrl, 1 uses it as a
            // full URL, and any other value hides the link box even though its title was already
            // set.
            switch (share.getIs_out()) {
                case 0:
                    webLinkIcon.setImageWithUrl(
                            PictureUtil.getAvatarUrl(share.getPhoto()),
                            R.drawable.ic_circle_defalu);
                    break;
                case 1:
                    webLinkIcon.setImageWithUrl(
                            share.getPhoto(),
                            R.drawable.ic_circle_defalu);
                    break;
                default:
                    webLinkLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            webLinkLayout.setVisibility(View.GONE);
        }

        final List<UserInfo> praiseList = circleModel.getPraiseList();
        // The praise avatar row is hidden for a null or empty list.
        if (praiseList != null && praiseList.size() > 0) {
            headLayout.setVisibility(View.VISIBLE);
            circlePeopleHeadView.setHeadViewList(praiseList);
        } else {
            headLayout.setVisibility(View.GONE);
        }

        //设置等级
        if (!TextUtils.isEmpty(circleModel.getUser_info().getLevel().getLv())) {
            // A level value of 12 shows as Lv.12; an empty value clears the text so no old level
            // remains.
            String s = "Lv." + circleModel.getUser_info().getLevel().getLv();
            textLv.setText(s);
        } else {
            textLv.setText("");
        }
        //头衔
        if (!TextUtils.isEmpty(PictureUtil.getAvatarUrl(mContext, circleModel.getUser_info().getIcon_small(), 16, 16))) {
            imgHonor.setVisibility(View.VISIBLE);
            imgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,
                    circleModel.getUser_info().getIcon_small(), 16, 16),
                    R.drawable.amb_icon);
        } else {
            imgHonor.setVisibility(View.GONE);
        }
        /**
         *  语音播放
         */
        mProBarAudio.setMax(circleModel.getCurrentMax());
        mProBarAudio.setProgress(circleModel.getCurrentPosition());
        mIvPlayAudio.setImageDrawable(ContextCompat.getDrawable(mContext, circleModel.isPlayStatus() ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play));
        final VoiceBean voice = circleModel.getVoice();
        if (voice != null) {
            // The voice bar shows only when the clip has a file URL.
            mRlPlayAudio.setVisibility(TextUtils.isEmpty(voice.getFile_url()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(voice.getDuration())) {
                // The duration is a seconds string whose whole-second part is kept: 12.5 splits
                // into 12 and 5, giving 12000 ms for TimeUtils.long2String. A string that splits
                // into nothing, such as a lone dot, is shown unchanged.
                String[] split = voice.getDuration().split("\\.");
                if (split.length > 0) {
                    long audioDuration = Long.parseLong(split[0]) * 1000;
                    mTxtAudioTime.setText(TimeUtils.long2String(audioDuration));
                } else {
                    mTxtAudioTime.setText(voice.getDuration());
                }
            } else {
                mTxtAudioTime.setText("");
            }
            // The play button does not play inline; it opens the detail screen for this post.
            mIvPlayAudio.setOnClickListener(view -> {
                CircleDetailActivity.startActivity(mContext, circleModel.getCircle_id());
            });
        } else {
            mRlPlayAudio.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so each one captures the current post's model and
        // context.
        multiImageView.setOnItemClickListener((view, position) ->
                ImageViewerActivity.startActivity((Activity) mContext,
                        PictureUtil.parseAlbumUrlList(circleModel.getAlbum()), position, R.drawable.icon_event_loading, true, 1));

        circleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CircleDetailActivity.startActivity(mContext, circleModel.getCircle_id());
            }
        });

    }


    /**
     * Sizes the first-frame image by orientation: a width over height of 1 or more gets the 180 dp
     * side as width and 102 dp as height, a taller video the reverse. For 1920 by 1080 the ratio
     * is about 1.78, so the box is 180 dp wide. A zero width or height falls back to the tall box.
     * The layout params are cast to FrameLayout.LayoutParams, so the image must sit directly in a
     * FrameLayout.
     */
    private void setFirstFrameParams(double w, double h) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivFirstFrame.getLayoutParams();
        if (w == 0 || h == 0) {
            layoutParams.width = VIDEO_VIEW_WIDTH;
            layoutParams.height = VIDEO_VIEW_HEIGHT;
        } else {
            layoutParams.width = w / h >= 1 ? VIDEO_VIEW_HEIGHT : VIDEO_VIEW_WIDTH;
            layoutParams.height = w / h >= 1 ? VIDEO_VIEW_WIDTH : VIDEO_VIEW_HEIGHT;
        }
        ivFirstFrame.setLayoutParams(layoutParams);
    }
}
