/*
 * Connects GroupSelectCityActivity's list, search view and tint view to the views in its layout,
 * routes taps on the tint view to onClickBg, and undoes all of this in unbind.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class GroupSelectCityActivity_ViewBinding implements Unbinder {
  private GroupSelectCityActivity target;

  private View viewTransparent;

  @UiThread
  public GroupSelectCityActivity_ViewBinding(GroupSelectCityActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSelectCityActivity_ViewBinding(final GroupSelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler_view, "field 'mCityRecyclerView'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
    view = Utils.findRequiredView(source, R.id.transparent_view, "field 'mTintView' and method 'onClickBg'");
    target.mTintView = view;
    viewTransparent = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap runs onClickBg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
  }

  @Override
  public void unbind() {
    GroupSelectCityActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityRecyclerView = null;
    target.mSearchView = null;
    target.mTintView = null;

    // Removing the listener drops the view's reference to the activity.
    viewTransparent.setOnClickListener(null);
    viewTransparent = null;
  }
}
