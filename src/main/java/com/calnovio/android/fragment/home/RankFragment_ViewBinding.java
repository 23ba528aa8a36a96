/*
 * Binds RankFragment's tab layout and pager from the tab_FindFragment_title and
 * vp_FindFragment_pager views. It throws at bind time if either view is missing or has the wrong
 * type.
 */
package com.calnovio.android.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    // unbind nulls both fields, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
