/*
 * Finds the eight views of the public-user screen in the source and casts each into the matching
 * field of the target fragment. It also wires the three "more" text views so that a click calls
 * moreSchoolUser, moreVocationUser or moreHornUser on the target. Every lookup goes through
 * findRequiredView, so a layout missing any of these ids fails at bind time with the quoted field
 * description. unbind nulls all eight fields.
 */
package com.calnovio.android.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;

public class PublicUserFragment$$ViewBinder<T extends com.calnovio.android.fragment.PublicUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    view = (View) finder.findRequiredView(source, R.id.public_grid_scrool, "field 'publicGridScrool'");
    target.publicGridScrool = (MyGridView) finder.castView(view, R.id.public_grid_scrool, "field 'publicGridScrool'");
    view = (View) finder.findRequiredView(source, R.id.public_grid_vocation, "field 'publicGridVocation'");
    target.publicGridVocation = (MyGridView) finder.castView(view, R.id.public_grid_vocation, "field 'publicGridVocation'");
    view = (View) finder.findRequiredView(source, R.id.public_grid_horn, "field 'publicGridHorn'");
    target.publicGridHorn = (MyGridView) finder.castView(view, R.id.public_grid_horn, "field 'publicGridHorn'");
    // The description names both the field and the click method, so a missing view reports both
    // uses of this id.
    view = (View) finder.findRequiredView(source, R.id.public_school_more, "field 'publicSchoolMore' and method 'moreSchoolUser'");
    target.publicSchoolMore = (TextView) finder.castView(view, R.id.public_school_more, "field 'publicSchoolMore'");
    // The listener keeps the final target, so each click calls back into the fragment that was
    // bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.moreSchoolUser();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.public_vocation_more, "field 'publicVocationMore' and method 'moreVocationUser'");
    // Same pattern as the school link: cast into the field, then route clicks to moreVocationUser.
    target.publicVocationMore = (TextView) finder.castView(view, R.id.public_vocation_more, "field 'publicVocationMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.moreVocationUser();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.public_horn_more, "field 'publicHornMore' and method 'moreHornUser'");
    // Same pattern again, with clicks routed to moreHornUser.
    target.publicHornMore = (TextView) finder.castView(view, R.id.public_horn_more, "field 'publicHornMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.moreHornUser();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.public_layout, "field 'publicLayout'");
    target.publicLayout = (LinearLayout) finder.castView(view, R.id.public_layout, "field 'publicLayout'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.refresh = null;
    target.publicGridScrool = null;
    target.publicGridVocation = null;
    target.publicGridHorn = null;
    target.publicSchoolMore = null;
    target.publicVocationMore = null;
    target.publicHornMore = null;
    target.publicLayout = null;
  }
}
