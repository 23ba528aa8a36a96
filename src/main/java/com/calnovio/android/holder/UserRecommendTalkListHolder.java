/*
 * Binds one recommended talk entry to a list row: pinned and elite badges, favorite icon, title,
 * optional image grid, view and comment counts, author name, and an optional tip header. initView
 * runs on each bind and sets every view's visibility both ways, so a recycled row keeps nothing
 * from its previous entry. Tapping the row opens the talk detail by thread id.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.view.ImageFormView;

import java.util.Locale;

public class UserRecommendTalkListHolder extends RecyclerView.ViewHolder {

    private View mItemView;
    private Context mContext;
    private TextView tvTopped;
    private TextView tvBest;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvTalkInfo;
    private ImageView ivStore;
    private ImageFormView ivMultiImage;
    private View mLayoutTipView;
    private TextView mTvItemType;
    private View mSpaceView;

    /**
     * Keeps the item view so initView can make the whole row clickable.
     */
    public UserRecommendTalkListHolder(View v) {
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
        mLayoutTipView = v.findViewById(R.id.layout_message);
        mTvItemType = (TextView) v.findViewById(R.id.tv_user_type_message);
        mSpaceView = v.findViewById(R.id.view_space);
    }

    /**
     * isNeedShowMessage toggles the tip header and the spacer together; model.getAlbum() is used
     * without a null check.
     */
    public void initView(final NewTalkModel model, boolean isNeedShowMessage) {
        // Any positive stick value shows the pinned badge, but the elite badge needs exactly 1:
        // stick 2 shows it, elite 2 hides it.
        tvTopped.setVisibility(model.getIntStick() > 0 ? View.VISIBLE : View.GONE);
        tvBest.setVisibility(model.getIntElite() == 1 ? View.VISIBLE : View.GONE);
        ivStore.setImageResource(model.isFavorite_status() ? R.drawable.store : R.drawable.unstore);
        tvTitle.setText(model.getTitle());

        // With images the grid is filled from the album URLs with a loading placeholder; without,
        // its children are removed so a recycled row does not keep old images.
        if (model.getAlbum().size() > 0) {
            ivMultiImage.setVisibility(View.VISIBLE);
            ivMultiImage.setList(PictureUtil.parseAlbumUrlList(model.getAlbum(), false), R.drawable.icon_event_loading);
        } else {
            ivMultiImage.removeAllViews();
            ivMultiImage.setVisibility(View.GONE);
        }

        // The resource format is filled with the browse count and then the comment count, so its
        // placeholders must follow that order.
        tvTalkInfo.setText(String.format(Locale.getDefault(), mContext.getString(R.string.new_talk_info_without_time)
                , model.getBrowse_count(), model.getComment_count()));
        tvName.setText(model.getUserName());

        mLayoutTipView.setVisibility(isNeedShowMessage ? View.VISIBLE : View.GONE);
        // The tip label text is set from fixed code 52 on every bind, even while the header is
        // hidden.
        TextUtil.setUserInfoTextViewMessage(mTvItemType, 52);
        mSpaceView.setVisibility(isNeedShowMessage ? View.VISIBLE : View.GONE);

        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkDetailActivity.startActivity(mContext, model.getThread_id());
            }
        });

    }
}
