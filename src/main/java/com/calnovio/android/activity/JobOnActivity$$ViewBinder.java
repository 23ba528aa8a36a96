/*
 * Binds the six views that JobOnActivity reads and clears them again on unbind. bind must run
 * before the activity touches these fields, and after unbind every one of them is null.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.calnovio.android.R;

public class JobOnActivity$$ViewBinder<T extends JobOnActivity> implements ViewBinder<T> {
  /**
   * Each pair of lines looks the view up in source by its id and then casts it to the field's
   * declared type. The quoted field name is only text for the finder's error if a required view is
   * missing or has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_layout_job, "field 'mMineLayoutJob'");
    target.mMineLayoutJob = finder.castView(view, R.id.mine_layout_job, "field 'mMineLayoutJob'");
    view = finder.findRequiredView(source, R.id.mine_check_job, "field 'mMineCheckJob'");
    target.mMineCheckJob = finder.castView(view, R.id.mine_check_job, "field 'mMineCheckJob'");
    view = finder.findRequiredView(source, R.id.mine_layout_wait, "field 'mMineLayoutWait'");
    target.mMineLayoutWait = finder.castView(view, R.id.mine_layout_wait, "field 'mMineLayoutWait'");
    view = finder.findRequiredView(source, R.id.mine_check_wait, "field 'mMineCheckWait'");
    target.mMineCheckWait = finder.castView(view, R.id.mine_check_wait, "field 'mMineCheckWait'");
    view = finder.findRequiredView(source, R.id.tv_check_job, "field 'mTvCheckJob'");
    target.mTvCheckJob = finder.castView(view, R.id.tv_check_job, "field 'mTvCheckJob'");
    view = finder.findRequiredView(source, R.id.tv_check_wait, "field 'mTvCheckWait'");
    target.mTvCheckWait = finder.castView(view, R.id.tv_check_wait, "field 'mTvCheckWait'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mMineLayoutJob = null;
    target.mMineCheckJob = null;
    target.mMineLayoutWait = null;
    target.mMineCheckWait = null;
    target.mTvCheckJob = null;
    target.mTvCheckWait = null;
  }
}
