/*
 * Binds the eleven views of PostEventStepTwoFragment's layout into its fields: eight type check
 * boxes and the eventTitle, eventPeople and eventPhone text fields. bind looks up each id in
 * source and casts the view to the field's declared type, and unbind resets all eleven fields to
 * null. No listeners are attached here. The fragment registers its own check listeners in
 * initEventAndData, which needs bind to have run first.
 */
package com.calnovio.android.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class PostEventStepTwoFragment$$ViewBinder<T extends PostEventStepTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes text naming the field the view is meant for, and castView then gives it
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.event_type_showpart, "field 'eventTypeShowpart'");
    target.eventTypeShowpart = finder.castView(view, R.id.event_type_showpart, "field 'eventTypeShowpart'");
    view = finder.findRequiredView(source, R.id.event_type_sport, "field 'eventTypeSport'");
    target.eventTypeSport = finder.castView(view, R.id.event_type_sport, "field 'eventTypeSport'");
    view = finder.findRequiredView(source, R.id.event_type_shalong, "field 'eventTypeShalong'");
    target.eventTypeShalong = finder.castView(view, R.id.event_type_shalong, "field 'eventTypeShalong'");
    view = finder.findRequiredView(source, R.id.event_type_outside, "field 'eventTypeOutside'");
    target.eventTypeOutside = finder.castView(view, R.id.event_type_outside, "field 'eventTypeOutside'");
    view = finder.findRequiredView(source, R.id.event_type_part, "field 'eventTypePart'");
    target.eventTypePart = finder.castView(view, R.id.event_type_part, "field 'eventTypePart'");
    view = finder.findRequiredView(source, R.id.event_type_show, "field 'eventTypeShow'");
    target.eventTypeShow = finder.castView(view, R.id.event_type_show, "field 'eventTypeShow'");
    view = finder.findRequiredView(source, R.id.event_type_bbs, "field 'eventTypeBbs'");
    target.eventTypeBbs = finder.castView(view, R.id.event_type_bbs, "field 'eventTypeBbs'");
    view = finder.findRequiredView(source, R.id.event_type_other, "field 'eventTypeOther'");
    target.eventTypeOther = finder.castView(view, R.id.event_type_other, "field 'eventTypeOther'");
    // These three text fields are what the fragment's getTitle, getPeople and getPhone read.
    view = finder.findRequiredView(source, R.id.event_title, "field 'eventTitle'");
    target.eventTitle = finder.castView(view, R.id.event_title, "field 'eventTitle'");
    view = finder.findRequiredView(source, R.id.event_people, "field 'eventPeople'");
    target.eventPeople = finder.castView(view, R.id.event_people, "field 'eventPeople'");
    view = finder.findRequiredView(source, R.id.event_phone, "field 'eventPhone'");
    target.eventPhone = finder.castView(view, R.id.event_phone, "field 'eventPhone'");
  }

  /**
   * Once these are null, the fragment's text getters return null, and checkInfo then reports the
   * title as missing.
   */
  @Override public void unbind(T target) {
    target.eventTypeShowpart = null;
    target.eventTypeSport = null;
    target.eventTypeShalong = null;
    target.eventTypeOutside = null;
    target.eventTypePart = null;
    target.eventTypeShow = null;
    target.eventTypeBbs = null;
    target.eventTypeOther = null;
    target.eventTitle = null;
    target.eventPeople = null;
    target.eventPhone = null;
  }
}
