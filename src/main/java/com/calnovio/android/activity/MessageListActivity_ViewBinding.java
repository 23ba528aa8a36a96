/*
 * Binds MessageListActivity's RecyclerView and SwipeRefreshLayout fields by id under the source
 * view. No listeners are attached, and unbind nulls both fields and throws if it has already run.
 */
package com.calnovio.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // Uses the decor view as the root, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefresh = null;
  }
}
