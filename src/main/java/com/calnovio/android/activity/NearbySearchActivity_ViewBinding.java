/*
 * Looks up each view of NearbySearchActivity's screen by id, stores each in the activity's fields,
 * and wires the layout and main_layout views to clickLayout and clickMain. The constructor must
 * run after the activity's content view is set, because each lookup throws when an id is absent or
 * the view has another type. unbind reverses the work only once: it nulls the fields, detaches
 * both click listeners and throws if called again.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

/**
 * Holds the activity only between construction and unbind; a null target marks bindings already
 * cleared.
 */
public class NearbySearchActivity_ViewBinding implements Unbinder {
  private NearbySearchActivity target;

  /**
   * These views are kept so unbind can remove their click listeners after the activity's own
   * fields have been nulled.
   */
  private View layoutView;
  private View mainLayoutView;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity's hierarchy are found.
   */
  public NearbySearchActivity_ViewBinding(NearbySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearbySearchActivity_ViewBinding(final NearbySearchActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception message when the id is missing or the
    // view is not a TextView.
    target.popNearbyCancle = Utils.findRequiredViewAsType(source, R.id.pop_nearby_cancle, "field 'popNearbyCancle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.popNearbySure = Utils.findRequiredViewAsType(source, R.id.pop_nearby_sure, "field 'popNearbySure'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.popNearbyNosex = Utils.findRequiredViewAsType(source, R.id.pop_nearby_nosex, "field 'popNearbyNosex'", RadioButton.class);
    target.popNearbyMan = Utils.findRequiredViewAsType(source, R.id.pop_nearby_man, "field 'popNearbyMan'", RadioButton.class);
    target.popNearbyWoman = Utils.findRequiredViewAsType(source, R.id.pop_nearby_woman, "field 'popNearbyWoman'", RadioButton.class);
    target.popNearbySex = Utils.findRequiredViewAsType(source, R.id.pop_nearby_sex, "field 'popNearbySex'", RadioGroup.class);
    target.popNearbyCountry = Utils.findRequiredViewAsType(source, R.id.pop_nearby_country, "field 'popNearbyCountry'", TextView.class);
    target.popNearbyTime = Utils.findRequiredViewAsType(source, R.id.pop_nearby_time, "field 'popNearbyTime'", CheckBox.class);
    target.popNearbyTime15 = Utils.findRequiredViewAsType(source, R.id.pop_nearby_time_15, "field 'popNearbyTime15'", CheckBox.class);
    target.popNearbyTime3 = Utils.findRequiredViewAsType(source, R.id.pop_nearby_time_3, "field 'popNearbyTime3'", CheckBox.class);
    target.popNearbyTimeDay = Utils.findRequiredViewAsType(source, R.id.pop_nearby_time_day, "field 'popNearbyTimeDay'", CheckBox.class);
    target.popNearbyNorenzhen = Utils.findRequiredViewAsType(source, R.id.pop_nearby_norenzhen, "field 'popNearbyNorenzhen'", RadioButton.class);
    target.popNearbyRenzhenYes = Utils.findRequiredViewAsType(source, R.id.pop_nearby_renzhen_yes, "field 'popNearbyRenzhenYes'", RadioButton.class);
    target.popNearbyRenzhen = Utils.findRequiredViewAsType(source, R.id.pop_nearby_renzhen, "field 'popNearbyRenzhen'", RadioGroup.class);
    target.popNearbyBir = Utils.findRequiredViewAsType(source, R.id.pop_nearby_bir, "field 'popNearbyBir'", CheckBox.class);
    target.popNearbyBir60 = Utils.findRequiredViewAsType(source, R.id.pop_nearby_bir60, "field 'popNearbyBir60'", CheckBox.class);
    target.popNearbyBir70 = Utils.findRequiredViewAsType(source, R.id.pop_nearby_bir70, "field 'popNearbyBir70'", CheckBox.class);
    target.popNearbyBir80 = Utils.findRequiredViewAsType(source, R.id.pop_nearby_bir80, "field 'popNearbyBir80'", CheckBox.class);
    target.popNearbyBir90 = Utils.findRequiredViewAsType(source, R.id.pop_nearby_bir90, "field 'popNearbyBir90'", CheckBox.class);
    target.popNearbyBir00 = Utils.findRequiredViewAsType(source, R.id.pop_nearby_bir00, "field 'popNearbyBir00'", CheckBox.class);
    // One lookup serves both the field and the click handler: findRequiredView returns a plain
    // View, and castView checks that it is a RelativeLayout before assigning.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'clickLayout'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
    layoutView = view;
    // The debouncing listener drops a second click that lands before the posted re-enable runs, so
    // a fast double tap calls clickLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this listener keeps the activity reachable
        // until unbind removes it.
        target.clickLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_layout, "field 'mainLayout' and method 'clickMain'");
    target.mainLayout = Utils.castView(view, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMain();
      }
    });
  }

  @Override
  public void unbind() {
    NearbySearchActivity target = this.target;
    // Calling unbind twice throws here, because the first call set the field to null before
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // layout.
    target.popNearbyCancle = null;
    target.title = null;
    target.popNearbySure = null;
    target.titleLayout = null;
    target.popNearbyNosex = null;
    target.popNearbyMan = null;
    target.popNearbyWoman = null;
    target.popNearbySex = null;
    target.popNearbyCountry = null;
    target.popNearbyTime = null;
    target.popNearbyTime15 = null;
    target.popNearbyTime3 = null;
    target.popNearbyTimeDay = null;
    target.popNearbyNorenzhen = null;
    target.popNearbyRenzhenYes = null;
    target.popNearbyRenzhen = null;
    target.popNearbyBir = null;
    target.popNearbyBir60 = null;
    target.popNearbyBir70 = null;
    target.popNearbyBir80 = null;
    target.popNearbyBir90 = null;
    target.popNearbyBir00 = null;
    target.layout = null;
    target.mainLayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity; the saved
    // views are then nulled too.
    layoutView.setOnClickListener(null);
    layoutView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
