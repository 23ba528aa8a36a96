/*
 * Fills one order row with an event's state icon, title, address, start date, price and cover. The
 * layout comes from initView, and the view fields are assigned only by
 * OrderStateHolder_ViewBinding, which has to run before refreshUI reads them. refreshUI works from
 * the inherited mData rather than from its list and position arguments.
 */
package com.calnovio.android.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppAdapter;
import com.calnovio.android.base.BaseHolder;
import com.calnovio.android.modle.Event;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class OrderStateHolder extends BaseHolder<Event> {

    NetworkImageView mIvEventPic;
    ImageView        mIvEventState;
    TextView         mTvEventAddress;
    TextView         mTvEventTitle;
    TextView         mTvDate;
    TextView         mTvEventPrice;

    @Override
    protected View initView() {
        // Inflates without a parent, so the layout parameters on the root of item_order_state are
        // not resolved against a container.
        return View.inflate(mActivity, R.layout.item_order_state, null);
    }

    public OrderStateHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected void refreshUI(List<Event> data, int pos, BaseAppAdapter<Event> adapter) {
        // The state icon is chosen from the start time, the end time and a third time of the
        // event, passed as the raw strings the model returns.
        mIvEventState
                .setBackgroundResource(ViewIdUtils.getEventIdByTime(mData.getStime(),
                                                                    mData.getEtime(),
                                                                    mData.getCftime()));
        mTvEventTitle.setText(mData.getTitle());
        mTvEventAddress.setText(mData.getSpecificAddress());
        // The start time is stored in seconds and multiplied by 1000 for TimeUtils, so "60"
        // becomes 60000 milliseconds. A null or empty value leaves the date text untouched, and a
        // non-numeric value makes parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(mData.getStime())) {
            //活动开始时间
            mTvDate.setText(TimeUtils.getTime(Long.valueOf(Long.parseLong(mData.getStime()) * 1000)));
        }
        // The cost follows a yuan sign and a space, so a cost of 30 shows "￥ 30".
        mTvEventPrice.setText("￥ " + mData.getCost());
        mIvEventPic.setImageWithUrl(PictureUtil.getAvatarUrl(mData.getCover()));
    }
}
