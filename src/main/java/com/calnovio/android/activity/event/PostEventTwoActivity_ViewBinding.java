/*
 * Binds the thirteen views used by PostEventTwoActivity (eight type checkboxes, three text inputs
 * and the next and previous buttons) by looking each one up by id and writing it straight into the
 * activity's package-private fields. unbind reverses this by nulling every field, and it can run
 * only once per binding.
 */
package com.calnovio.android.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PostEventTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the guard against a second unbind.
   */
  private PostEventTwoActivity target;

  @UiThread
  public PostEventTwoActivity_ViewBinding(PostEventTwoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostEventTwoActivity_ViewBinding(PostEventTwoActivity target, View source) {
    this.target = target;

    // In Butter Knife, findRequiredViewAsType throws when the id is missing or the view has the
    // wrong type; the quoted field description goes into that error message.
    target.eventTypeShowpart = Utils.findRequiredViewAsType(source, R.id.event_type_showpart, "field 'eventTypeShowpart'", CheckBox.class);
    target.eventTypeSport = Utils.findRequiredViewAsType(source, R.id.event_type_sport, "field 'eventTypeSport'", CheckBox.class);
    target.eventTypeShalong = Utils.findRequiredViewAsType(source, R.id.event_type_shalong, "field 'eventTypeShalong'", CheckBox.class);
    target.eventTypeOutside = Utils.findRequiredViewAsType(source, R.id.event_type_outside, "field 'eventTypeOutside'", CheckBox.class);
    target.eventTypePart = Utils.findRequiredViewAsType(source, R.id.event_type_part, "field 'eventTypePart'", CheckBox.class);
    target.eventTypeShow = Utils.findRequiredViewAsType(source, R.id.event_type_show, "field 'eventTypeShow'", CheckBox.class);
    target.eventTypeBbs = Utils.findRequiredViewAsType(source, R.id.event_type_bbs, "field 'eventTypeBbs'", CheckBox.class);
    target.eventTypeOther = Utils.findRequiredViewAsType(source, R.id.event_type_other, "field 'eventTypeOther'", CheckBox.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", EditText.class);
    target.eventPeople = Utils.findRequiredViewAsType(source, R.id.event_people, "field 'eventPeople'", EditText.class);
    target.eventPhone = Utils.findRequiredViewAsType(source, R.id.event_phone, "field 'eventPhone'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostEventTwoActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated call hits the exception
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's getters see null views: getEvevtTitle and the others return
    // null, and the type checkboxes can no longer be reached.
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
