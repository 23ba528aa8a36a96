/*
 * Binds the event fragment's views from its layout by id. Each required view is looked up, cast
 * and stored in the matching target field, and the city toolbar view gets a debounced click
 * listener that calls jumpToSelectCity. unbind clears only the three stored fields.
 */
package com.calnovio.android.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class EventFragment$$ViewBinder<T extends com.calnovio.android.fragment.EventFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.et_search_event, "field 'mEtSearchEvent'");
    target.mEtSearchEvent = finder.castView(view, R.id.et_search_event, "field 'mEtSearchEvent'");
    // The city toolbar view is looked up only to attach the click handler and is never stored in a
    // field.
    view = finder.findRequiredView(source, R.id.toolbar_city, "method 'jumpToSelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSelectCity();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind stays on the view after these fields are nulled.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEtSearchEvent = null;
  }
}
