/*
 * Fills five view fields of GroupListActivity during bind: the group list, its swipe-refresh
 * wrapper, the search box and the two gallery scroll arrows. Each lookup fails with the quoted
 * field name if its id is absent from the layout. Unbind sets all five fields back to null.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class GroupListActivity$$ViewBinder<T extends com.calnovio.android.activity.GroupListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    // castView uses the same id as the lookup and takes its cast type from the target field's
    // declared type.
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.et_search_group, "field 'mEtSearchGroup'");
    target.mEtSearchGroup = finder.castView(view, R.id.et_search_group, "field 'mEtSearchGroup'");
    view = finder.findRequiredView(source, R.id.iv_scroll_left, "field 'ivScrollLeft'");
    target.ivScrollLeft = finder.castView(view, R.id.iv_scroll_left, "field 'ivScrollLeft'");
    view = finder.findRequiredView(source, R.id.iv_scroll_right, "field 'ivScrollRight'");
    target.ivScrollRight = finder.castView(view, R.id.iv_scroll_right, "field 'ivScrollRight'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.refresh = null;
    target.mEtSearchGroup = null;
    target.ivScrollLeft = null;
    target.ivScrollRight = null;
  }
}
