/*
 * Binds the six views of the sex-selection screen onto the activity's fields and clears them
 * again. ButterKnife.bind on the activity reaches bind, which looks up each id in source and casts
 * the view to the field's declared type; unbind sets every field back to null.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class SexActivity$$ViewBinder<T extends SexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted field description when the id is absent from
    // the inflated layout, so these ids and the layout must change together.
    view = finder.findRequiredView(source, R.id.mine_layout_man, "field 'mMineLayoutMan'");
    target.mMineLayoutMan = finder.castView(view, R.id.mine_layout_man, "field 'mMineLayoutMan'");
    view = finder.findRequiredView(source, R.id.mine_check_man, "field 'mMineCheckMan'");
    target.mMineCheckMan = finder.castView(view, R.id.mine_check_man, "field 'mMineCheckMan'");
    view = finder.findRequiredView(source, R.id.mine_layout_woman, "field 'mMineLayoutWoman'");
    target.mMineLayoutWoman = finder.castView(view, R.id.mine_layout_woman, "field 'mMineLayoutWoman'");
    view = finder.findRequiredView(source, R.id.mine_check_woman, "field 'mMineCheckWoman'");
    target.mMineCheckWoman = finder.castView(view, R.id.mine_check_woman, "field 'mMineCheckWoman'");
    view = finder.findRequiredView(source, R.id.tv_check_man, "field 'mTvCheckMan'");
    target.mTvCheckMan = finder.castView(view, R.id.tv_check_man, "field 'mTvCheckMan'");
    view = finder.findRequiredView(source, R.id.tv_check_woman, "field 'mTvCheckWoman'");
    target.mTvCheckWoman = finder.castView(view, R.id.tv_check_woman, "field 'mTvCheckWoman'");
  }

  /**
   * Drops all six view references so the binder leaves no views reachable from the target.
   */
  @Override public void unbind(T target) {
    target.mMineLayoutMan = null;
    target.mMineCheckMan = null;
    target.mMineLayoutWoman = null;
    target.mMineCheckWoman = null;
    target.mTvCheckMan = null;
    target.mTvCheckWoman = null;
  }
}
