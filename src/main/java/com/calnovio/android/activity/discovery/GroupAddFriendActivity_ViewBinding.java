/*
 * Binds GroupAddFriendActivity's views from a root view. It finds the RecyclerView and the
 * SwipeRefreshLayout into the activity's fields and wires the add-friend row to clickAddFriend
 * through a debouncing listener. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class GroupAddFriendActivity_ViewBinding implements Unbinder {
  private GroupAddFriendActivity target;

  private View rlAddFriend;

  public GroupAddFriendActivity_ViewBinding(GroupAddFriendActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GroupAddFriendActivity_ViewBinding(final GroupAddFriendActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent or the view has the wrong type; the
    // description string names the field or method in that error.
    target.addRecyle = Utils.findRequiredViewAsType(source, R.id.add_recyle, "field 'addRecyle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_add_friend, "method 'clickAddFriend'");
    rlAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddFriend();
      }
    });
  }

  @Override
  public void unbind() {
    GroupAddFriendActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addRecyle = null;
    target.refresh = null;

    // Removes the click listener so the row no longer calls into the activity.
    rlAddFriend.setOnClickListener(null);
    rlAddFriend = null;
  }
}
