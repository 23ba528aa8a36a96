/*
 * Binds one talk entry on a user's profile to a list row, like the recommended talk holder but
 * also showing the last comment time and an optional link to that author's full talk list.
 * initView runs on each bind and sets every visibility both ways for recycled rows. The link label
 * depends on whether the profile is the viewer's own, and tapping the row opens the talk detail by
 * thread id.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.activity.personal.PersonalTalkActivity;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.ImageFormView;

import java.util.Locale;

public class UserTalkListHolder extends RecyclerView.ViewHolder {

    private View mItemView;
    private Context mContext;
    private TextView tvTopped;
    private TextView tvBest;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvTalkInfo;
    private ImageView ivStore;
    private ImageFormView ivMultiImage;
    private TextView mTvMoreEvent;
    private View mLayoutTipView;
    private TextView mTvItemType;
    private View mSpaceView;

    public UserTalkListHolder(View v) {
        super(v);
        mItemView = v;
        mContext = v.getContext();
        tvTopped = (TextView) v.findViewById(R.id.tv_topped);
        tvBest = (TextView) v.findViewById(R.id.tv_best);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvName = (TextView) v.findViewById(R.id.tv_name);
        tvTalkInfo = (TextView) v.findViewById(R.id.topped_info);
        ivStore = (ImageView) v.findViewById(R.id.iv_store);
        ivMultiImage = (ImageFormView) v.findViewById(R.id.iv_image);
        mTvMoreEvent = (TextView) v.findViewById(R.id.tv_more_event);
        mLayoutTipView = v.findViewById(R.id.layout_message);
        mTvItemType = (TextView) v.findViewById(R.id.tv_user_type_message);
        mSpaceView = v.findViewById(R.id.view_space);
    }

    /**
     * isMine only picks the more-link label; isNeedShowMore toggles that link; isNeedShowMessage
     * toggles the tip header and spacer together. model.getAlbum() is used without a null check.
     */
    public void initView(final NewTalkModel model, boolean isMine, boolean isNeedShowMessage, boolean isNeedShowMore) {
        // Any positive stick value shows the pinned badge, while the elite badge needs exactly 1.
        tvTopped.setVisibility(model.getIntStick() > 0 ? View.VISIBLE : View.GONE);
        tvBest.setVisibility(model.getIntElite() == 1 ? View.VISIBLE : View.GONE);
        ivStore.setImageResource(model.isFavorite_status() ? R.drawable.store : R.drawable.unstore);
        tvTitle.setText(model.getTitle());

        // Removing the grid's children when there are no images keeps a recycled row from showing
        // the previous entry's pictures.
        if (model.getAlbum().size() > 0) {
            ivMultiImage.setVisibility(View.VISIBLE);
            ivMultiImage.setList(PictureUtil.parseAlbumUrlList(model.getAlbum(), false), R.drawable.icon_event_loading);
        } else {
            ivMultiImage.removeAllViews();
            ivMultiImage.setVisibility(View.GONE);
        }

        // Arguments go in the order formatted comment time, browse count, comment count, which
        // must match the placeholders in the resource string.
        tvTalkInfo.setText(String.format(Locale.getDefault(), mContext.getString(R.string.new_talk_info)
                , TimeUtils.format(model.getComment_time()), model.getBrowse_count(), model.getComment_count()));
        tvName.setText(model.getUserName());

        mTvMoreEvent.setVisibility(isNeedShowMore ? View.VISIBLE : View.GONE);
        mTvMoreEvent.setText(isMine ? "我的海谈 >>" : "TA的海谈 >>");
        // The link opens the talk list for model.getUid() whether or not isMine is set; the
        // listener is attached even while the link is hidden.
        mTvMoreEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalTalkActivity.startActivity(mContext, model.getUid());
            }
        });

        mLayoutTipView.setVisibility(isNeedShowMessage ? View.VISIBLE : View.GONE);
        // Uses fixed code 51, where the recommended talk holder uses 52; it is set on every bind,
        // even while the header is hidden.
        TextUtil.setUserInfoTextViewMessage(mTvItemType, 51);
        mSpaceView.setVisibility(isNeedShowMessage ? View.VISIBLE : View.GONE);

        // The whole row opens the talk detail for this entry's thread id.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkDetailActivity.startActivity(mContext, model.getThread_id());
            }
        });

    }
}
