/*
 * Looks up RankActivity's tab strip, pager and city label by id and fails at bind time if any is
 * missing or has the wrong type. The city label and the back arrow both forward clicks to
 * RankActivity.doClick through DebouncingOnClickListener, which drops rapid repeated taps. unbind
 * nulls the fields and removes both listeners, and it may run only once.
 */
package com.calnovio.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View txtRankCityView;
  private View ivBackView;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // With no root given, the window's decor view is searched, so binding has to follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.txt_rank_city, "field 'mTxtRankCity' and method 'doClick'");
    target.mTxtRankCity = Utils.castView(view, R.id.txt_rank_city, "field 'mTxtRankCity'", TextView.class);
    // The view is kept in a field so unbind can detach its listener later.
    txtRankCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTxtRankCity = null;

    txtRankCityView.setOnClickListener(null);
    txtRankCityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
