/*
 * Connects GroupInviteMemberActivity to its layout. Five required views are looked up and stored
 * in the activity's list, refresh and tab fields. Two of them also get debounced click listeners
 * that call clickMineFollow and clickFollowMine. unbind clears all five fields.
 */
package com.calnovio.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class GroupInviteMemberActivity$$ViewBinder<T extends GroupInviteMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // One view reference serves both the field cast and the listener, so clicks on the
    // ll_mine_follow container switch to that tab.
    view = finder.findRequiredView(source, R.id.ll_mine_follow, "field 'llMineFollow' and method 'clickMineFollow'");
    target.llMineFollow = finder.castView(view, R.id.ll_mine_follow, "field 'llMineFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMineFollow();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_follow_mine, "field 'tvFollowMine' and method 'clickFollowMine'");
    target.tvFollowMine = finder.castView(view, R.id.tv_follow_mine, "field 'tvFollowMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFollowMine();
      }
    });
    // tv_mine_follow gets no listener here; that tab reacts through its container ll_mine_follow.
    view = finder.findRequiredView(source, R.id.tv_mine_follow, "field 'tvMineFollow'");
    target.tvMineFollow = finder.castView(view, R.id.tv_mine_follow, "field 'tvMineFollow'");
  }

  /**
   * Clearing the fields drops the activity's references to the views; the listeners stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.refresh = null;
    target.llMineFollow = null;
    target.tvFollowMine = null;
    target.tvMineFollow = null;
  }
}
