/*
 * Binds a PreviewEventFragment's grid, its NetworkImageView and eight TextViews from its view, and
 * makes btn_post_now call postNow. Only the binding keeps the button, so unbind can detach its
 * listener after clearing the fragment's fields.
 */
package com.calnovio.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;
import com.calnovio.android.view.NetworkImageView;

public class PreviewEventFragment_ViewBinding implements Unbinder {
  private PreviewEventFragment target;

  private View btnPostNowView;

  public PreviewEventFragment_ViewBinding(final PreviewEventFragment target, View source) {
    this.target = target;

    View view;
    // event_content, event_title, event_price, event_phone and post_event_grid are ids the step
    // fragments bind too. Here the text ones are typed as TextView, which an EditText also
    // satisfies.
    target.postEventGrid = Utils.findRequiredViewAsType(source, R.id.post_event_grid, "field 'postEventGrid'", MyGridView.class);
    target.eventFace = Utils.findRequiredViewAsType(source, R.id.event_face, "field 'eventFace'", NetworkImageView.class);
    target.eventContent = Utils.findRequiredViewAsType(source, R.id.event_content, "field 'eventContent'", TextView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
    target.eventAddress = Utils.findRequiredViewAsType(source, R.id.event_address, "field 'eventAddress'", TextView.class);
    target.eventPrice = Utils.findRequiredViewAsType(source, R.id.event_price, "field 'eventPrice'", TextView.class);
    // The time is bound from the single event_time view, while step four binds three separate time
    // ids.
    target.mTvEventTime = Utils.findRequiredViewAsType(source, R.id.event_time, "field 'mTvEventTime'", TextView.class);
    target.eventUserName = Utils.findRequiredViewAsType(source, R.id.event_uname, "field 'eventUserName'", TextView.class);
    target.eventPhone = Utils.findRequiredViewAsType(source, R.id.event_phone, "field 'eventPhone'", TextView.class);
    target.eventN = Utils.findRequiredViewAsType(source, R.id.event_n, "field 'eventN'", TextView.class);
    // The button is found with findRequiredView alone, since the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_post_now, "method 'postNow'");
    btnPostNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // With the debounce, a double tap on the button calls postNow once.
        target.postNow();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postEventGrid = null;
    target.eventFace = null;
    target.eventContent = null;
    target.eventTitle = null;
    target.eventAddress = null;
    target.eventPrice = null;
    target.mTvEventTime = null;
    target.eventUserName = null;
    target.eventPhone = null;
    target.eventN = null;

    // The listener captures the fragment, so removing it stops the button from referencing the
    // fragment after unbind.
    btnPostNowView.setOnClickListener(null);
    btnPostNowView = null;
  }
}
