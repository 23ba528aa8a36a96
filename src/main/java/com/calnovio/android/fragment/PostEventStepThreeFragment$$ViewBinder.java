/*
 * Wires the views of PostEventStepThreeFragment's layout into the fragment. bind looks up each id
 * in source, casts the view into the matching field, and adds click listeners on layout_city and
 * iv_arrow that call the fragment's selectCity and selectAddress. unbind sets the same six fields
 * back to null, and the fragment's getters check for null before reading them. bind must run once
 * the view hierarchy exists and before any getter or checkInfo is used.
 */
package com.calnovio.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class PostEventStepThreeFragment$$ViewBinder<T extends PostEventStepThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two calls: findRequiredView locates the view by id, with the quoted text
    // naming the field that needs it, and castView turns it into the field's declared type.
    view = finder.findRequiredView(source, R.id.event_place, "field 'mEtPlace'");
    target.mEtPlace = finder.castView(view, R.id.event_place, "field 'mEtPlace'");
    view = finder.findRequiredView(source, R.id.event_maxpeople, "field 'eventMaxpeople'");
    target.eventMaxpeople = finder.castView(view, R.id.event_maxpeople, "field 'eventMaxpeople'");
    view = finder.findRequiredView(source, R.id.event_price, "field 'eventPrice'");
    target.eventPrice = finder.castView(view, R.id.event_price, "field 'eventPrice'");
    view = finder.findRequiredView(source, R.id.event_youji_yes, "field 'eventYoujiYes'");
    target.eventYoujiYes = finder.castView(view, R.id.event_youji_yes, "field 'eventYoujiYes'");
    view = finder.findRequiredView(source, R.id.event_youji, "field 'event_group'");
    target.event_group = finder.castView(view, R.id.event_youji, "field 'event_group'");
    view = finder.findRequiredView(source, R.id.event_city, "field 'eventCity'");
    target.eventCity = finder.castView(view, R.id.event_city, "field 'eventCity'");
    view = finder.findRequiredView(source, R.id.layout_city, "method 'selectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectCity();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_arrow, "method 'selectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAddress();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtPlace = null;
    target.eventMaxpeople = null;
    target.eventPrice = null;
    target.eventYoujiYes = null;
    target.event_group = null;
    target.eventCity = null;
  }
}
