/*
 * Looks up BrowseUserListActivity's header texts, tab views, list and refresh layout under a root
 * view, by default the window's decor view. Clicks on the header row go to clickUser and clicks on
 * the circle tab go to clickCircle, each through a debouncing listener that ignores rapid repeat
 * taps. unbind nulls every bound field and detaches both listeners; it works once, and a second
 * call throws IllegalStateException.
 */
package com.calnovio.android.activity.personal;

import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class BrowseUserListActivity_ViewBinding implements Unbinder {
  private BrowseUserListActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can detach their
   * listeners after those fields are nulled.
   */
  private View llBrowseZiliaoView;

  private View browseCircleView;

  public BrowseUserListActivity_ViewBinding(BrowseUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowseUserListActivity_ViewBinding(final BrowseUserListActivity target, View source) {
    this.target = target;

    View view;
    target.browseZiliao = Utils.findRequiredViewAsType(source, R.id.browse_ziliao, "field 'browseZiliao'", TextView.class);
    target.browseZiliaoLeft = Utils.findRequiredViewAsType(source, R.id.browse_ziliao_left, "field 'browseZiliaoLeft'", TextView.class);
    target.browseZiliaoAdd = Utils.findRequiredViewAsType(source, R.id.browse_ziliao_add, "field 'browseZiliaoAdd'", TextView.class);
    target.browseZiliaoNum = Utils.findRequiredViewAsType(source, R.id.browse_ziliao_num, "field 'browseZiliaoNum'", TextView.class);
    target.browseZiliaoRight = Utils.findRequiredViewAsType(source, R.id.browse_ziliao_right, "field 'browseZiliaoRight'", TextView.class);
    // One lookup serves both the layout field and the clickUser binding; the text names both in
    // the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_browse_ziliao, "field 'llBrowseZiliao' and method 'clickUser'");
    target.llBrowseZiliao = Utils.castView(view, R.id.ll_browse_ziliao, "field 'llBrowseZiliao'", LinearLayout.class);
    llBrowseZiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUser();
      }
    });
    // Same pattern for the circle tab, which switches the list to type 1.
    view = Utils.findRequiredView(source, R.id.browse_circle, "field 'browseCircle' and method 'clickCircle'");
    target.browseCircle = Utils.castView(view, R.id.browse_circle, "field 'browseCircle'", TextView.class);
    browseCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCircle();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseUserListActivity target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browseZiliao = null;
    target.browseZiliaoLeft = null;
    target.browseZiliaoAdd = null;
    target.browseZiliaoNum = null;
    target.browseZiliaoRight = null;
    target.llBrowseZiliao = null;
    target.browseCircle = null;
    target.recyclerview = null;
    target.refresh = null;

    // Detaching the listeners stops later taps from reaching the activity after unbind.
    llBrowseZiliaoView.setOnClickListener(null);
    llBrowseZiliaoView = null;
    browseCircleView.setOnClickListener(null);
    browseCircleView = null;
  }
}
