/*
 * Binds AddFriendActivity's user list and refresh layout to its fields on bind and nulls them on
 * unbind; a missing id fails the required lookup.
 */
package com.calnovio.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_recyle, "field 'addRecyle'");
    target.addRecyle = finder.castView(view, R.id.add_recyle, "field 'addRecyle'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  /**
   * Drops both view references so the activity stops holding them.
   */
  @Override public void unbind(T target) {
    target.addRecyle = null;
    target.refresh = null;
  }
}
