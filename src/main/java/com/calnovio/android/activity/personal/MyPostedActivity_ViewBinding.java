/*
 * Assigns MyPostedActivity's tab layout and pager fields from views found under a source view,
 * using the window's decor view when no source is given. ButterKnife's Utils throws if either id
 * is missing or has the wrong type. unbind nulls both fields and can run only once; a second call
 * throws IllegalStateException.
 */
package com.calnovio.android.activity.personal;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.EnhanceTabLayout;

public class MyPostedActivity_ViewBinding implements Unbinder {
  private MyPostedActivity target;

  public MyPostedActivity_ViewBinding(MyPostedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPostedActivity_ViewBinding(MyPostedActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", EnhanceTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPostedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
