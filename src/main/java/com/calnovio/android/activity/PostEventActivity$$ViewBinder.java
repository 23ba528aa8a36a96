/*
 * Connects PostEventActivity to its layout: bind finds each required view by id in the source,
 * casts it to the field's type and stores it on the target, and wires the next and previous
 * buttons to nextBtn and preBtn; unbind clears the same four fields.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class PostEventActivity$$ViewBinder<T extends com.calnovio.android.activity.PostEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming this field and method when the id is
    // missing, so a layout without tv_next cannot be bound quietly.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'nextBtn'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap is unlikely to run
    // nextBtn twice and skip a step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'preBtn'");
    target.tvPre = finder.castView(view, R.id.tv_pre, "field 'tvPre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.post_event_viewpager, "field 'postEventViewpager'");
    target.postEventViewpager = finder.castView(view, R.id.post_event_viewpager, "field 'postEventViewpager'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'layoutNextPre'");
    target.layoutNextPre = finder.castView(view, R.id.bottom_layout, "field 'layoutNextPre'");
  }

  /**
   * Nulls every bound view so the target keeps no references into the torn-down layout.
   */
  @Override public void unbind(T target) {
    target.tvNext = null;
    target.tvPre = null;
    target.postEventViewpager = null;
    target.layoutNextPre = null;
  }
}
