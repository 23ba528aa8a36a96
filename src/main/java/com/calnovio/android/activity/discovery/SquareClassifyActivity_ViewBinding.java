/*
 * Binds SquareClassifyActivity's four tab views and its ViewPager from a root view, and routes
 * clicks on each tab to the activity's doClick. The tab views are also kept in fields of this
 * binding, so unbind can detach their click listeners after clearing the activity's fields. unbind
 * may run only once.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.UnderLineTextView;

public class SquareClassifyActivity_ViewBinding implements Unbinder {
  private SquareClassifyActivity target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View featuredLayoutView;
  private View commerceLayoutView;
  private View lifeLayoutView;
  private View interestLayoutView;

  @UiThread
  public SquareClassifyActivity_ViewBinding(SquareClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquareClassifyActivity_ViewBinding(final SquareClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView then checks the type, so a tab
    // that is not an UnderLineTextView fails here rather than later.
    view = Utils.findRequiredView(source, R.id.layout_classify_featured, "field 'mLayoutClassifyFeatured' and method 'doClick'");
    target.mLayoutClassifyFeatured = Utils.castView(view, R.id.layout_classify_featured, "field 'mLayoutClassifyFeatured'", UnderLineTextView.class);
    featuredLayoutView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap calls doClick once. The flag is shared across all four tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_classify_commerce, "field 'mLayoutClassifyCommerce' and method 'doClick'");
    target.mLayoutClassifyCommerce = Utils.castView(view, R.id.layout_classify_commerce, "field 'mLayoutClassifyCommerce'", UnderLineTextView.class);
    commerceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_classify_life, "field 'mLayoutClassifyLife' and method 'doClick'");
    target.mLayoutClassifyLife = Utils.castView(view, R.id.layout_classify_life, "field 'mLayoutClassifyLife'", UnderLineTextView.class);
    lifeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_classify_interest, "field 'mLayoutClassifyInterest' and method 'doClick'");
    target.mLayoutClassifyInterest = Utils.castView(view, R.id.layout_classify_interest, "field 'mLayoutClassifyInterest'", UnderLineTextView.class);
    interestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The pager has no click handler, so only its field is bound.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.square_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SquareClassifyActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutClassifyFeatured = null;
    target.mLayoutClassifyCommerce = null;
    target.mLayoutClassifyLife = null;
    target.mLayoutClassifyInterest = null;
    target.mViewPager = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds the
    // activity through the captured target.
    featuredLayoutView.setOnClickListener(null);
    featuredLayoutView = null;
    commerceLayoutView.setOnClickListener(null);
    commerceLayoutView = null;
    lifeLayoutView.setOnClickListener(null);
    lifeLayoutView = null;
    interestLayoutView.setOnClickListener(null);
    interestLayoutView = null;
  }
}
