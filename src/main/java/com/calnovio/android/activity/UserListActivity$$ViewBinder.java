/*
 * Connects UserListActivity's annotated fields to views found by id in the source view tree, and
 * routes taps on rl_add_follow to clickFollow. bind has to run before any of these fields are
 * used, which ButterKnife.bind does in onCreate; unbind sets all six fields back to null.
 */
package com.calnovio.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.calnovio.android.view.SearchEditText;

public class UserListActivity$$ViewBinder<T extends com.calnovio.android.activity.UserListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.more_user_subtitle, "field 'moreUserSubtitle'");
    target.moreUserSubtitle = finder.castView(view, R.id.more_user_subtitle, "field 'moreUserSubtitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.rl_add_follow, "field 'rlAddFollow' and method 'clickFollow'");
    target.rlAddFollow = finder.castView(view, R.id.rl_add_follow, "field 'rlAddFollow'");
    // A debouncing listener drops repeated taps that arrive before the previous one is handled, so
    // clickFollow is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickFollow();
      }
    });
    view = finder.findRequiredView(source, R.id.add_innvite, "field 'addInnvite'");
    target.addInnvite = finder.castView(view, R.id.add_innvite, "field 'addInnvite'");
    view = finder.findRequiredView(source, R.id.follow_input_edittext, "field 'followInputEdittext'");
    target.followInputEdittext = finder.castView(view, R.id.follow_input_edittext, "field 'followInputEdittext'");
  }

  /**
   * Click listeners set in bind stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.moreUserSubtitle = null;
    target.recyclerview = null;
    target.refresh = null;
    target.rlAddFollow = null;
    target.addInnvite = null;
    target.followInputEdittext = null;
  }
}
