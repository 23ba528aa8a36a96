/*
 * Binds YellowVApplyActivity's three annotated views to its fields by id and routes pay button
 * clicks to clickPayBtn. bind fills the fields when the activity binds, and unbind clears them
 * again.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class YellowVApplyActivity$$ViewBinder<T extends YellowVApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the given description when an id is absent, so all three ids
    // must exist in the bound layout.
    View desView = (View) finder.findRequiredView(source, R.id.yellow_im_des, "field 'yellowImDes'");
    target.yellowImDes = (EditText) finder.castView(desView, R.id.yellow_im_des, "field 'yellowImDes'");
    View payView = (View) finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'clickPayBtn'");
    target.payBtn = (Button) finder.castView(payView, R.id.pay_btn, "field 'payBtn'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls clickPayBtn once.
    payView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.clickPayBtn();
      }
    });
    View gridView = (View) finder.findRequiredView(source, R.id.another_yellow_grid, "field 'mAnotherPhotoGrid'");
    target.mAnotherPhotoGrid = (GridView) finder.castView(gridView, R.id.another_yellow_grid,
        "field 'mAnotherPhotoGrid'");
  }

  @Override
  public void unbind(T target)
  {
    // Clearing the fields lets the upload callback's yellowImDes null check detect an activity
    // that has already been unbound.
    target.yellowImDes = null;
    target.payBtn = null;
    target.mAnotherPhotoGrid = null;
  }
}
