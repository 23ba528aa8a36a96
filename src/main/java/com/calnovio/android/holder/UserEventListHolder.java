/*
 * Binds one event into a list row on a user's profile: a cover picture sized to the screen width,
 * the place, a status icon, the title, the start date, the sign-up count, the host avatar, the
 * cost, a VIP badge, and the more-events link and tip banner. The screen width is read once in the
 * constructor and used by both setImageViewHeight and the image request, so the view and the
 * fetched picture share one size. Tapping the row opens the event detail; tapping the link opens
 * the user's event list.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.activity.personal.PersonalEventActivity;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.Locale;

public class UserEventListHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private NetworkImageView mIvEventPicture;
    private TextView mTvAddress;
    private ImageView mIvStatus;
    private NetworkImageView mIvUserHead;
    private TextView mTvEventTitle;
    private TextView mTvDate;
    private TextView mTvCount;
    private TextView mTvCost;
    private TextView mTvMoreEvent;
    private View mLayoutTipView;
    private TextView mTvItemType;
    private ImageView ivVipCert;
    /**
     * Screen width in pixels, read once at construction; later size changes do not update it.
     */
    private int mScreenWidth;

    public UserEventListHolder(View itemView) {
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
        mTvMoreEvent = (TextView) itemView.findViewById(R.id.tv_more_event);
        mLayoutTipView = itemView.findViewById(R.id.layout_message);
        mTvItemType = (TextView) itemView.findViewById(R.id.tv_user_type_message);
    }

    /**
     * userId is used only by the more-events link. isSelf picks the link's label, showMoreEvent
     * shows the link, and showTip shows the tip banner.
     */
    public void initView(final Event data, boolean isSelf, boolean showTip, boolean showMoreEvent, final String userId) {
        Vipcert vipcert = data.getUserInfo().getVipcert();
        // Cert type "4" gets the yellow badge and "5" the blue one; any other type, or no cert,
        // hides it. Each branch sets the visibility, so a reused row drops an old badge.
        if (vipcert != null) {
            ivVipCert.setVisibility(View.VISIBLE);
            if (TextUtils.equals("4", vipcert.getType())) {
                ivVipCert.setImageResource(R.drawable.yellow_logo_v);
            } else if(TextUtils.equals("5", vipcert.getType())){
                ivVipCert.setImageResource(R.drawable.blue_logo_v);
            } else {
                ivVipCert.setVisibility(View.GONE);
            }
        } else {
            ivVipCert.setVisibility(View.GONE);
        }

        // The view is sized before the load starts, so the placeholder is laid out at the final
        // size.
        setImageViewHeight();
        // The image is requested at screen width by width / 1.74. On a 1080 px screen that is 1080
        // x 620, the same as the view.
        mIvEventPicture.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, data.getCover(),
                mScreenWidth, (int) (mScreenWidth / 1.74)), R.drawable.icon_event_loading);
        // The address is joined as city name, a middle dot, then the specific address.
        mTvAddress.setText(String.format("%s·%s", data.getCity_name(), data.getSpecificAddress()));
        // The status icon is chosen from the start time, the end time and the cftime value.
        mIvStatus.setImageResource(ViewIdUtils.getIdByTime(data.getStime(), data.getEtime(), data.getCftime()));
        mTvEventTitle.setText(data.getTitle());
        // stime holds seconds and is multiplied by 1000 into milliseconds before formatting, so
        // "60" becomes 60000.
        mTvDate.setText(TimeUtils.getYearTime(Long.valueOf(Long.parseLong(data.getStime()) * 1000L)));
        // A people limit of 0 shows the sign-up count over an unlimited label; otherwise it shows
        // the count over the limit plus a suffix, e.g. 12 applied of 30 gives "12/30" followed by
        // the suffix.
        if (data.getPeople() == 0) {
            mTvCount.setText(String.format(Locale.getDefault(), "%s/%s", data.getApply_number(), "不限"));
        } else {
            mTvCount.setText(String.format(Locale.getDefault(), "%s/%s人", data.getApply_number(),
                    data.getPeople()));
        }
        mIvUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, data.getUserInfo().getAvatar(), 50, 50));
        TextUtil.setEventCost(mTvCost, data.getCost_new());
        mTvMoreEvent.setVisibility(showMoreEvent ? View.VISIBLE : View.GONE);
        mTvMoreEvent.setText(isSelf ? "我参与的活动 >>" : "TA参与的活动 >>");
        mLayoutTipView.setVisibility(showTip ? View.VISIBLE : View.GONE);
        // The tip text comes from TextUtil with the fixed code 41.
        TextUtil.setUserInfoTextViewMessage(mTvItemType, 41);
        // Listeners are set on every bind, so they capture the current event and user id.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventDetailActivity.startActivity(mContext, data.getEvent_id());
            }
        });
        mTvMoreEvent.setOnClickListener(v -> PersonalEventActivity.startActivity(mContext, userId));
    }

    /**
     * Sets the cover view to the full screen width and a height of width / 1.74 truncated to an
     * int, so a 720 px screen gives 720 by 413.
     */
    private void setImageViewHeight() {
        ViewGroup.LayoutParams params = mIvEventPicture.getLayoutParams();
        params.width = mScreenWidth;
        params.height = (int) (mScreenWidth / 1.74);
        mIvEventPicture.setLayoutParams(params);
    }
}
