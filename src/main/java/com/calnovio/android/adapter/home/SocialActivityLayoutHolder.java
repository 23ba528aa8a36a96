/*
 * Binds one event to a card row. initView fills the views that ButterKnife binds in the
 * constructor, sizes the cover to the screen width and wires two clicks. Tapping the row opens the
 * detail screen for that event. Tapping the "more" strip, which is shown only at adapter position
 * 5, opens the event list for the event's association using the Event stored in mEvent. initView
 * must therefore run before onClick, because onClick reads mEvent.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.activity.home.SocialDetailEventListActivity;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.Locale;

public class SocialActivityLayoutHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context mContext;
    ImageView mIvStatus;
    NetworkImageView mIvEventPicture;
    NetworkImageView mIvUserHead;
    TextView mTvAddress;
    TextView mTvEventTitle;
    TextView mTvDate;
    TextView mTvCount;
    TextView mTvCost;
    /**
     * Screen width in pixels, read once in the constructor. It sets the cover size.
     */
    private int mScreenWidth;
    private Event mEvent;
    ImageView ivVipCert;
    LinearLayout mLlSocialEventMore;

    public SocialActivityLayoutHolder(View itemView, Context context) {
        super(itemView);
        // Binding has to happen before any view field is used. The fields are package-private so
        // that the generated binding class can assign them.
        ButterKnife.bind(this, itemView);
        mContext = context;
        mScreenWidth = AndroidUtils.getScreenWidth(itemView.getContext());
    }

    public void initView(Event event) {
        mEvent = event;
        // The strip is visible only when this holder sits at adapter position 5.
        mLlSocialEventMore.setVisibility(getAdapterPosition() == 5 ? View.VISIBLE : View.GONE);
        mLlSocialEventMore.setOnClickListener(this);
        //VIP用戶标识显示
        Vipcert vipcert = event.getUserInfo().getVipcert();
        if (vipcert != null) {
            ivVipCert.setVisibility(View.VISIBLE);
            // Type "4" shows the yellow mark and "5" the blue one. Any other type, or no vipcert
            // at all, hides the mark.
            if (TextUtils.equals("4", vipcert.getType())) {
                ivVipCert.setImageResource(R.drawable.yellow_logo_v);
            } else if (TextUtils.equals("5", vipcert.getType())) {
                ivVipCert.setImageResource(R.drawable.blue_logo_v);
            } else {
                ivVipCert.setVisibility(View.GONE);
            }
        } else {
            ivVipCert.setVisibility(View.GONE);
        }
        // Sizes the view before the image request so that the view already has its final bounds.
        setImageViewHeight();
        // The image is requested at width/1.74, the same as the view. For example, a width of
        // 1080 gives a request and a view of 620 px.
        mIvEventPicture.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, event.getCover(), mScreenWidth, (int) (mScreenWidth / 1.74)), R.drawable.icon_event_loading);
        mTvAddress.setText(String.format("%s·%s", event.getCity_name(), event.getSpecificAddress()));
        // 活动状态
        mIvStatus.setImageResource(ViewIdUtils.getIdByTime(event.getStime(), event.getEtime(), event.getCftime()));
        mTvEventTitle.setText(event.getTitle());
        // stime is a seconds string, parsed and scaled to milliseconds. Text that is not a number
        // throws NumberFormatException.
        mTvDate.setText(TimeUtils.getYearTime(Long.parseLong(event.getStime()) * 1000L));
        // A people value of 0 means no limit, giving "12/不限". Otherwise the limit is shown, as in
        // "12/30人".
        if (event.getPeople() == 0) {
            mTvCount.setText(String.format(Locale.getDefault(), "%s/%s", event.getApply_number(), "不限"));
        } else {
            mTvCount.setText(String.format(Locale.getDefault(), "%s/%s人", event.getApply_number(), event.getPeople()));
        }
        mIvUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, event.getUserInfo().getAvatar(), 50, 50));
        //处理金额
        TextUtil.setEventCost(mTvCost, event.getCost_new());
        // The lambda captures the event parameter, not mEvent.
        itemView.setOnClickListener(v -> EventDetailActivity.startActivity(mContext, event.getEvent_id()));
    }

    /**
     * 设置图片的大小
     */
    private void setImageViewHeight() {
        ViewGroup.LayoutParams layoutParams = mIvEventPicture.getLayoutParams();
        layoutParams.width = mScreenWidth;
        layoutParams.height = (int) (mScreenWidth / 1.74);
        mIvEventPicture.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, SocialDetailEventListActivity.class);
        // Sends the stored event's association id under the extra key "school_id".
        intent.putExtra("school_id", mEvent.getAssociation_id());
        mContext.startActivity(intent);
    }
}
