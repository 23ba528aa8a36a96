/*
 * Attaches the activity's layout views to its fields and wires two click handlers, then detaches
 * them again. bind resolves each view ID from the source through the Finder, casts it to the
 * field's declared type and stores it on the target. The layout and main_layout views also get
 * click listeners that call back into the target. unbind clears the same fields, so bind must run
 * before any field is read, and any view added to one method needs a matching line in the other.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

/**
 * Bound to NearbySearchActivity or a subclass through T, and placed in the same package, so the
 * generated assignments can reach the activity's package-private fields.
 */
public class NearbySearchActivity$$ViewBinder<T extends com.calnovio.android.activity.NearbySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each result is consumed by the cast, and
    // for two views by setOnClickListener, before it is overwritten.
    View view;
    // findRequiredView fails when the ID is absent from the source, and the quoted text names the
    // field in that error, so a layout missing any of these IDs stops binding at the first missing
    // one and leaves later fields unset.
    view = finder.findRequiredView(source, R.id.pop_nearby_cancle, "field 'popNearbyCancle'");
    target.popNearbyCancle = finder.castView(view, R.id.pop_nearby_cancle, "field 'popNearbyCancle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pop_nearby_sure, "field 'popNearbySure'");
    target.popNearbySure = finder.castView(view, R.id.pop_nearby_sure, "field 'popNearbySure'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.pop_nearby_nosex, "field 'popNearbyNosex'");
    target.popNearbyNosex = finder.castView(view, R.id.pop_nearby_nosex, "field 'popNearbyNosex'");
    view = finder.findRequiredView(source, R.id.pop_nearby_man, "field 'popNearbyMan'");
    target.popNearbyMan = finder.castView(view, R.id.pop_nearby_man, "field 'popNearbyMan'");
    view = finder.findRequiredView(source, R.id.pop_nearby_woman, "field 'popNearbyWoman'");
    target.popNearbyWoman = finder.castView(view, R.id.pop_nearby_woman, "field 'popNearbyWoman'");
    view = finder.findRequiredView(source, R.id.pop_nearby_sex, "field 'popNearbySex'");
    target.popNearbySex = finder.castView(view, R.id.pop_nearby_sex, "field 'popNearbySex'");
    view = finder.findRequiredView(source, R.id.pop_nearby_country, "field 'popNearbyCountry'");
    target.popNearbyCountry = finder.castView(view, R.id.pop_nearby_country, "field 'popNearbyCountry'");
    view = finder.findRequiredView(source, R.id.pop_nearby_time, "field 'popNearbyTime'");
    target.popNearbyTime = finder.castView(view, R.id.pop_nearby_time, "field 'popNearbyTime'");
    view = finder.findRequiredView(source, R.id.pop_nearby_time_15, "field 'popNearbyTime15'");
    target.popNearbyTime15 = finder.castView(view, R.id.pop_nearby_time_15, "field 'popNearbyTime15'");
    view = finder.findRequiredView(source, R.id.pop_nearby_time_3, "field 'popNearbyTime3'");
    target.popNearbyTime3 = finder.castView(view, R.id.pop_nearby_time_3, "field 'popNearbyTime3'");
    view = finder.findRequiredView(source, R.id.pop_nearby_time_day, "field 'popNearbyTimeDay'");
    target.popNearbyTimeDay = finder.castView(view, R.id.pop_nearby_time_day, "field 'popNearbyTimeDay'");
    view = finder.findRequiredView(source, R.id.pop_nearby_norenzhen, "field 'popNearbyNorenzhen'");
    target.popNearbyNorenzhen = finder.castView(view, R.id.pop_nearby_norenzhen, "field 'popNearbyNorenzhen'");
    view = finder.findRequiredView(source, R.id.pop_nearby_renzhen_yes, "field 'popNearbyRenzhenYes'");
    target.popNearbyRenzhenYes = finder.castView(view, R.id.pop_nearby_renzhen_yes, "field 'popNearbyRenzhenYes'");
    view = finder.findRequiredView(source, R.id.pop_nearby_renzhen, "field 'popNearbyRenzhen'");
    target.popNearbyRenzhen = finder.castView(view, R.id.pop_nearby_renzhen, "field 'popNearbyRenzhen'");
    view = finder.findRequiredView(source, R.id.pop_nearby_bir, "field 'popNearbyBir'");
    target.popNearbyBir = finder.castView(view, R.id.pop_nearby_bir, "field 'popNearbyBir'");
    view = finder.findRequiredView(source, R.id.pop_nearby_bir60, "field 'popNearbyBir60'");
    target.popNearbyBir60 = finder.castView(view, R.id.pop_nearby_bir60, "field 'popNearbyBir60'");
    view = finder.findRequiredView(source, R.id.pop_nearby_bir70, "field 'popNearbyBir70'");
    target.popNearbyBir70 = finder.castView(view, R.id.pop_nearby_bir70, "field 'popNearbyBir70'");
    view = finder.findRequiredView(source, R.id.pop_nearby_bir80, "field 'popNearbyBir80'");
    target.popNearbyBir80 = finder.castView(view, R.id.pop_nearby_bir80, "field 'popNearbyBir80'");
    view = finder.findRequiredView(source, R.id.pop_nearby_bir90, "field 'popNearbyBir90'");
    target.popNearbyBir90 = finder.castView(view, R.id.pop_nearby_bir90, "field 'popNearbyBir90'");
    view = finder.findRequiredView(source, R.id.pop_nearby_bir00, "field 'popNearbyBir00'");
    target.popNearbyBir00 = finder.castView(view, R.id.pop_nearby_bir00, "field 'popNearbyBir00'");
    // The description names both the field and the clickLayout method because this single lookup
    // serves both; the view that gets the listener is the same object just stored in
    // target.layout.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout' and method 'clickLayout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // clickLayout once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          // target is captured as a final parameter, so the listener always calls back into the
          // activity that was bound.
          target.clickLayout();
        }
      });
    // Tapping main_layout runs clickMain, which finishes the activity.
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout' and method 'clickMain'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.clickMain();
        }
      });
  }

  /**
   * Clears each field that bind set, so the activity no longer holds its views; the fields must
   * not be read after this.
   */
  @Override
  public void unbind(T target) {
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
  }
}
