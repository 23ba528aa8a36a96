/*
 * Binds the place, people limit and price inputs, a RadioGroup, one RadioButton and the city label
 * of a PostEventStepThreeFragment. Two views that the fragment never stores become click targets
 * for selectCity and selectAddress. Only the binding holds those two views, which is how unbind
 * can still reach them to remove the listeners.
 */
package com.calnovio.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PostEventStepThreeFragment_ViewBinding implements Unbinder {
  private PostEventStepThreeFragment target;

  private View layoutCityView;
  private View ivArrowView;

  public PostEventStepThreeFragment_ViewBinding(final PostEventStepThreeFragment target, View source) {
    this.target = target;

    View view;
    target.mEtPlace = Utils.findRequiredViewAsType(source, R.id.event_place, "field 'mEtPlace'", EditText.class);
    target.eventMaxpeople = Utils.findRequiredViewAsType(source, R.id.event_maxpeople, "field 'eventMaxpeople'", EditText.class);
    target.eventPrice = Utils.findRequiredViewAsType(source, R.id.event_price, "field 'eventPrice'", EditText.class);
    target.eventYoujiYes = Utils.findRequiredViewAsType(source, R.id.event_youji_yes, "field 'eventYoujiYes'", RadioButton.class);
    // The RadioGroup under id event_youji goes into the field event_group, separate from the
    // eventYoujiYes button.
    target.event_group = Utils.findRequiredViewAsType(source, R.id.event_youji, "field 'event_group'", RadioGroup.class);
    target.eventCity = Utils.findRequiredViewAsType(source, R.id.event_city, "field 'eventCity'", TextView.class);
    // The quoted text names only the method, so a missing layout_city id reports that selectCity
    // could not be bound.
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'selectCity'");
    layoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'selectAddress'");
    ivArrowView = view;
    // Both listeners use the library's shared debounce state, so a tap on the second view right
    // after the first, before the main-thread reset, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
  }

  @Override
  public void unbind() {
    PostEventStepThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPlace = null;
    target.eventMaxpeople = null;
    target.eventPrice = null;
    target.eventYoujiYes = null;
    target.event_group = null;
    target.eventCity = null;

    // Only these two views carry listeners, so they are the only ones reset here.
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
  }
}
