/*
 * Binds the tab strip and the view pager of GroupManagerActivity to its fields, looking them up in
 * the decor view unless another source view is given.
 */
package com.calnovio.android.activity.discovery.group;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public final class GroupManagerActivity_ViewBinding implements Unbinder {
  private GroupManagerActivity target;

  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupManagerActivity_ViewBinding(GroupManagerActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GroupManagerActivity target = this.target;
    // The target is cleared first, so unbind may run only once; the view fields are then nulled so
    // the activity no longer holds them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
