/*
 * Binds a CircleTabFragment's views through ButterKnife. It finds the three tab labels, the view
 * pager and the new-message count label by id and stores each one in its field on the target. It
 * also attaches click listeners to the labels that forward taps to clickNew, clickHot, clickFollow
 * and jumpToMsgList. Every lookup is required, so a missing id fails the whole bind. unbind clears
 * the five fields but does not remove the listeners.
 */
package com.calnovio.android.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class CircleTabFragment$$ViewBinder<T extends com.calnovio.android.fragment.CircleTabFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so an error for a missing view
        // points at both.
        view = finder.findRequiredView(source, R.id.circle_new, "field 'circleNew' and method 'clickNew'");
        target.circleNew = finder.castView(view, R.id.circle_new, "field 'circleNew'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs its reset,
        // so a fast double tap calls clickNew once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.clickNew();
                    }
                });
        view = finder.findRequiredView(source, R.id.circle_hot, "field 'circleHot' and method 'clickHot'");
        target.circleHot = finder.castView(view, R.id.circle_hot, "field 'circleHot'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.clickHot();
                    }
                });
        // The id circle_mynoctify feeds the circleMynotif field and routes its taps to
        // clickFollow.
        view = finder.findRequiredView(source, R.id.circle_mynoctify, "field 'circleMynotif' and method 'clickFollow'");
        target.circleMynotif = finder.castView(view, R.id.circle_mynoctify, "field 'circleMynotif'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.clickFollow();
                    }
                });
        // The view pager only gets its field set; no listener is attached to it.
        view = finder.findRequiredView(source, R.id.circle_viewpager, "field 'circleViewpager'");
        target.circleViewpager = finder.castView(view, R.id.circle_viewpager, "field 'circleViewpager'");
        // The count label is both stored and made clickable, sending taps to jumpToMsgList.
        view = finder.findRequiredView(source, R.id.circle_new_msg_count, "field 'mCircleNewMsgCountText' and method 'jumpToMsgList'");
        target.mCircleNewMsgCountText = finder.castView(view, R.id.circle_new_msg_count, "field 'mCircleNewMsgCountText'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.jumpToMsgList();
                    }
                });
    }
    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind still hold the target
        // they captured.
        target.circleNew = null;
        target.circleHot = null;
        target.circleMynotif = null;
        target.circleViewpager = null;
        target.mCircleNewMsgCountText = null;
    }
}
