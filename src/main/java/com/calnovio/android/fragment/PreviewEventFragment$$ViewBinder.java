/*
 * Connects the preview fragment's fields to the views of its layout and wires the publish button,
 * then clears those fields again on unbind. bind looks up each id in the source with the finder,
 * which throws when a required id is absent and names the field or method in the message, then
 * casts the view into the matching field of the target. The button is not kept in a field; only
 * its click listener is set. unbind nulls the same ten fields so the fragment stops holding those
 * views.
 */
package com.calnovio.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.ReSizeGridView;

public class PreviewEventFragment$$ViewBinder<T extends PreviewEventFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup runs before its field is assigned, so a missing id stops binding at that view and
   * leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_face, "field 'eventFace'");
    target.eventFace = finder.castView(view, R.id.event_face, "field 'eventFace'");
    view = finder.findRequiredView(source, R.id.event_content, "field 'eventContent'");
    target.eventContent = finder.castView(view, R.id.event_content, "field 'eventContent'");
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
    view = finder.findRequiredView(source, R.id.post_event_grid, "field 'postEventGrid'");
    target.postEventGrid = finder.castView(view, R.id.post_event_grid, "field 'postEventGrid'");
    // The publish button is looked up only to attach a listener, so unbind has no field to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_post_now, "method 'postNow'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.postNow();
      }
    });
  }

  /**
   * Only the fields are cleared; the listener stays on the button and still refers to the target.
   */
  @Override public void unbind(T target) {
    target.eventFace = null;
    target.eventContent = null;
    target.eventTitle = null;
    target.eventAddress = null;
    target.eventPrice = null;
    target.mTvEventTime = null;
    target.eventUserName = null;
    target.eventPhone = null;
    target.eventN = null;
    target.postEventGrid = null;
  }
}
