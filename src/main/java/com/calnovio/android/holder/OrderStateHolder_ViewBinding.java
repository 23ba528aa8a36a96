/*
 * Connects an OrderStateHolder to the views of its row. The constructor finds each required view
 * by id in the source view and stores it in the holder's package-private field, and unbind clears
 * the same six fields. unbind may be called only once per binding.
 */
package com.calnovio.android.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class OrderStateHolder_ViewBinding implements Unbinder {
    private OrderStateHolder target;

    public OrderStateHolder_ViewBinding(OrderStateHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view has another type; the quoted
        // field name is used in that error message.
        target.mIvEventPic = Utils.findRequiredViewAsType(source, R.id.iv_event_pic, "field 'mIvEventPic'", NetworkImageView.class);
        target.mIvEventState = Utils.findRequiredViewAsType(source, R.id.iv_event_state, "field 'mIvEventState'", ImageView.class);
        target.mTvEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'mTvEventAddress'", TextView.class);
        target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mTvDate'", TextView.class);
        target.mTvEventPrice = Utils.findRequiredViewAsType(source, R.id.tv_event_price, "field 'mTvEventPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderStateHolder target = this.target;
        // target is cleared before the fields, so a second unbind call throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the holder stop keeping the row's views alive.
        target.mIvEventPic = null;
        target.mIvEventState = null;
        target.mTvEventAddress = null;
        target.mTvEventTitle = null;
        target.mTvDate = null;
        target.mTvEventPrice = null;
    }
}
