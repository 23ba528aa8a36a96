/*
 * Binds AddFollowActivity's search box, list and pull-to-refresh layout from the view hierarchy
 * into its fields, and clears them again on unbind.
 */
package com.calnovio.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.SearchEditText;

public class AddFollowActivity$$ViewBinder<T extends AddFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails here; the text argument
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.follow_input_edittext, "field 'followInputEdittext'");
    target.followInputEdittext = finder.castView(view, R.id.follow_input_edittext, "field 'followInputEdittext'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  /**
   * Nulls the same three fields so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.followInputEdittext = null;
    target.recyclerview = null;
    target.refresh = null;
  }
}
