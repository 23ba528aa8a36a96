/*
 * Binds the two school-name edit fields, looked up by id in the source view, to the target's
 * fields, and nulls them on unbind. If either view is missing, findRequiredView fails and names
 * that field in its message.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class InputSchoolActivity$$ViewBinder<T extends com.calnovio.android.activity.InputSchoolActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scholl_en_name, "field 'schollEnName'");
    target.schollEnName = finder.castView(view, R.id.scholl_en_name, "field 'schollEnName'");
    view = finder.findRequiredView(source, R.id.scholl_cn_name, "field 'schollCnName'");
    target.schollCnName = finder.castView(view, R.id.scholl_cn_name, "field 'schollCnName'");
  }

  @Override public void unbind(T target) {
    target.schollEnName = null;
    target.schollCnName = null;
  }
}
