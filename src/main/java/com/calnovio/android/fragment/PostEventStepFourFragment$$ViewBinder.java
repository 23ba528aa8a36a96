/*
 * Binds the four views of the fourth post-event step to the target fragment's fields, and clears
 * those fields again. bind looks up each view by resource id in the source and casts it to the
 * field's type. findRequiredView uses the quoted field name in the error it raises when a view is
 * missing. unbind nulls the same four fields so the fragment stops referring to the views.
 */
package com.calnovio.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class PostEventStepFourFragment$$ViewBinder<T extends PostEventStepFourFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_content, "field 'eventContent'");
    target.eventContent = finder.castView(view, R.id.event_content, "field 'eventContent'");
    view = finder.findRequiredView(source, R.id.tv_event_end_time, "field 'mTvEventEndTime'");
    target.mTvEventEndTime = finder.castView(view, R.id.tv_event_end_time, "field 'mTvEventEndTime'");
    view = finder.findRequiredView(source, R.id.tv_event_start_time, "field 'mTvEventStartTime'");
    target.mTvEventStartTime = finder.castView(view, R.id.tv_event_start_time, "field 'mTvEventStartTime'");
    view = finder.findRequiredView(source, R.id.tv_event_stop_time, "field 'mTvEventStopTime'");
    target.mTvEventStopTime = finder.castView(view, R.id.tv_event_stop_time, "field 'mTvEventStopTime'");
  }

  /**
   * Must mirror bind: every field set there is cleared here.
   */
  @Override public void unbind(T target) {
    target.eventContent = null;
    target.mTvEventEndTime = null;
    target.mTvEventStartTime = null;
    target.mTvEventStopTime = null;
  }
}
