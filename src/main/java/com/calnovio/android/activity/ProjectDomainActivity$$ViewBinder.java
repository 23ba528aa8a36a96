/*
 * Wires the two list views of the domain-picker screen into the target's fields, then clears them
 * again. bind looks up each id with findRequiredView, which fails with the quoted field
 * description if the view is absent, and casts the view to the field's type. unbind sets both
 * fields to null.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class ProjectDomainActivity$$ViewBinder<T extends com.calnovio.android.activity.ProjectDomainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vocation_parentlist, "field 'projectParentlist'");
    target.projectParentlist = finder.castView(view, R.id.vocation_parentlist, "field 'projectParentlist'");
    view = finder.findRequiredView(source, R.id.vocation_childlist, "field 'projectChildlist'");
    target.projectChildlist = finder.castView(view, R.id.vocation_childlist, "field 'projectChildlist'");
  }

  @Override public void unbind(T target) {
    target.projectParentlist = null;
    target.projectChildlist = null;
  }
}
