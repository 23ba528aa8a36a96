/*
 * Binds a PublicUserFragment's refresh layout, three MyGridView grids, three TextView labels and a
 * LinearLayout. Each label calls its own fragment method: moreSchoolUser, moreVocationUser or
 * moreHornUser. The labels are both stored on the fragment and kept by the binding, so unbind can
 * clear the fragment fields first and still reach the views to drop their listeners.
 */
package com.calnovio.android.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;

public class PublicUserFragment_ViewBinding implements Unbinder {
  private PublicUserFragment target;

  private View publicSchoolMoreView;
  private View publicVocationMoreView;
  private View publicHornMoreView;

  public PublicUserFragment_ViewBinding(final PublicUserFragment target, View source) {
    this.target = target;

    View view;
    // No refresh listener is set on it here; the layout is only stored.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.publicGridScrool = Utils.findRequiredViewAsType(source, R.id.public_grid_scrool, "field 'publicGridScrool'", MyGridView.class);
    target.publicGridVocation = Utils.findRequiredViewAsType(source, R.id.public_grid_vocation, "field 'publicGridVocation'", MyGridView.class);
    target.publicGridHorn = Utils.findRequiredViewAsType(source, R.id.public_grid_horn, "field 'publicGridHorn'", MyGridView.class);
    // Each label is fetched once and used for both the field and the listener. The quoted text
    // names both, so a missing id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.public_school_more, "field 'publicSchoolMore' and method 'moreSchoolUser'");
    target.publicSchoolMore = Utils.castView(view, R.id.public_school_more, "field 'publicSchoolMore'", TextView.class);
    publicSchoolMoreView = view;
    // The three listeners share the library's debounce state, so taps on two labels before the
    // main thread runs its reset call only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreSchoolUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.public_vocation_more, "field 'publicVocationMore' and method 'moreVocationUser'");
    target.publicVocationMore = Utils.castView(view, R.id.public_vocation_more, "field 'publicVocationMore'", TextView.class);
    publicVocationMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreVocationUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.public_horn_more, "field 'publicHornMore' and method 'moreHornUser'");
    target.publicHornMore = Utils.castView(view, R.id.public_horn_more, "field 'publicHornMore'", TextView.class);
    publicHornMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreHornUser();
      }
    });
    // publicLayout is looked up after the labels, so a missing id here throws after the three
    // listeners are already attached.
    target.publicLayout = Utils.findRequiredViewAsType(source, R.id.public_layout, "field 'publicLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PublicUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind throws at the check above.
    this.target = null;

    target.refresh = null;
    target.publicGridScrool = null;
    target.publicGridVocation = null;
    target.publicGridHorn = null;
    target.publicSchoolMore = null;
    target.publicVocationMore = null;
    target.publicHornMore = null;
    target.publicLayout = null;

    // Detaching each listener drops the views' hold on the fragment captured in it.
    publicSchoolMoreView.setOnClickListener(null);
    publicSchoolMoreView = null;
    publicVocationMoreView.setOnClickListener(null);
    publicVocationMoreView = null;
    publicHornMoreView.setOnClickListener(null);
    publicHornMoreView = null;
  }
}
