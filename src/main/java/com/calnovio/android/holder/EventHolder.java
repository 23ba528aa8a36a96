/*
 * Binds one Event into a list card: a full-width cover sized to the screen, a certification badge,
 * status icon, title, start date, headcount, cost and an optional route line. The constructor
 * caches the context and the screen width used for the cover size. initView then fills every view
 * and sets the card's tap to open the event detail screen.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.Locale;

public class EventHolder extends RecyclerView.ViewHolder {

    private NetworkImageView mIvEventPicture;
    private TextView mTvAddress;
    private ImageView mIvStatus;
    private NetworkImageView mIvUserHead;
    private TextView mTvEventTitle;
    private TextView mTvDate;
    private TextView mTvCount;
    private LinearLayout mRlEventLine;
    private TextView mTxtEventLine;
    private TextView mTvCost;
    private ImageView ivVipCert;
    private Context mContext;
    /**
     * Screen width in pixels, read once when the holder is created; both the cover's layout size
     * and the requested image size derive from it.
     */
    private int mScreenWidth;

    public EventHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mScreenWidth = AndroidUtils.getScreenWidth(itemView.getContext());
        mIvEventPicture = (NetworkImageView) itemView.findViewById(R.id.event_pic);
        mTvAddress = (TextView) itemView.findViewById(R.id.tv_address);
        mIvStatus = (ImageView) itemView.findViewById(R.id.iv_status);
        mIvUserHead = (NetworkImageView) itemView.findViewById(R.id.user_head);
        mTvEventTitle = (TextView) itemView.findViewById(R.id.tv_event_title);
        mTvDate = (TextView) itemView.findViewById(R.id.event_date);
        mTvCount = (TextView) itemView.findViewById(R.id.tv_count);
        ivVipCert = (ImageView) itemView.findViewById(R.id.iv_vip_cert);
        mTvCost = (TextView) itemView.findViewById(R.id.tv_cost);

        mRlEventLine = (LinearLayout) itemView.findViewById(R.id.rl_event_line);
        mTxtEventLine = (TextView) itemView.findViewById(R.id.txt_event_line);
    }

    public void initView(final Event event) {
        Vipcert vipcert = event.getUserInfo().getVipcert();
        // Only vipcert types "4" and "5" show a badge, each with its own drawable; any other type,
        // or no cert at all, hides it.
        if (vipcert != null) {
            ivVipCert.setVisibility(View.VISIBLE);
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
        // The view is resized before the image request, so both use the same width and height.
        setImageViewHeight();
        // The cover is requested at screen width by width / 1.74. For 1080 px that is a 1080x620
        // request, the same size setImageViewHeight gives the view.
        mIvEventPicture.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, event.getCover(), mScreenWidth, (int) (mScreenWidth / 1.74)), R.drawable.icon_event_loading);
        mTvAddress.setText(String.format("%s·%s", event.getCity_name(), event.getSpecificAddress()));
        // The status icon is chosen from the start time, end time and a third event time.
        mIvStatus.setImageResource(ViewIdUtils.getIdByTime(event.getStime(), event.getEtime(), event.getCftime()));
        mTvEventTitle.setText(event.getTitle());
        // The start time is in seconds and becomes milliseconds for TimeUtils.getYearTime.
        mTvDate.setText(TimeUtils.getYearTime(Long.valueOf(Long.parseLong(event.getStime()) * 1000)));
        //如果是人数不限制 people=0
        if (event.getPeople() == 0) {
            mTvCount.setText(String.format(Locale.getDefault(), "%s/%s", event.getApply_number(), "不限"));
        } else {
            mTvCount.setText(String.format(Locale.getDefault(), "%s/%s人", event.getApply_number(), event.getPeople()));
        }
        mIvUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, event.getUserInfo().getAvatar(), 50, 50));
        //费用
        TextUtil.setEventCost(mTvCost, event.getCost() + "");

        // The tap listener is replaced on each bind, so it always opens the event currently shown.
        itemView.setOnClickListener(view -> {
            EventDetailActivity.startActivity(mContext, event.getEvent_id());
        });

        // The route row shows only when the event has an area partition, and then shows its name.
        if (event.getArea_partition() != null) {//不为空,有线路
            String name = event.getArea_partition().getName();
            mRlEventLine.setVisibility(View.VISIBLE);
            mTxtEventLine.setText(name);
        } else {
            mRlEventLine.setVisibility(View.GONE);
        }

    }

    /**
     * Fixes the cover at full screen width and a height of width / 1.74, truncated to an int: a
     * 720 px screen gives 720 by 413.
     */
    private void setImageViewHeight() {
        ViewGroup.LayoutParams layoutParams = mIvEventPicture.getLayoutParams();
        layoutParams.width = mScreenWidth;
        layoutParams.height = (int) (mScreenWidth / 1.74);
        mIvEventPicture.setLayoutParams(layoutParams);
    }
}
