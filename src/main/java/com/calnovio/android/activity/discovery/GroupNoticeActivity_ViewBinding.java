/*
 * Binds GroupNoticeActivity's list and refresh views by id and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view. Butterknife's
 * findRequiredViewAsType throws if either id is missing or has another view type.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class GroupNoticeActivity_ViewBinding implements Unbinder {
  private GroupNoticeActivity target;

  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupNoticeActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the activity.
    target.recyclerview = null;
    target.refresh = null;
  }
}
