/*
 * Finds the RecyclerView and SwipeRefreshLayout in an EventBaseFragment's view and stores them on
 * its fields. unbind clears both and rejects a repeat call.
 */
package com.calnovio.android.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class EventBaseFragment_ViewBinding implements Unbinder {
  private EventBaseFragment target;

  public EventBaseFragment_ViewBinding(EventBaseFragment target, View source) {
    this.target = target;

    // The lookup fails with IllegalStateException, naming the quoted field, when the id is absent
    // or the type differs.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EventBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
  }
}
