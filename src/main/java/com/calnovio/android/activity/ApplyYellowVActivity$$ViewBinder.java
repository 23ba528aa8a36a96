/*
 * Binds the activity's six view fields from the given source and wires three of them to click
 * handlers, then clears the same fields on unbind. bind looks up each required view by id, casts
 * it into the matching field and, for the clickable views, attaches a listener that calls the
 * target's handler method. unbind sets the same six fields to null so the activity stops holding
 * the views.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ApplyYellowVActivity$$ViewBinder<T extends ApplyYellowVActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: ButterKnife raises an error when the id is absent, and the quoted
   * description names the field and method in that error. The three listeners are
   * DebouncingOnClickListener, so a burst of rapid taps reaches the target handler once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_yellow_bg, "field 'personYellowBg' and method 'clickIcon'");
    target.personYellowBg = finder.castView(view, R.id.person_yellow_bg, "field 'personYellowBg'");
    // The listener goes on the same view that was just cast into personYellowBg, so a tap on the
    // cover image runs clickIcon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.person_yellow_card, "field 'personYellowCard' and method 'clickIconPerson'");
    target.personYellowCard = finder.castView(view, R.id.person_yellow_card, "field 'personYellowCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickIconPerson();
      }
    });
    view = finder.findRequiredView(source, R.id.yellow_im_des, "field 'yellowImDes'");
    target.yellowImDes = finder.castView(view, R.id.yellow_im_des, "field 'yellowImDes'");
    view = finder.findRequiredView(source, R.id.apply_yellow_mes, "field 'applyYellowMes'");
    target.applyYellowMes = finder.castView(view, R.id.apply_yellow_mes, "field 'applyYellowMes'");
    view = finder.findRequiredView(source, R.id.pay_yellow_btn, "field 'payYellowBtn' and method 'clickPayBtn'");
    target.payYellowBtn = finder.castView(view, R.id.pay_yellow_btn, "field 'payYellowBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPayBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.another_yellow_grid, "field 'anotherYellowGrid'");
    target.anotherYellowGrid = finder.castView(view, R.id.another_yellow_grid, "field 'anotherYellowGrid'");
  }

  /**
   * Only fields are cleared here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.personYellowBg = null;
    target.personYellowCard = null;
    target.yellowImDes = null;
    target.applyYellowMes = null;
    target.payYellowBtn = null;
    target.anotherYellowGrid = null;
  }
}
