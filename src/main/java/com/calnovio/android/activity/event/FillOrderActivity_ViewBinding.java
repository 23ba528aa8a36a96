/*
 * Fills the view fields of FillOrderActivity from its layout and clears them again, as
 * ButterKnife's Unbinder. The constructor looks up each view by id and casts it to the field's
 * type, and unbind sets every field back to null. unbind may run only once per binding.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.MyListView;
import com.calnovio.android.view.NetworkImageView;

public class FillOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks a binding that has already been cleared.
     */
    private FillOrderActivity target;

    public FillOrderActivity_ViewBinding(FillOrderActivity target) {
        // Without a given source view, the lookup searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FillOrderActivity_ViewBinding(FillOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that names the quoted field when the id
        // is missing or has the wrong type, so every view listed must exist in the layout.
        target.mTvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvNameAndPhone'", TextView.class);
        target.mIvEventPic = Utils.findRequiredViewAsType(source, R.id.iv_event_pic, "field 'mIvEventPic'", NetworkImageView.class);
        target.mTvEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'mTvEventAddress'", TextView.class);
        target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mTvDate'", TextView.class);
        target.mTvEventPrice = Utils.findRequiredViewAsType(source, R.id.tv_event_price, "field 'mTvEventPrice'", TextView.class);
        target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
        target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
        target.mTvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_fill_address, "field 'mTvAddressInfo'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MyListView.class);
        target.mLlOrderPrice= Utils.findRequiredViewAsType(source, R.id.ll_order_price, "field 'mLlOrderPrice'", LinearLayout.class);
        target.mTvPrice= Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTvPrice'", TextView.class);
        target.mTvPriceDis= Utils.findRequiredViewAsType(source, R.id.txt_price_dis, "field 'mTvPriceDis'", TextView.class);
        target.mLlOrderToll= Utils.findRequiredViewAsType(source, R.id.ll_order_toll, "field 'mLlOrderToll'", LinearLayout.class);
        target.mTvOrderFee= Utils.findRequiredViewAsType(source, R.id.txt_order_fee, "field 'mTvOrderFee'", TextView.class);

    }

    @Override
    public void unbind() {
        FillOrderActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is nulled so the activity no longer refers to these views.
        target.mTvNameAndPhone = null;
        target.mIvEventPic = null;
        target.mTvEventAddress = null;
        target.mTvEventTitle = null;
        target.mTvDate = null;
        target.mTvEventPrice = null;
        target.mTvOrderCount = null;
        target.mTvOrderPrice = null;
        target.mTvAddressInfo = null;
        target.recyclerview = null;
        target.mLlOrderPrice = null;
        target.mTvPrice = null;
        target.mTvPriceDis = null;
        target.mLlOrderToll = null;
        target.mTvOrderFee = null;
    }
}
