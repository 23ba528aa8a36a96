/*
 * Binds a NewTalkModel into a talk row that shows at most one thumbnail, the first album image.
 * The constructor caches the context, screen width and every child view; initView then sets
 * badges, text widths and padding, avatar, counts, optional time and delete label, and makes the
 * whole row open the talk's detail screen. Every property is set on each call, so a recycled row
 * keeps nothing from its previous talk.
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

public class NewSchoolHolder extends RecyclerView.ViewHolder {
    /**
     * Read once at construction and used as the max text width when there is no thumbnail.
     */
    private int mScreenWidth;
    private Context mContext;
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

    /**
     * Fixed per holder by the constructor; the one-argument form passes false, so the time label
     * stays hidden.
     */
    private boolean mNeedShowTime;

    public NewSchoolHolder(View itemView) {
        this(itemView, false);
    }

    public NewSchoolHolder(View itemView, boolean needShowTime) {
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
    }

    /**
     * Shorthand for a row without the delete label.
     */
    public void initView(final NewTalkModel talk, final boolean isUserInfo){
        initView(talk, isUserInfo, false);
    }

    public void initView(final NewTalkModel talk, final boolean isUserInfo, boolean canDelete){
        // Any positive stick value counts as pinned, while elite must equal exactly 1: stick 3
        // shows the pinned tag, elite 2 hides the best tag.
        tvTopped.setVisibility(talk.getIntStick() > 0 ? View.VISIBLE : View.GONE);
        tvBest.setVisibility(talk.getIntElite() == 1 ? View.VISIBLE : View.GONE);
        tvContent.setVisibility(TextUtils.isEmpty(talk.getContent()) ? View.GONE : View.VISIBLE);
        int dp12 = AndroidUtils.dip2px(mContext, 12);
        // Depends on the visibility set just above, so these two lines must stay in this order:
        // the title gets a 12dp bottom gap only when content follows it.
        tvTitle.setPadding(0, 0, 0, (tvContent.getVisibility() == View.GONE ? 0 : dp12));
        if(talk.getAlbum()!=null && talk.getAlbum().size()>0){
            ivMultiImage.setVisibility(View.VISIBLE);
            ivMultiImage.setImageWithUrl(
                    PictureUtil.getAvatarUrl(mContext, talk.getAlbum().get(0).getFilepath(), 160, 160));
            // With a thumbnail, title and content are capped at 190dp and 210dp to leave room for
            // the image; without one, both may span the screen width.
            tvTitle.setMaxWidth(AndroidUtils.dip2px(mContext, 190));
            tvContent.setMaxWidth(AndroidUtils.dip2px(mContext, 210));
        }else{
            ivMultiImage.setVisibility(View.GONE);
            tvTitle.setMaxWidth(mScreenWidth);
            tvContent.setMaxWidth(mScreenWidth);
        }
        tvTitle.setText(talk.getTitle());
        tvContent.setText(talk.getContent());
        ivUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, talk.getAvatar(), 60, 60));
        tvUserName.setText(talk.getUserName());
        tvCommentCount.setText(talk.getComment_count());
        tvVisitCount.setText(talk.getBrowse_count());
        tvTime.setVisibility(mNeedShowTime ? View.VISIBLE : View.GONE);
        // The time text is filled even when the label is hidden.
        tvTime.setText(TimeUtils.format(talk.getComment_time()));
        itemView.setOnClickListener(v -> TalkDetailActivity.startActivity(mContext, talk.getThread_id(), isUserInfo));
        // Only the delete label's visibility is set here; this class attaches no listener to it.
        tvDeleteTalk.setVisibility((canDelete ? View.VISIBLE : View.GONE));
    }
}
