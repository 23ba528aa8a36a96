/*
 * ButterKnife binder that finds four views in the source and stores each one in the matching
 * DiscoveryWelfareActivity field. unbind sets those same fields back to null.
 */
package com.calnovio.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class DiscoveryWelfareActivity$$ViewBinder<T extends DiscoveryWelfareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the error message names the field that
    // was being bound.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.welfare_back, "field 'welfareBack'");
    target.welfareBack = finder.castView(view, R.id.welfare_back, "field 'welfareBack'");
    view = finder.findRequiredView(source, R.id.mine_more_welfare, "field 'mineMoreWlfare'");
    target.mineMoreWlfare = finder.castView(view, R.id.mine_more_welfare, "field 'mineMoreWlfare'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the views.
    target.recyclerview = null;
    target.refresh = null;
    target.welfareBack = null;
    target.mineMoreWlfare = null;
  }
}
