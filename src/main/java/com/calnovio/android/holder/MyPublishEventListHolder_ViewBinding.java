/*
 * Connects MyPublishEventListHolder's six view fields to their children in the inflated row and
 * clears them again; ButterKnife.bind locates this class by the holder's class name plus
 * "_ViewBinding". The constructor must run before refreshUI reads any field, and unbind may run
 * only once.
 */
package com.calnovio.android.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class MyPublishEventListHolder_ViewBinding implements Unbinder {
	private MyPublishEventListHolder target;

	public MyPublishEventListHolder_ViewBinding(MyPublishEventListHolder target, View source) {
		this.target = target;
		// findRequiredViewAsType throws if the id is absent or the view is not of the given type;
		// the quoted field name goes into that error message.
		target.mIvEventPic = Utils.findRequiredViewAsType(source, R.id.iv_event_pic, "field 'mIvEventPic'", NetworkImageView.class);
		target.mIvWithdrawState = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_state, "field 'mIvWithdrawState'", ImageView.class);
		target.mTvEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'mTvEventAddress'", TextView.class);
		target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
		target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mTvDate'", TextView.class);
		target.mTvEventPrice = Utils.findRequiredViewAsType(source, R.id.tv_event_price, "field 'mTvEventPrice'", TextView.class);
	}

	@Override
	public void unbind() {
		MyPublishEventListHolder target = this.target;
		// A second unbind throws rather than passing silently, because the first one nulled
		// target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvEventPic = null;
		target.mIvWithdrawState = null;
		target.mTvEventAddress = null;
		target.mTvEventTitle = null;
		target.mTvDate = null;
		target.mTvEventPrice = null;
	}
}
