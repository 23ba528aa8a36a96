/*
 * Binds twelve child views of an event row to EventViewHolder's fields: nine TextViews, a Button,
 * a CircleMultiImageView and an EventPeopleHeadView. Each is checked for presence and type. unbind
 * releases them all once, after which the binding is spent.
 */
package com.calnovio.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.CircleMultiImageView;
import com.calnovio.android.view.EventPeopleHeadView;

public class EventViewHolder_ViewBinding implements Unbinder {
  private EventViewHolder target;

  /**
   * Searches the given row view and throws at the first id that is missing or of the wrong type.
   * Fields assigned before that point stay set.
   */
  public EventViewHolder_ViewBinding(EventViewHolder target, View source) {
    this.target = target;

    target.fraEventTitle = Utils.findRequiredViewAsType(source, R.id.fra_event_title, "field 'fraEventTitle'", TextView.class);
    target.fraEventAddress = Utils.findRequiredViewAsType(source, R.id.fra_event_address, "field 'fraEventAddress'", TextView.class);
    target.fraEventTime = Utils.findRequiredViewAsType(source, R.id.fra_event_time, "field 'fraEventTime'", TextView.class);
    target.fraEventPrice = Utils.findRequiredViewAsType(source, R.id.fra_event_price, "field 'fraEventPrice'", TextView.class);
    target.fraEventUname = Utils.findRequiredViewAsType(source, R.id.fra_event_uname, "field 'fraEventUname'", TextView.class);
    target.fraEventN = Utils.findRequiredViewAsType(source, R.id.fra_event_n, "field 'fraEventN'", TextView.class);
    target.fraEventPhone = Utils.findRequiredViewAsType(source, R.id.fra_event_phone, "field 'fraEventPhone'", TextView.class);
    target.eventPostBtn = Utils.findRequiredViewAsType(source, R.id.event_post_btn, "field 'eventPostBtn'", Button.class);
    target.fraEventContent = Utils.findRequiredViewAsType(source, R.id.fra_event_content, "field 'fraEventContent'", TextView.class);
    // The field is typed as CircleMultiImageView, so the layout must use that class for this id.
    target.eventGridView = Utils.findRequiredViewAsType(source, R.id.event_grid_view, "field 'eventGridView'", CircleMultiImageView.class);
    target.eventPeopleNum = Utils.findRequiredViewAsType(source, R.id.event_people_num, "field 'eventPeopleNum'", TextView.class);
    target.eventPeopleHead = Utils.findRequiredViewAsType(source, R.id.event_people_head, "field 'eventPeopleHead'", EventPeopleHeadView.class);
  }

  @Override
  public void unbind() {
    EventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null check above plus this reset allow exactly one unbind per binding.
    this.target = null;

    target.fraEventTitle = null;
    target.fraEventAddress = null;
    target.fraEventTime = null;
    target.fraEventPrice = null;
    target.fraEventUname = null;
    target.fraEventN = null;
    target.fraEventPhone = null;
    target.eventPostBtn = null;
    target.fraEventContent = null;
    target.eventGridView = null;
    target.eventPeopleNum = null;
    target.eventPeopleHead = null;
  }
}
