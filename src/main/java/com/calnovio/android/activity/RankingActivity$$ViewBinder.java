/*
 * Binds the tab strip and pager of the ranking layout to RankingActivity's tabTitle and vpPager
 * fields. bind fails if either id is missing from source, and unbind clears both fields.
 */
package com.calnovio.android.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class RankingActivity$$ViewBinder<T extends RankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title, "field 'tabTitle'");
    target.tabTitle = (TabLayout) finder.castView(view, R.id.tab_FindFragment_title, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.vp_FindFragment_pager, "field 'vpPager'");
    target.vpPager = (ViewPager) finder.castView(view, R.id.vp_FindFragment_pager, "field 'vpPager'");
  }

  @Override public void unbind(T target) {
    target.tabTitle = null;
    target.vpPager = null;
  }
}
