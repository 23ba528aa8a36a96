/*
 * Fills four fields of a PostEventStepFourFragment from its view by id: one EditText and three
 * TextViews. unbind nulls them and throws if it runs twice.
 */
package com.calnovio.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PostEventStepFourFragment_ViewBinding implements Unbinder {
  private PostEventStepFourFragment target;

  public PostEventStepFourFragment_ViewBinding(PostEventStepFourFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type, so a layout change shows up at bind time. An early failure leaves the later fields
    // unset.
    target.eventContent = Utils.findRequiredViewAsType(source, R.id.event_content, "field 'eventContent'", EditText.class);
    target.mTvEventEndTime = Utils.findRequiredViewAsType(source, R.id.tv_event_end_time, "field 'mTvEventEndTime'", TextView.class);
    target.mTvEventStartTime = Utils.findRequiredViewAsType(source, R.id.tv_event_start_time, "field 'mTvEventStartTime'", TextView.class);
    target.mTvEventStopTime = Utils.findRequiredViewAsType(source, R.id.tv_event_stop_time, "field 'mTvEventStopTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PostEventStepFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventContent = null;
    target.mTvEventEndTime = null;
    target.mTvEventStartTime = null;
    target.mTvEventStopTime = null;
  }
}
