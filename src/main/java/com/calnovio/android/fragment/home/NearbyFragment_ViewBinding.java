/*
 * Connects NearbyFragment to its layout. The constructor looks up the tab layout, pager and search
 * view in the source view, stores them in the fragment's fields, and routes clicks on the search
 * and invite views to the fragment's doClick. unbind reverses all of this and may run only once
 * per binding.
 */
package com.calnovio.android.fragment.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.EnhanceTabLayout;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  private View nearbyTitleSearchView;
  private View nearbyTitleInviteView;

  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", EnhanceTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nearby_viewpager, "field 'mViewPager'", ViewPager.class);
    // The search view serves both as the mSearchNearbyUserView field and as a click source, while
    // the invite view is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.nearby_title_search, "field 'mSearchNearbyUserView' and method 'doClick'");
    target.mSearchNearbyUserView = view;
    nearbyTitleSearchView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has
    // finished, so doClick does not open two dialogs from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_title_invite, "method 'doClick'");
    nearbyTitleInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NearbyFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSearchNearbyUserView = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    nearbyTitleSearchView.setOnClickListener(null);
    nearbyTitleSearchView = null;
    nearbyTitleInviteView.setOnClickListener(null);
    nearbyTitleInviteView = null;
  }
}
