/*
 * Connects GroupAddFriendActivity to its layout: the list and refresh views are found by id and
 * stored in the activity, and debounced clicks on the add-friend row call clickAddFriend.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class GroupAddFriendActivity$$ViewBinder<T extends com.calnovio.android.activity.GroupAddFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_recyle, "field 'addRecyle'");
    target.addRecyle = finder.castView(view, R.id.add_recyle, "field 'addRecyle'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // This row is needed only for its click handler, so it is not stored in a field and unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.rl_add_friend, "method 'clickAddFriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickAddFriend();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.addRecyle = null;
    target.refresh = null;
  }
}
