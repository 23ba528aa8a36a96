/*
 * Binds the work-state screen's three clickable rows and three check boxes to the activity's
 * fields by view id, and clears all six fields on unbind. Each findRequiredView call fails with
 * the given field description if the id is not in the layout. castView converts each found view to
 * the field's declared type, so the layout must supply RelativeLayout rows and CheckBox marks
 * under these ids.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class SelectWorkActivity$$ViewBinder<T extends com.calnovio.android.activity.SelectWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_at_school, "field 'mMineAtSchool'");
    target.mMineAtSchool = finder.castView(view, R.id.mine_at_school, "field 'mMineAtSchool'");
    view = finder.findRequiredView(source, R.id.mine_check_school, "field 'mMineCheckSchool'");
    target.mMineCheckSchool = finder.castView(view, R.id.mine_check_school, "field 'mMineCheckSchool'");
    view = finder.findRequiredView(source, R.id.mine_leave_office, "field 'mMineLeaveOffice'");
    target.mMineLeaveOffice = finder.castView(view, R.id.mine_leave_office, "field 'mMineLeaveOffice'");
    view = finder.findRequiredView(source, R.id.mine_check_office, "field 'mMineCheckOffice'");
    target.mMineCheckOffice = finder.castView(view, R.id.mine_check_office, "field 'mMineCheckOffice'");
    view = finder.findRequiredView(source, R.id.mine_at_office, "field 'mMineAtOffice'");
    target.mMineAtOffice = finder.castView(view, R.id.mine_at_office, "field 'mMineAtOffice'");
    view = finder.findRequiredView(source, R.id.mine_check_atoffice, "field 'mMineCheckAtOffice'");
    target.mMineCheckAtOffice = finder.castView(view, R.id.mine_check_atoffice, "field 'mMineCheckAtOffice'");
  }

  /**
   * Only the six field references are cleared here. Any click listeners that the activity set on
   * the rows stay on those views.
   */
  @Override public void unbind(T target) {
    target.mMineAtSchool = null;
    target.mMineCheckSchool = null;
    target.mMineLeaveOffice = null;
    target.mMineCheckOffice = null;
    target.mMineAtOffice = null;
    target.mMineCheckAtOffice = null;
  }
}
