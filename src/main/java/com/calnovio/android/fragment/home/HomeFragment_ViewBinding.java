/*
 * Wires the views of HomeFragment from its layout: it fills mTabLayout, mViewPager and
 * mImgTitleSearch, and it routes clicks on the search and invite buttons to HomeFragment.doClick.
 * Both clicked views are kept so unbind can remove their listeners as well as clear the fields.
 */
package com.calnovio.android.fragment.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.EnhanceTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View nearbyTitleSearchView;
  private View nearbyTitleInviteView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", EnhanceTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nearby_viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The search button is both a bound field and a click target, so it is found once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.nearby_title_search, "field 'mImgTitleSearch' and method 'doClick'");
    target.mImgTitleSearch = Utils.castView(view, R.id.nearby_title_search, "field 'mImgTitleSearch'", ImageView.class);
    nearbyTitleSearchView = view;
    // DebouncingOnClickListener ignores clicks that come before the main thread has run once after
    // the last accepted click, so a double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    // The invite button gets only a click handler, with no field.
    view = Utils.findRequiredView(source, R.id.nearby_title_invite, "method 'doClick'");
    nearbyTitleInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Only one unbind is allowed; a second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mImgTitleSearch = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    nearbyTitleSearchView.setOnClickListener(null);
    nearbyTitleSearchView = null;
    nearbyTitleInviteView.setOnClickListener(null);
    nearbyTitleInviteView = null;
  }
}
