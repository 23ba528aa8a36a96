/*
 * Attaches nine views of the browse-user screen to the target activity: the label row, the circle
 * tab, the RecyclerView and the SwipeRefreshLayout. It routes taps on the row and on the circle
 * tab to clickUser and clickCircle. Every lookup is required, so bind fails at once if the layout
 * lacks any of the ids, and unbind clears all nine fields.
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

public class BrowseUserListActivity$$ViewBinder<T extends com.calnovio.android.activity.BrowseUserListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and the method where there is one. It appears only in the
    // error raised when the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.browse_ziliao, "field 'browseZiliao'");
    target.browseZiliao = (TextView) finder.castView(view, R.id.browse_ziliao, "field 'browseZiliao'");
    view = finder.findRequiredView(source, R.id.browse_ziliao_left, "field 'browseZiliaoLeft'");
    target.browseZiliaoLeft = (TextView) finder.castView(view, R.id.browse_ziliao_left, "field 'browseZiliaoLeft'");
    view = finder.findRequiredView(source, R.id.browse_ziliao_add, "field 'browseZiliaoAdd'");
    target.browseZiliaoAdd = (TextView) finder.castView(view, R.id.browse_ziliao_add, "field 'browseZiliaoAdd'");
    view = finder.findRequiredView(source, R.id.browse_ziliao_num, "field 'browseZiliaoNum'");
    target.browseZiliaoNum = (TextView) finder.castView(view, R.id.browse_ziliao_num, "field 'browseZiliaoNum'");
    view = finder.findRequiredView(source, R.id.browse_ziliao_right, "field 'browseZiliaoRight'");
    target.browseZiliaoRight = (TextView) finder.castView(view, R.id.browse_ziliao_right, "field 'browseZiliaoRight'");
    // The click is attached to the whole ll_browse_ziliao row rather than to its inner labels, so
    // a tap anywhere in the row reaches clickUser, which switches the list to type 0.
    view = finder.findRequiredView(source, R.id.ll_browse_ziliao, "field 'llBrowseZiliao' and method 'clickUser'");
    target.llBrowseZiliao = (LinearLayout) finder.castView(view, R.id.ll_browse_ziliao, "field 'llBrowseZiliao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickUser();
      }
    });
    // browse_circle is both stored as a field and made clickable; its click reaches clickCircle,
    // which switches the list to type 1.
    view = finder.findRequiredView(source, R.id.browse_circle, "field 'browseCircle' and method 'clickCircle'");
    target.browseCircle = (TextView) finder.castView(view, R.id.browse_circle, "field 'browseCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickCircle();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    // This SwipeRefreshLayout is the one the activity wraps in a SwipeRefreshHelper for
    // pull-to-refresh and load-more.
    target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.browseZiliao = null;
    target.browseZiliaoLeft = null;
    target.browseZiliaoAdd = null;
    target.browseZiliaoNum = null;
    target.browseZiliaoRight = null;
    target.llBrowseZiliao = null;
    target.browseCircle = null;
    target.recyclerview = null;
    target.refresh = null;
  }
}
