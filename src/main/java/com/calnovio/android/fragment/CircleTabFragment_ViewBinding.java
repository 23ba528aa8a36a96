/*
 * Connects a CircleTabFragment to its layout. Four TextViews are found, stored on the fragment and
 * made clickable, and each tap calls one fragment method. The ViewPager is only stored. The
 * binding also keeps each clickable view itself, so unbind can detach the listeners after clearing
 * the fragment's fields.
 */
package com.calnovio.android.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class CircleTabFragment_ViewBinding implements Unbinder {
  private CircleTabFragment target;

  private View circleNewView;
  private View circleHotView;
  private View circleMynoctifyView;
  private View circleNewMsgCountView;

  /**
   * target is final because each listener below captures it and calls into the fragment directly.
   */
  public CircleTabFragment_ViewBinding(final CircleTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView then checks that the view is a
    // TextView; both use the quoted text in their error message.
    view = Utils.findRequiredView(source, R.id.circle_new, "field 'circleNew' and method 'clickNew'");
    target.circleNew = Utils.castView(view, R.id.circle_new, "field 'circleNew'", TextView.class);
    circleNewView = view;
    // DebouncingOnClickListener drops a click that arrives before its reset has run on the main
    // thread, so a double tap calls clickNew once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_hot, "field 'circleHot' and method 'clickHot'");
    target.circleHot = Utils.castView(view, R.id.circle_hot, "field 'circleHot'", TextView.class);
    circleHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHot();
      }
    });
    // The pager gets a field but no listener, so the binding keeps no view for it.
    target.circleViewpager = Utils.findRequiredViewAsType(source, R.id.circle_viewpager, "field 'circleViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.circle_mynoctify, "field 'circleMynotif' and method 'clickFollow'");
    target.circleMynotif = Utils.castView(view, R.id.circle_mynoctify, "field 'circleMynotif'", TextView.class);
    circleMynoctifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_new_msg_count, "field 'mCircleNewMsgCountText' and method 'jumpToMsgList'");
    target.mCircleNewMsgCountText = Utils.castView(view, R.id.circle_new_msg_count, "field 'mCircleNewMsgCountText'", TextView.class);
    circleNewMsgCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMsgList();
      }
    });
  }

  @Override
  public void unbind() {
    CircleTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.circleNew = null;
    target.circleHot = null;
    target.circleViewpager = null;
    target.circleMynotif = null;
    target.mCircleNewMsgCountText = null;

    // Each listener captures the fragment, so detaching it stops these views from holding on to
    // the fragment.
    circleNewView.setOnClickListener(null);
    circleNewView = null;
    circleHotView.setOnClickListener(null);
    circleHotView = null;
    circleMynoctifyView.setOnClickListener(null);
    circleMynoctifyView = null;
    circleNewMsgCountView.setOnClickListener(null);
    circleNewMsgCountView = null;
  }
}
