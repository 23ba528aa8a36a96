/*
 * Fills a reused list row with one circle post: author header, text, video or image album, counts,
 * address, link card, praise avatars, level badge and voice clip. The constructor looks up every
 * child view once and turns the video box sizes from dp into pixels. setCircle is then called on
 * each bind, and most of its choices set the views on both branches, so a reused row does not keep
 * the last post's state. The row itself handles only the long-press copy menu and taps on praise
 * avatars. Every other tap goes to the SchoolCircleListAdapter listener with the position read at
 * tap time. setFirstFrameParams sizes the video cover by the video's orientation.
 */
package com.calnovio.android.adapter.discovery;

import android.content.ClipData;
import android.content.ClipboardManager;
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

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.home.SchoolCircleListAdapter;
import com.calnovio.android.holder.HorizontalScrollViewSocialAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.VideoModel;
import com.calnovio.android.modle.VoiceBean;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.ClickableSpannableString;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.CircleMultiImageView;
import com.calnovio.android.view.ClickTextView;
import com.calnovio.android.view.HorizontalListView;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CenterMenuDialog;
import com.calnovio.android.view.dialog.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * One circle row of a school's circle list (SchoolCircleListAdapter). It binds like the circle
 * feed row and hands every tap to the list's click listener with the tapped view.
 */
public class CircleViewSchoolListHolder extends RecyclerView.ViewHolder {
    /**
     * Marks the start of a post's signature. The text from its first occurrence to the end of the
     * content is tinted with color_FBAF4B.
     */
    public static final String STRING_BY = "——by";
    public NetworkImageView headImageView;
    public TextView tvUserName;
    public TextView tvDistance;
    public ImageView ivAgeTag;

    public ImageView ivCounty;
    public ImageView ivAuthentication;
    public ClickTextView tvContent;
    public CircleMultiImageView multiImageView;
    public TextView tvAddress;
    public TextView tvPraiseCount;
    public TextView tvComment;
    public TextView tvReadCount; //浏览量
    public NetworkImageView webLinkIcon;
    public TextView tvWebLinkText;
    //动态带链接
    public View webLinkLayout;
    public ImageView ivPraise;
    public TextView tvDeleteCircle;
    public View circleLayout;
    public HorizontalListView mHorizontalScrollview;
    public View mVideoView;
    public NetworkImageView ivFirstFrame;
    public ProgressBar pbUploading;
    public View headLayout;
    /**
     * Size of the video cover box in pixels, fixed per holder. Portrait videos use it as given;
     * landscape videos swap the two values.
     */
    private final int VIDEO_VIEW_WIDTH;
    private final int VIDEO_VIEW_HEIGHT;

    /**
     * Context of the latest bind, replaced on every setCircle call.
     */
    public Context mContext;

    public NetworkImageView imgHonor;
    public TextView textLv;
    // Event
    public View mRlEventLine;
    public TextView mTxtEventLine;

    //Audio
    public RelativeLayout mRlPlayAudio;
    public ImageView mIvPlayAudio;
    public TextView mTxtAudioTime;
    public ProgressBar mProBarAudio;


    public CircleViewSchoolListHolder(View itemView) {
        super(itemView);
        headImageView = itemView.findViewById(R.id.circle_header_image);
        tvUserName = itemView.findViewById(R.id.circle_nick_text);
        tvDistance = itemView.findViewById(R.id.circle_distance_text);
        ivAgeTag = itemView.findViewById(R.id.circle_birthday_image);
        ivCounty = itemView.findViewById(R.id.circle_country_image);
        ivAuthentication = itemView.findViewById(R.id.circle_certificate_image);
        tvContent = itemView.findViewById(R.id.circle_content_text);
        multiImageView = itemView.findViewById(R.id.circle_content_multi_image);
        tvAddress = itemView.findViewById(R.id.circle_address_text);
        tvPraiseCount = itemView.findViewById(R.id.circle_praise_num_text);
        tvComment = itemView.findViewById(R.id.circle_comment_num_text);
        tvReadCount = itemView.findViewById(R.id.circle_browse_num_text);
        webLinkIcon = itemView.findViewById(R.id.iv_web_link_icon);
        tvWebLinkText = itemView.findViewById(R.id.tv_web_link_title);
        webLinkLayout = itemView.findViewById(R.id.rl_web_link);
        ivPraise = itemView.findViewById(R.id.circle_praise_button);
        tvDeleteCircle = itemView.findViewById(R.id.circle_delete_button);
        circleLayout = itemView.findViewById(R.id.view_circle_layout);
        mHorizontalScrollview = itemView.findViewById(R.id.id__horizontal_scrollview);
        mVideoView = itemView.findViewById(R.id.layout_video);//video
        ivFirstFrame = itemView.findViewById(R.id.iv_first_frame);
        pbUploading = itemView.findViewById(R.id.pb_uploading);
        headLayout = itemView.findViewById(R.id.head_layout);
        imgHonor = itemView.findViewById(R.id.iv_honor_bg);
        textLv = itemView.findViewById(R.id.tv_lv);
        //Event
        mRlEventLine = itemView.findViewById(R.id.rl_event_line);
        mTxtEventLine = itemView.findViewById(R.id.txt_event_line);

        //Audio
        mRlPlayAudio = itemView.findViewById(R.id.rl_play_audio);
        mIvPlayAudio = itemView.findViewById(R.id.ibt_play);
        mTxtAudioTime = itemView.findViewById(R.id.txt_audio_time);
        mProBarAudio = itemView.findViewById(R.id.progressBar);


        // dip2px converts dp to pixels for this screen's density, so the box keeps the same
        // physical size on any device.
        VIDEO_VIEW_WIDTH = AndroidUtils.dip2px(itemView.getContext(), 102);
        VIDEO_VIEW_HEIGHT = AndroidUtils.dip2px(itemView.getContext(), 180);
    }

    /**
     * Binds one post to this row. The listener is only called later, from taps, not while binding.
     */
    public void setCircle(final SchoolCircleListAdapter.OnItemClickListener listener, final Context context, final Circle circle) {
        mContext = context;
        UserInfo info = circle.getUser_info();
        // A post without user_info is not bound at all, so the row's views stay as they were.
        if (info == null) return;
        if (circle.getArea_partition() != null) {
            String event = circle.getArea_partition().getName();
            mRlEventLine.setVisibility(View.VISIBLE);
            mTxtEventLine.setText(event);
        } else {
            mRlEventLine.setVisibility(View.GONE);
        }
        // Requests the avatar scaled to 56x56, with default_head_icon shown as the placeholder.
        headImageView.setImageWithUrl(PictureUtil.getAvatarUrl(context, info.getAvatar(), 56, 56), R.drawable.default_head_icon, 0, 0);
        tvUserName.setText(info.getUname());
        tvDistance.setText(context.getString(R.string.distance, DistanceUtils.getFormatDistance(circle.getDistance()), TimeUtils.format(circle.getCtime())));

        ivAgeTag.setImageResource(ViewIdUtils.getResourceByValues(context, info.getAge_value(), info.getSex()));
        ivCounty.setImageResource(ViewIdUtils.getDrawableResourceByName(context, "country_" + info.getCountry_id()));
        ivAuthentication.setVisibility(ViewIdUtils.hasIdentification(info.getStatus()) ? View.VISIBLE : View.GONE);
        // Text is selectable only inside the detail screen. In lists, a long press opens the copy
        // menu set up below.
        tvContent.setTextIsSelectable(context instanceof CircleDetailActivity);
        SpannableString spannableString = new ClickableSpannableString(circle.getContent(), context);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FBAF4B));
        // Example: for "hello——by Ann" the signature starts at index 5, so the span covers 5 to
        // 13, the content's length.
        if (circle.getContent().contains(STRING_BY))
            spannableString.setSpan(foregroundColorSpan, circle.getContent().indexOf(STRING_BY), circle.getContent().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The long press shows a two-item menu. 复制 copies the text currently shown to the
        // clipboard as plain text. Returning true consumes the long press so no other handler sees
        // it.
        tvContent.setOnLongClickListener(v -> {
            CenterMenuDialog centerMenuDialog = new CenterMenuDialog(context);
            centerMenuDialog.addMenu(new Menu.Builder().setCaption("复制").setMenuCommand(() -> {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("content", tvContent.getText()));
                ToastUtil.showToast("内容已经复制");
            }).build());
            centerMenuDialog.addMenu(new Menu.Builder().setCaption("取消").setMenuCommand(() -> ToastUtil.showToast("已经取消")).build());
            centerMenuDialog.show();
            return true;
        });
        tvContent.setText(spannableString);
        // Empty content hides the text view instead of leaving a blank line.
        tvContent.setVisibility(circle.getContent().length() > 0 ? View.VISIBLE : View.GONE);
        // The detail view allows 1000 lines, which in effect means no cap. List rows stop at 3.
        tvContent.setMaxLines(circle.isDetailCircle() ? 1000 : 3);
        VideoModel videoModel = circle.getVideo();
        // Video takes priority over the album. The video box is shown when either a server video
        // id or a local file path is present; otherwise the album images are shown.
        if (videoModel != null && (!TextUtils.isEmpty(videoModel.getVideo_id()) || !TextUtils.isEmpty(videoModel.getLocalVideoPath()))) {
            multiImageView.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
            setFirstFrameParams(videoModel.getWidth(), videoModel.getHeight());

            // A local path means the post was made on this device. Its cover is the bitmap held in
            // the model, or the loading drawable if there is none.
            if (!TextUtils.isEmpty(videoModel.getLocalVideoPath())) {
                // 4390: video still uploading
                if (videoModel.getUploadStatus() == 4390)
                    pbUploading.setVisibility(View.VISIBLE);
                else
                    pbUploading.setVisibility(View.GONE);
                if (videoModel.getVideoBitmap() != null)
                    ivFirstFrame.setImageBitmap(videoModel.getVideoBitmap());
                else
                    ivFirstFrame.setImageResource(R.drawable.icon_event_loading);
            } else {
                // A server video shows its cover from cover_url, and the upload bar is hidden.
                ivFirstFrame.setImageWithUrl(videoModel.getCover_url(), R.drawable.icon_event_loading);
                pbUploading.setVisibility(View.GONE);
            }
        } else {
            // The upload bar is hidden here too, because the reused row may have shown an
            // uploading video before.
            pbUploading.setVisibility(View.GONE);
            multiImageView.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
            // Album
            multiImageView.setList(PictureUtil.parseAlbumUrlList(circle.getAlbum()), R.drawable.icon_event_loading);
        }

        tvPraiseCount.setText(String.format(context.getString(R.string.str_format_praise_num), circle.getDigg_count()));
        tvComment.setText(String.format(context.getString(R.string.str_format_comment_num), circle.getComment_count()));
        tvReadCount.setText(String.format(context.getString(R.string.str_format_browse_num), circle.getBrowse_count()));
        if (!TextUtils.isEmpty(circle.getAddress())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(circle.getAddress());
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        ivPraise.setImageResource(circle.isDigg_status() ? R.drawable.circle_ic_praise_checked : R.drawable.circle_ic_praise_normal);
        // The delete button appears only on posts whose uid is the logged-in user.
        tvDeleteCircle.setVisibility(AccountManager.newInstance().isCurrentLoginUser(circle.getUid()) ? View.VISIBLE : View.GONE);
        WebLink link = circle.getShare();
        // The link card is shown when the share has a url or a non-zero aid.
        if (link != null && (!TextUtils.isEmpty(link.getUrl()) || link.getAid() != 0)) {
            webLinkLayout.setVisibility(View.VISIBLE);
            // With is_out 0, the photo path is passed through the avatar url builder; with 1, the
            // photo is used as a full url. Any other value hides the card, though its title is
            // still set below.
            switch (link.getIs_out()) {
                case 0:
                    webLinkIcon.setImageWithUrl(PictureUtil.getAvatarUrl(link.getPhoto()), R.drawable.ic_circle_defalu);
                    break;
                case 1:
                    webLinkIcon.setImageWithUrl(link.getPhoto(), R.drawable.ic_circle_defalu);
                    break;
                default:
                    webLinkLayout.setVisibility(View.GONE);
                    break;
            }
            tvWebLinkText.setText(link.getTitle());
        } else {
            webLinkLayout.setVisibility(View.GONE);
        }

        // Each praising user's avatar becomes one url. An empty list hides the whole praise strip.
        // A new adapter is built on every bind.
        final List<UserInfo> list = circle.getPraiseList();
        List<String> listPhoto = new ArrayList<>();
        for (UserInfo userInfo : list) {
            listPhoto.add(PictureUtil.getAvatarUrl(userInfo.getAvatar()));
        }
        headLayout.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        final HorizontalScrollViewSocialAdapter mAdapter = new HorizontalScrollViewSocialAdapter(listPhoto, context);
        mHorizontalScrollview.setAdapter(mAdapter);

        // The position indexes the list captured for this bind, so it opens the profile of the
        // user whose avatar was tapped.
        mHorizontalScrollview.setOnItemClickListener((parent, view, position, id) -> UserProfileActivity.startActivity(context, list.get(position).getUid()));

        //Level
        if (!TextUtils.isEmpty(circle.getUser_info().getLevel().getLv())) {
            // Example: lv "5" shows "Lv.5". An empty lv clears the text so a reused row does not
            // keep the old level.
            String amLv = "Lv." + circle.getUser_info().getLevel().getLv();
            textLv.setText(amLv);
        } else {
            textLv.setText("");
        }
        // The honor badge url is built at 16x16. The badge is hidden when the builder returns an
        // empty string.
        if (!TextUtils.isEmpty(PictureUtil.getAvatarUrl(context, circle.getUser_info().getIcon_small(), 16, 16))) {
            imgHonor.setVisibility(View.VISIBLE);
            imgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(context, circle.getUser_info().getIcon_small(), 16, 16), R.drawable.amb_icon);
        } else {
            imgHonor.setVisibility(View.GONE);
        }

        //Audio
        mProBarAudio.setMax(circle.getCurrentMax());
        // Progress and icon come from playback state kept on the Circle itself. A row rebound
        // during playback therefore shows the current position, and the pause icon while playing.
        mProBarAudio.setProgress(circle.getCurrentPosition());
        mIvPlayAudio.setImageDrawable(ContextCompat.getDrawable(context, circle.isPlayStatus() ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play));

        VoiceBean voiceBean = circle.getVoice();
        if (voiceBean != null) {
            // The play bar is shown only when the clip has a file url.
            mRlPlayAudio.setVisibility(!TextUtils.isEmpty(voiceBean.getFile_url()) ? View.VISIBLE : View.GONE);
            if (TextUtils.isEmpty(voiceBean.getDuration())) {
                mTxtAudioTime.setText("");
            } else {
                // Only whole seconds are used. For example, "12.6" splits to "12", which becomes
                // 12000 ms for long2String. A duration of "." splits to an empty array, so the raw
                // text is shown instead.
                String[] arrDuration = voiceBean.getDuration().split("\\.");
                if (arrDuration.length > 0) {
                    long longDu = Long.parseLong(arrDuration[0]);
                    longDu = longDu * 1000;
                    mTxtAudioTime.setText(TimeUtils.long2String(longDu));
                } else {
                    mTxtAudioTime.setText(voiceBean.getDuration());

                }
            }
            // Audio taps are wired only when the post has a voice clip.
            mIvPlayAudio.setOnClickListener(v -> listener.onItemClickListener(v, getAdapterPosition(), circle));
            mRlPlayAudio.setOnClickListener(v -> listener.onItemClickListener(v, getAdapterPosition(), circle));
        } else {
            mRlPlayAudio.setVisibility(View.GONE);
        }
        // getAdapterPosition is evaluated when the tap happens, not at bind time, so the position
        // stays right after items above are inserted or removed.
        headImageView.setOnClickListener((v) -> listener.onItemClickListener(v, getAdapterPosition(), circle));
        // Image taps pass multiImageView and the image's index instead of the row position. The
        // listener must tell these taps apart by the view.
        multiImageView.setOnItemClickListener((view, position) -> listener.onItemClickListener(multiImageView, position, circle));
        ivPraise.setOnClickListener((v) -> listener.onItemClickListener(v, getAdapterPosition(), circle));
        tvDeleteCircle.setOnClickListener((v) -> listener.onItemClickListener(v, getAdapterPosition(), circle));
        webLinkLayout.setOnClickListener((v) -> listener.onItemClickListener(v, getAdapterPosition(), circle));
        circleLayout.setOnClickListener((v) -> listener.onItemClickListener(v, getAdapterPosition(), circle));
        mVideoView.setOnClickListener(v -> listener.onItemClickListener(v, getAdapterPosition(), circle));
    }

    /**
     * Sets the cover view's size from the video's width and height. The cover's layout params are
     * expected to be FrameLayout params.
     */
    private void setFirstFrameParams(double videoWidth, double videoHeight) {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivFirstFrame.getLayoutParams();
        // If either dimension is unknown (zero), the portrait box of 102dp by 180dp is used.
        if (videoWidth == 0 || videoHeight == 0) {
            params.width = VIDEO_VIEW_WIDTH;
            params.height = VIDEO_VIEW_HEIGHT;
        } else {
            final double videoRatio = videoWidth / videoHeight;
            // Example: 1920x1080 gives a ratio of 1.78, so the box is 180dp wide and 102dp high.
            // 720x1280 gives 0.5625, so it is 102dp by 180dp. A square video has ratio 1 and
            // counts as landscape.
            params.width = videoRatio >= 1 ? VIDEO_VIEW_HEIGHT : VIDEO_VIEW_WIDTH;
            params.height = videoRatio >= 1 ? VIDEO_VIEW_WIDTH : VIDEO_VIEW_HEIGHT;
        }
        // Setting the params back makes the view lay out again at its new size.
        ivFirstFrame.setLayoutParams(params);
    }

}
