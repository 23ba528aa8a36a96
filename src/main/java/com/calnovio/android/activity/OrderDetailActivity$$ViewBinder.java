/*
 * Connects the five view fields of OrderDetailActivity to the views with matching ids in the given
 * source, and clears them again in unbind. OrderDetailActivity triggers bind through
 * ButterKnife.bind(this) after its layout is set.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class OrderDetailActivity$$ViewBinder<T extends com.calnovio.android.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so
        // every id here must exist in the bound layout. castView then converts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.iv_event_pic, "field 'mIvEventPic'");
        target.mIvEventPic = finder.castView(view, R.id.iv_event_pic, "field 'mIvEventPic'");
        view = finder.findRequiredView(source, R.id.iv_qr_pic, "field 'mIvQrPic'");
        target.mIvQrPic = finder.castView(view, R.id.iv_qr_pic, "field 'mIvQrPic'");
        view = finder.findRequiredView(source, R.id.tv_event_address, "field 'mTvEventAddress'");
        target.mTvEventAddress = finder.castView(view, R.id.tv_event_address, "field 'mTvEventAddress'");
        view = finder.findRequiredView(source, R.id.tv_event_title, "field 'mTvEventTitle'");
        target.mTvEventTitle = finder.castView(view, R.id.tv_event_title, "field 'mTvEventTitle'");
        // The id tv_event_date fills the field mTvDate, and the quoted description names the field
        // rather than the id.
        view = finder.findRequiredView(source, R.id.tv_event_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_event_date, "field 'mTvDate'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the target no longer holds these views, so the fields must not be used
        // until bind runs again.
        target.mIvEventPic = null;
        target.mIvQrPic = null;
        target.mTvEventAddress = null;
        target.mTvEventTitle = null;
        target.mTvDate = null;
    }
}
