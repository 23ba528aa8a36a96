/*
 * Connects PostEventTwoActivity's annotated fields to the views of its inflated layout, and later
 * releases them. bind looks up each of the thirteen IDs in source, casts the view to the field's
 * declared type and assigns it. unbind sets the same fields back to null. bind must run after the
 * layout exists, because every lookup is required.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

@SuppressWarnings("all")
public class PostEventTwoActivity$$ViewBinder<T extends com.calnovio.android.activity.PostEventTwoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by ID and fails with the quoted field description if
   * the layout lacks it. It then casts the view to the target field's type and fails with the same
   * description on a type mismatch.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The eight category check boxes come first; the activity later groups them into its
    // single-choice list.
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
    // These are the three text inputs that the activity's getters read and that are checked before
    // moving to the next step.
    view = finder.findRequiredView(source, R.id.event_title, "field 'eventTitle'");
    target.eventTitle = finder.castView(view, R.id.event_title, "field 'eventTitle'");
    view = finder.findRequiredView(source, R.id.event_people, "field 'eventPeople'");
    target.eventPeople = finder.castView(view, R.id.event_people, "field 'eventPeople'");
    view = finder.findRequiredView(source, R.id.event_phone, "field 'eventPhone'");
    target.eventPhone = finder.castView(view, R.id.event_phone, "field 'eventPhone'");
    // Navigation buttons: tvNext advances to the next step and tvPre closes the screen.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.tv_pre, "field 'tvPre'");
    target.tvPre = finder.castView(view, R.id.tv_pre, "field 'tvPre'");
  }

  /**
   * Clearing every bound field drops the activity's references to its views. After this, the
   * activity's text getters return null instead of reading a view.
   */
  @Override
  public void unbind(T target) {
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
    target.tvNext = null;
    target.tvPre = null;
  }
}
