/*
 * Finds each view the event search screen needs under a root view and stores it in a field of the
 * EventSearchActivity target. Thirteen of those views also get click listeners that call a
 * matching click method on the target. The constructor must run after the activity's content view
 * is set, since every lookup is required and a missing view stops binding. Each clickable view is
 * also kept in a field of this class, so unbind can later clear the target's fields and then
 * detach every listener it attached.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class EventSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null here marks the bindings as already cleared.
   */
  private EventSearchActivity target;

  /**
   * This and the twelve fields below each keep one view that got a click listener, so unbind can
   * remove that listener even after the target's own fields are nulled.
   */
  private View view2131297548;

  private View view2131297557;

  private View view2131297550;

  private View view2131297549;

  private View view2131297556;

  private View view2131297567;

  private View view2131297547;

  private View view2131297551;

  private View view2131297554;

  private View view2131297552;

  private View view2131297555;

  private View view2131297553;

  private View view2131297412;

  /**
   * Uses the window's decor view as the root, so every id below must be present somewhere in the
   * activity's inflated layout.
   */
  public EventSearchActivity_ViewBinding(EventSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and the first missing or wrongly typed view throws, leaving the
   * target only partly bound; the description strings name the field and method so that error
   * points at the failing binding.
   */
  public EventSearchActivity_ViewBinding(final EventSearchActivity target, View source) {
    this.target = target;

    View view;
    // The inline assignment keeps the untyped view in the local so the same view can be stored
    // below and given a listener, while the cast copy goes into the target field.
    target.popEventCancle = Utils.castView(view = Utils.findRequiredView(source, R.id.pop_event_cancle, "field 'popEventCancle' and method 'clickCancle'"), R.id.pop_event_cancle, "field 'popEventCancle'", TextView.class);
    view2131297548 = view;
    // A debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a fast double tap calls clickCancle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancle();
      }
    });
    // Combines the required lookup and the type check in one call for views that need no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.popEventSure = Utils.castView(view = Utils.findRequiredView(source, R.id.pop_event_sure, "field 'popEventSure' and method 'clickSure'"), R.id.pop_event_sure, "field 'popEventSure'", TextView.class);
    view2131297557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSure();
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    // The nine type checkboxes get no listeners here; their checked state is left for the target
    // to read.
    target.popEventType1 = Utils.findRequiredViewAsType(source, R.id.pop_event_type_1, "field 'popEventType1'", CheckBox.class);
    target.popEventType2 = Utils.findRequiredViewAsType(source, R.id.pop_event_type_2, "field 'popEventType2'", CheckBox.class);
    target.popEventType3 = Utils.findRequiredViewAsType(source, R.id.pop_event_type_3, "field 'popEventType3'", CheckBox.class);
    target.popEventType4 = Utils.findRequiredViewAsType(source, R.id.pop_event_type_4, "field 'popEventType4'", CheckBox.class);
    target.popEventType5 = Utils.findRequiredViewAsType(source, R.id.pop_event_type_5, "field 'popEventType5'", CheckBox.class);
    target.popEventType6 = Utils.findRequiredViewAsType(source, R.id.pop_event_type_6, "field 'popEventType6'", CheckBox.class);
    target.popEventType7 = Utils.findRequiredViewAsType(source, R.id.pop_event_type_7, "field 'popEventType7'", CheckBox.class);
    target.popEventType8 = Utils.findRequiredViewAsType(source, R.id.pop_event_type_8, "field 'popEventType8'", CheckBox.class);
    target.popEventType9 = Utils.findRequiredViewAsType(source, R.id.pop_event_type_9, "field 'popEventType9'", CheckBox.class);
    // Same pattern as above: bind the field, keep the view, and forward clicks to the target, here
    // to clickPro.
    target.popEventCountry = Utils.castView(view = Utils.findRequiredView(source, R.id.pop_event_country, "field 'popEventCountry' and method 'clickPro'"), R.id.pop_event_country, "field 'popEventCountry'", TextView.class);
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPro();
      }
    });
    target.popEventCity = Utils.castView(view = Utils.findRequiredView(source, R.id.pop_event_city, "field 'popEventCity' and method 'clickCity'"), R.id.pop_event_city, "field 'popEventCity'", TextView.class);
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCity();
      }
    });
    target.popEventPlace = Utils.castView(view = Utils.findRequiredView(source, R.id.pop_event_place, "field 'popEventPlace' and method 'clickPlace'"), R.id.pop_event_place, "field 'popEventPlace'", TextView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPlace();
      }
    });
    target.popEventYear = Utils.castView(view = Utils.findRequiredView(source, R.id.pop_event_year, "field 'popEventYear' and method 'clickYear'"), R.id.pop_event_year, "field 'popEventYear'", TextView.class);
    view2131297567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickYear();
      }
    });
    target.popEventBegin = Utils.castView(view = Utils.findRequiredView(source, R.id.pop_event_begin, "field 'popEventBegin' and method 'clickBegin'"), R.id.pop_event_begin, "field 'popEventBegin'", TextView.class);
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBegin();
      }
    });
    target.popEventEnd = Utils.castView(view = Utils.findRequiredView(source, R.id.pop_event_end, "field 'popEventEnd' and method 'clickEnd'"), R.id.pop_event_end, "field 'popEventEnd'", TextView.class);
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEnd();
      }
    });
    target.popEventMinpeople = Utils.castView(view = Utils.findRequiredView(source, R.id.pop_event_minpeople, "field 'popEventMinpeople' and method 'clickMinPeople'"), R.id.pop_event_minpeople, "field 'popEventMinpeople'", TextView.class);
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMinPeople();
      }
    });
    target.popEventMaxpeople = Utils.castView(view = Utils.findRequiredView(source, R.id.pop_event_maxpeople, "field 'popEventMaxpeople' and method 'clickMaxPeople'"), R.id.pop_event_maxpeople, "field 'popEventMaxpeople'", TextView.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMaxPeople();
      }
    });
    target.popEventMinprice = Utils.castView(view = Utils.findRequiredView(source, R.id.pop_event_minprice, "field 'popEventMinprice' and method 'clickMinprice'"), R.id.pop_event_minprice, "field 'popEventMinprice'", TextView.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMinprice();
      }
    });
    target.popEventMaxprice = Utils.castView(view = Utils.findRequiredView(source, R.id.pop_event_maxprice, "field 'popEventMaxprice' and method 'clickMaxprice'"), R.id.pop_event_maxprice, "field 'popEventMaxprice'", TextView.class);
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMaxprice();
      }
    });
    // The main layout is clickable too, so a tap on it that no child consumes reaches clickMain.
    target.mainLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.main_layout, "field 'mainLayout' and method 'clickMain'"), R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMain();
      }
    });
    // The final field is bound without a listener, so it has no matching field in this class.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so this.target can be nulled before the fields are
    // cleared and a second unbind call fails fast.
    EventSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views once it is
    // unbound.
    target.popEventCancle = null;
    target.title = null;
    target.popEventSure = null;
    target.titleLayout = null;
    target.popEventType1 = null;
    target.popEventType2 = null;
    target.popEventType3 = null;
    target.popEventType4 = null;
    target.popEventType5 = null;
    target.popEventType6 = null;
    target.popEventType7 = null;
    target.popEventType8 = null;
    target.popEventType9 = null;
    target.popEventCountry = null;
    target.popEventCity = null;
    target.popEventPlace = null;
    target.popEventYear = null;
    target.popEventBegin = null;
    target.popEventEnd = null;
    target.popEventMinpeople = null;
    target.popEventMaxpeople = null;
    target.popEventMinprice = null;
    target.popEventMaxprice = null;
    target.mainLayout = null;
    target.layout = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the target; each field is then nulled so this object no longer holds the view
    // either.
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297567.setOnClickListener(null);
    view2131297567 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
  }
}
