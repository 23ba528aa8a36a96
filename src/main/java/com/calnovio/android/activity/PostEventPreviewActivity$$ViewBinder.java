/*
 * Connects the event preview screen's views to the activity's fields and makes the post button
 * call postNow. ButterKnife.bind on the activity runs bind, which looks up each view by id and
 * casts it to the field's type. unbind clears those fields again.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class PostEventPreviewActivity$$ViewBinder<T extends com.calnovio.android.activity.PostEventPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error that names the field if the layout has no view with this
    // id, so a renamed id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.event_face, "field 'eventFace'");
    target.eventFace = finder.castView(view, R.id.event_face, "field 'eventFace'");
    view = finder.findRequiredView(source, R.id.event_title, "field 'eventTitle'");
    target.eventTitle = finder.castView(view, R.id.event_title, "field 'eventTitle'");
    view = finder.findRequiredView(source, R.id.event_address, "field 'eventAddress'");
    target.eventAddress = finder.castView(view, R.id.event_address, "field 'eventAddress'");
    view = finder.findRequiredView(source, R.id.event_price, "field 'eventPrice'");
    target.eventPrice = finder.castView(view, R.id.event_price, "field 'eventPrice'");
    view = finder.findRequiredView(source, R.id.event_time, "field 'mTvEventTime'");
    target.mTvEventTime = finder.castView(view, R.id.event_time, "field 'mTvEventTime'");
    view = finder.findRequiredView(source, R.id.event_uname, "field 'eventUserName'");
    target.eventUserName = finder.castView(view, R.id.event_uname, "field 'eventUserName'");
    view = finder.findRequiredView(source, R.id.event_phone, "field 'eventPhone'");
    target.eventPhone = finder.castView(view, R.id.event_phone, "field 'eventPhone'");
    view = finder.findRequiredView(source, R.id.event_n, "field 'eventN'");
    target.eventN = finder.castView(view, R.id.event_n, "field 'eventN'");
    view = finder.findRequiredView(source, R.id.et_new_content, "field 'mRiceTextView'");
    target.mRiceTextView = finder.castView(view, R.id.et_new_content, "field 'mRiceTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    // The post button is not stored in a field; only its click handler is set.
    view = finder.findRequiredView(source, R.id.btn_post_now, "method 'postNow'");
    // DebouncingOnClickListener drops repeat clicks fired in quick succession, so one fast double
    // tap does not open the confirm dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.postNow();
      }
    });
  }

  /**
   * Nulls the same ten fields that bind filled; the listener on the post button is left in place.
   */
  @Override public void unbind(T target) {
    target.eventFace = null;
    target.eventTitle = null;
    target.eventAddress = null;
    target.eventPrice = null;
    target.mTvEventTime = null;
    target.eventUserName = null;
    target.eventPhone = null;
    target.eventN = null;
    target.mRiceTextView = null;
    target.toolbarBack = null;
  }
}
