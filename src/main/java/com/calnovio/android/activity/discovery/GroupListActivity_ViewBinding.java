/*
 * Wires GroupListActivity's five views through Butterknife: the group list, the refresh layout,
 * the search box and the two gallery scroll arrows. Each is looked up by id and must be present
 * with the stated type. unbind sets them all back to null.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  public GroupListActivity_ViewBinding(GroupListActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GroupListActivity_ViewBinding(GroupListActivity target, View source) {
    this.target = target;

    // Required lookups: a missing view or a view of the wrong type fails here, with the field name
    // in the error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.mEtSearchGroup = Utils.findRequiredViewAsType(source, R.id.et_search_group, "field 'mEtSearchGroup'", EditText.class);
    target.ivScrollLeft = Utils.findRequiredViewAsType(source, R.id.iv_scroll_left, "field 'ivScrollLeft'", ImageView.class);
    target.ivScrollRight = Utils.findRequiredViewAsType(source, R.id.iv_scroll_right, "field 'ivScrollRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupListActivity target = this.target;
    // Binding is single-use: a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.mEtSearchGroup = null;
    target.ivScrollLeft = null;
    target.ivScrollRight = null;
  }
}
