/*
 * Binds the search box, the result list and its refresh layout of GroupMemberSearchActivity to
 * fields and releases them on unbind. Each view is required, so a layout without one of these ids
 * fails at bind time.
 */
package com.calnovio.android.activity.discovery.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.SearchEditText;

public class GroupMemberSearchActivity_ViewBinding implements Unbinder {
  private GroupMemberSearchActivity target;

  /**
   * Without an explicit source view, lookups run against the activity window's decor view.
   */
  public GroupMemberSearchActivity_ViewBinding(GroupMemberSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupMemberSearchActivity_ViewBinding(GroupMemberSearchActivity target, View source) {
    this.target = target;

    target.followInputEdittext = Utils.findRequiredViewAsType(source, R.id.follow_input_edittext, "field 'followInputEdittext'", SearchEditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupMemberSearchActivity target = this.target;
    // Calling unbind twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followInputEdittext = null;
    target.recyclerview = null;
    target.refresh = null;
  }
}
