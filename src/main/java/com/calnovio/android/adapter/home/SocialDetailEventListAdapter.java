/*
 * Binds a list of Event objects to club-detail event rows through the EasyRecyclerView array
 * adapter, which keeps the items and calls setData on each holder. Every position uses the same
 * holder. It fills the cover, certification badge, address, status icon, start date, applicant
 * count, organiser avatar and cost, and opens the event detail screen on tap. The cover view is
 * sized from the screen width before its image is requested, so the view and the request use the
 * same dimensions.
 */
package com.calnovio.android.adapter.home;

import android.app.Activity;
import android.content.Context;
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
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Locale;

/**
 * @Describe 俱乐部详情里面的赛事列表
 */

public class SocialDetailEventListAdapter extends RecyclerArrayAdapter<Event>  {
    private Activity mContext;

    public SocialDetailEventListAdapter(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException; the Activity is
        // later passed to PictureUtil and EventDetailActivity.
        mContext = (Activity) context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row kind exists, so viewType is ignored.
        return new SocialDetailVipListHolder(parent);
    }

    public class SocialDetailVipListHolder extends BaseViewHolder<Event> {

        private NetworkImageView mIvEventPicture;
        private NetworkImageView mIvUserHead;
        private TextView mTvAddress;
        private int mScreenWidth;
        private TextView mTvEventTitle;
        private TextView mTvDate, mTvCount, mTvCost;
        private ImageView mIvStatus;
        private LinearLayout mLlSocialEventMore;
        private ImageView ivVipCert;

        public SocialDetailVipListHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_social_event);
            mIvEventPicture = $(R.id.event_pic);
            mIvUserHead = $(R.id.user_head);
            mTvAddress = $(R.id.tv_address);
            mTvEventTitle = $(R.id.tv_event_title);
            mTvDate = $(R.id.event_date);
            mTvCount = $(R.id.tv_count);
            mTvCost = $(R.id.tv_cost);
            mIvStatus = $(R.id.iv_status);
            ivVipCert = $(R.id.iv_vip_cert);
            mLlSocialEventMore = $(R.id.ll_social_event_more);
        }

        @Override
        public void setData(final Event event) {

            // Read again on every bind. setImageViewHeight and the cover URL below depend on it,
            // so this line must stay before them.
            mScreenWidth = AndroidUtils.getScreenWidth(itemView.getContext());

            // The more section is hidden on every row of this list.
            mLlSocialEventMore.setVisibility(View.GONE);

            // 身份
            Vipcert vipcert = event.getUserInfo().getVipcert();
            if (vipcert != null) {
                ivVipCert.setVisibility(View.VISIBLE);
                // Type "4" shows the yellow badge and "5" the blue one; any other type, or a null
                // cert, hides it.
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

            setImageViewHeight();
            // The cover is requested at width × width/1.74, for example 1080 × 620, the size
            // setImageViewHeight gave the view.
            mIvEventPicture.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, event.getCover(), mScreenWidth, (int) (mScreenWidth / 1.74)), R.drawable.icon_event_loading);
            mTvAddress.setText(String.format("%s·%s", event.getCity_name(), event.getSpecificAddress()));
            // 状态
            mIvStatus.setImageResource(ViewIdUtils.getIdByTime(event.getStime(), event.getEtime(), event.getCftime()));
            mTvEventTitle.setText(event.getTitle());
            // stime holds seconds and is scaled by 1000 to milliseconds for TimeUtils; a
            // non-numeric stime throws NumberFormatException and stops the bind.
            mTvDate.setText(TimeUtils.getYearTime(Long.parseLong(event.getStime()) * 1000));
            // 人数
            if (event.getPeople() == 0) {
                mTvCount.setText(String.format(Locale.getDefault(), "%s/%s", event.getApply_number(), "不限"));
            } else {
                mTvCount.setText(String.format(Locale.getDefault(), "%s/%s人", event.getApply_number(), event.getPeople()));
            }
            // The organiser avatar is requested at 50 × 50.
            mIvUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, event.getUserInfo().getAvatar(), 50, 50));
            // 费用
            TextUtil.setEventCost(mTvCost, event.getCost_new());
            // The listener captures this row's event and is replaced on each bind, so a reused row
            // opens its current event.
            itemView.setOnClickListener(view -> EventDetailActivity.startActivity(mContext, event.getEvent_id()));

        }


        private void setImageViewHeight() {
            ViewGroup.LayoutParams layoutParams = mIvEventPicture.getLayoutParams();
            layoutParams.width = mScreenWidth;
            // The height is the width divided by 1.74 and truncated; for example, 720 gives 413.
            layoutParams.height = (int) (mScreenWidth / 1.74);
            mIvEventPicture.setLayoutParams(layoutParams);

        }

    }
}
