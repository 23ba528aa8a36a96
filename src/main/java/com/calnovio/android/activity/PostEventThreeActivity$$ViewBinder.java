/*
 * Connects the third posting step's form views to the activity's fields; unbind nulls them again.
 * No click handlers are set here; the activity attaches its own listeners in initView after
 * binding.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class PostEventThreeActivity$$ViewBinder<T extends com.calnovio.android.activity.PostEventThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the id to exist in the layout, or binding fails with an error naming
    // the field. The cast follows the field's declared type, for example EditText for mEtPlace.
    view = finder.findRequiredView(source, R.id.event_place, "field 'mEtPlace'");
    target.mEtPlace = finder.castView(view, R.id.event_place, "field 'mEtPlace'");
    view = finder.findRequiredView(source, R.id.event_maxpeople, "field 'eventMaxpeople'");
    target.eventMaxpeople = finder.castView(view, R.id.event_maxpeople, "field 'eventMaxpeople'");
    view = finder.findRequiredView(source, R.id.event_price, "field 'eventPrice'");
    target.eventPrice = finder.castView(view, R.id.event_price, "field 'eventPrice'");
    view = finder.findRequiredView(source, R.id.event_youji_yes, "field 'eventYoujiYes'");
    target.eventYoujiYes = finder.castView(view, R.id.event_youji_yes, "field 'eventYoujiYes'");
    // The RadioGroup is bound from event_youji, while the yes button has its own id,
    // event_youji_yes. The activity uses the group to keep that button's checked state in line.
    view = finder.findRequiredView(source, R.id.event_youji, "field 'event_group'");
    target.event_group = finder.castView(view, R.id.event_youji, "field 'event_group'");
    view = finder.findRequiredView(source, R.id.event_city, "field 'eventCity'");
    target.eventCity = finder.castView(view, R.id.event_city, "field 'eventCity'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.tv_pre, "field 'tvPre'");
    target.tvPre = finder.castView(view, R.id.tv_pre, "field 'tvPre'");
    view = finder.findRequiredView(source, R.id.layout_city, "field 'mLayoutCity'");
    target.mLayoutCity = finder.castView(view, R.id.layout_city, "field 'mLayoutCity'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
  }

  /**
   * Clears all ten fields bound above. The activity's getters check these fields for null before
   * reading them.
   */
  @Override public void unbind(T target) {
    target.mEtPlace = null;
    target.eventMaxpeople = null;
    target.eventPrice = null;
    target.eventYoujiYes = null;
    target.event_group = null;
    target.eventCity = null;
    target.tvNext = null;
    target.tvPre = null;
    target.mLayoutCity = null;
    target.ivArrow = null;
  }
}
