/*
 * Binds eight CheckBoxes, one per event type, and the eventTitle, eventPeople and eventPhone
 * EditTexts of a PostEventStepTwoFragment. No listener is set, so unbind only nulls the eleven
 * fields.
 */
package com.calnovio.android.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PostEventStepTwoFragment_ViewBinding implements Unbinder {
  private PostEventStepTwoFragment target;

  public PostEventStepTwoFragment_ViewBinding(PostEventStepTwoFragment target, View source) {
    this.target = target;

    // No change listener is attached here, so the checked state is available only by reading these
    // fields.
    target.eventTypeShowpart = Utils.findRequiredViewAsType(source, R.id.event_type_showpart, "field 'eventTypeShowpart'", CheckBox.class);
    target.eventTypeSport = Utils.findRequiredViewAsType(source, R.id.event_type_sport, "field 'eventTypeSport'", CheckBox.class);
    target.eventTypeShalong = Utils.findRequiredViewAsType(source, R.id.event_type_shalong, "field 'eventTypeShalong'", CheckBox.class);
    target.eventTypeOutside = Utils.findRequiredViewAsType(source, R.id.event_type_outside, "field 'eventTypeOutside'", CheckBox.class);
    target.eventTypePart = Utils.findRequiredViewAsType(source, R.id.event_type_part, "field 'eventTypePart'", CheckBox.class);
    target.eventTypeShow = Utils.findRequiredViewAsType(source, R.id.event_type_show, "field 'eventTypeShow'", CheckBox.class);
    target.eventTypeBbs = Utils.findRequiredViewAsType(source, R.id.event_type_bbs, "field 'eventTypeBbs'", CheckBox.class);
    target.eventTypeOther = Utils.findRequiredViewAsType(source, R.id.event_type_other, "field 'eventTypeOther'", CheckBox.class);
    // Each lookup fails fast with IllegalStateException naming the field, so a layout missing one
    // of the ids stops binding at that line and leaves the later fields unset.
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", EditText.class);
    target.eventPeople = Utils.findRequiredViewAsType(source, R.id.event_people, "field 'eventPeople'", EditText.class);
    target.eventPhone = Utils.findRequiredViewAsType(source, R.id.event_phone, "field 'eventPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    PostEventStepTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws at the check above instead of running the
    // clears again.
    this.target = null;

    // Clearing the fields after the view is gone keeps the fragment from holding on to the old
    // view tree.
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
