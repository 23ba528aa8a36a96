/*
 * Assigns GroupApplyListActivity's recyclerview and refresh fields from the views with the
 * matching ids, and clears both fields again when unbinding.
 */
package com.calnovio.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

// Generated code from Butter Knife. Do not modify!
public class GroupApplyListActivity$$ViewBinder<T extends com.calnovio.android.activity.GroupApplyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is absent from the layout, findRequiredView fails and names the field in its
    // message.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields keeps the activity from holding views after unbinding.
    target.recyclerview = null;
    target.refresh = null;
  }
}
