/*
 * Connects MoreUserActivity's subtitle, list and swipe-refresh fields to views in its inflated
 * layout, and unbind sets all three fields back to null.
 */
package com.calnovio.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class MoreUserActivity$$ViewBinder<T extends MoreUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up by id and cast to the field's type. A missing id makes
    // findRequiredView throw, with the quoted field name used in its message.
    view = finder.findRequiredView(source, R.id.more_user_subtitle, "field 'moreUserSubtitle'");
    target.moreUserSubtitle = finder.castView(view, R.id.more_user_subtitle, "field 'moreUserSubtitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    target.moreUserSubtitle = null;
    target.recyclerview = null;
    target.refresh = null;
  }
}
