/*
 * Connects GroupEditorActivity's layout to its fields and click handlers. The constructor finds
 * the name, address and label views in the source view and stores them on the activity. It then
 * attaches listeners so that three clickable views call groupLabel, groupSelectLocation and
 * groupUpdateVerify. Each clicked view is kept so unbind can detach its listener and clear every
 * reference it set.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class GroupEditorActivity_ViewBinding implements Unbinder {
  private GroupEditorActivity target;

  private View view2131297824;

  private View view2131297250;

  private View view2131296840;

  @UiThread
  public GroupEditorActivity_ViewBinding(GroupEditorActivity target) {
    // Uses the whole window decor view as the root when searching for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupEditorActivity_ViewBinding(final GroupEditorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // so the layout and the field must agree.
    target.groupEditorName = Utils.findRequiredViewAsType(source, R.id.group_editor_name, "field 'groupEditorName'", EditText.class);
    target.groupEditorAddress = Utils.findRequiredViewAsType(source, R.id.group_editor_address, "field 'groupEditorAddress'", TextView.class);
    target.groupEditorLabel = Utils.findRequiredViewAsType(source, R.id.group_editor_label, "field 'groupEditorLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_label, "method 'groupLabel'");
    view2131297824 = view;
    // The debouncing listener collapses rapid repeated taps into a single call of the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupLabel();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_location, "method 'groupSelectLocation'");
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupSelectLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_update_verify, "method 'groupUpdateVerify'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupUpdateVerify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupEditorActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupEditorName = null;
    target.groupEditorAddress = null;
    target.groupEditorLabel = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
  }
}
