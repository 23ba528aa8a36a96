/*
 * Connects GroupInviteMemberActivity's layout to its fields and tab handlers. It finds the list
 * and refresh views, binds two tab views both as fields and as click targets that call
 * clickMineFollow and clickFollowMine, and finds tvMineFollow as a plain field. The clicked views
 * are kept so unbind can remove their listeners and clear every field it set.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class GroupInviteMemberActivity_ViewBinding implements Unbinder {
  private GroupInviteMemberActivity target;

  private View view2131297340;

  private View view2131298120;

  @UiThread
  public GroupInviteMemberActivity_ViewBinding(GroupInviteMemberActivity target) {
    // Searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInviteMemberActivity_ViewBinding(final GroupInviteMemberActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // The view is fetched once, then castView checks its type for the field, and the same view
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.ll_mine_follow, "field 'llMineFollow' and method 'clickMineFollow'");
    target.llMineFollow = Utils.castView(view, R.id.ll_mine_follow, "field 'llMineFollow'", LinearLayout.class);
    view2131297340 = view;
    // The debouncing listener collapses rapid repeated taps into a single call of the tab handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_mine, "field 'tvFollowMine' and method 'clickFollowMine'");
    target.tvFollowMine = Utils.castView(view, R.id.tv_follow_mine, "field 'tvFollowMine'", TextView.class);
    view2131298120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollowMine();
      }
    });
    // tvMineFollow is bound only as a field and gets no listener, so unbind has no view reference
    // to release for it.
    target.tvMineFollow = Utils.findRequiredViewAsType(source, R.id.tv_mine_follow, "field 'tvMineFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInviteMemberActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
    target.llMineFollow = null;
    target.tvFollowMine = null;
    target.tvMineFollow = null;

    // Listeners are detached before the view references are cleared.
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131298120.setOnClickListener(null);
    view2131298120 = null;
  }
}
