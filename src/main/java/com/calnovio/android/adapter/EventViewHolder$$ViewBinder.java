/*
 * Connects EventViewHolder's twelve view fields to the views of the event detail layout. bind
 * resolves each resource id in source, fails if one is absent, and casts the view to the field's
 * type; unbind nulls the same twelve fields so the holder drops its references to the layout's
 * views.
 */
package com.calnovio.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solririx.common.library.view.MultiImageView;
import com.calnovio.android.R;
import com.calnovio.android.view.EventPeopleHeadView;

/**
 * Applies to EventViewHolder and its subclasses; it writes their package-visible fields directly.
 */
public class EventViewHolder$$ViewBinder<T extends EventViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view until it is cast into its field.
    View view;
    // The quoted description names the field in the error raised when the id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.fra_event_title, "field 'fraEventTitle'");
    target.fraEventTitle = finder.castView(view, R.id.fra_event_title, "field 'fraEventTitle'");
    view = finder.findRequiredView(source, R.id.fra_event_address, "field 'fraEventAddress'");
    target.fraEventAddress = finder.castView(view, R.id.fra_event_address, "field 'fraEventAddress'");
    view = finder.findRequiredView(source, R.id.fra_event_time, "field 'fraEventTime'");
    target.fraEventTime = finder.castView(view, R.id.fra_event_time, "field 'fraEventTime'");
    view = finder.findRequiredView(source, R.id.fra_event_price, "field 'fraEventPrice'");
    target.fraEventPrice = finder.castView(view, R.id.fra_event_price, "field 'fraEventPrice'");
    view = finder.findRequiredView(source, R.id.fra_event_uname, "field 'fraEventUname'");
    target.fraEventUname = finder.castView(view, R.id.fra_event_uname, "field 'fraEventUname'");
    view = finder.findRequiredView(source, R.id.fra_event_n, "field 'fraEventN'");
    target.fraEventN = finder.castView(view, R.id.fra_event_n, "field 'fraEventN'");
    view = finder.findRequiredView(source, R.id.fra_event_phone, "field 'fraEventPhone'");
    target.fraEventPhone = finder.castView(view, R.id.fra_event_phone, "field 'fraEventPhone'");
    view = finder.findRequiredView(source, R.id.event_post_btn, "field 'eventPostBtn'");
    target.eventPostBtn = finder.castView(view, R.id.event_post_btn, "field 'eventPostBtn'");
    view = finder.findRequiredView(source, R.id.fra_event_content, "field 'fraEventContent'");
    target.fraEventContent = finder.castView(view, R.id.fra_event_content, "field 'fraEventContent'");
    // castView infers its result from the assignment, so this view is cast to the field's declared
    // grid type.
    view = finder.findRequiredView(source, R.id.event_grid_view, "field 'eventGridView'");
    target.eventGridView = finder.castView(view, R.id.event_grid_view, "field 'eventGridView'");
    view = finder.findRequiredView(source, R.id.event_people_num, "field 'eventPeopleNum'");
    target.eventPeopleNum = finder.castView(view, R.id.event_people_num, "field 'eventPeopleNum'");
    // This head view later receives the avatar URLs that EventViewHolder.setHeadList passes in.
    view = finder.findRequiredView(source, R.id.event_people_head, "field 'eventPeopleHead'");
    target.eventPeopleHead = finder.castView(view, R.id.event_people_head, "field 'eventPeopleHead'");
  }

  /**
   * Clears exactly the set bind fills; any field added to the holder needs a line in both methods.
   */
  @Override public void unbind(T target) {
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
