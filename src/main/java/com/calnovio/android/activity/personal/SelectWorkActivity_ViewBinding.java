/*
 * Binds SelectWorkActivity's three rows and three checkboxes by id into its fields, and unbind
 * clears them again. No click listeners are set here; the activity registers its own listeners in
 * initEventAndData.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class SelectWorkActivity_ViewBinding implements Unbinder {
  private SelectWorkActivity target;

  public SelectWorkActivity_ViewBinding(SelectWorkActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectWorkActivity_ViewBinding(SelectWorkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.mMineAtSchool = Utils.findRequiredViewAsType(source, R.id.mine_at_school, "field 'mMineAtSchool'", RelativeLayout.class);
    target.mMineCheckSchool = Utils.findRequiredViewAsType(source, R.id.mine_check_school, "field 'mMineCheckSchool'", CheckBox.class);
    target.mMineLeaveOffice = Utils.findRequiredViewAsType(source, R.id.mine_leave_office, "field 'mMineLeaveOffice'", RelativeLayout.class);
    target.mMineCheckOffice = Utils.findRequiredViewAsType(source, R.id.mine_check_office, "field 'mMineCheckOffice'", CheckBox.class);
    target.mMineAtOffice = Utils.findRequiredViewAsType(source, R.id.mine_at_office, "field 'mMineAtOffice'", RelativeLayout.class);
    target.mMineCheckAtOffice = Utils.findRequiredViewAsType(source, R.id.mine_check_atoffice, "field 'mMineCheckAtOffice'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectWorkActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineAtSchool = null;
    target.mMineCheckSchool = null;
    target.mMineLeaveOffice = null;
    target.mMineCheckOffice = null;
    target.mMineAtOffice = null;
    target.mMineCheckAtOffice = null;
  }
}
