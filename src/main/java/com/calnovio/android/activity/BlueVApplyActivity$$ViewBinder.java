/*
 * Attaches the description field, pay button and photo grid of the blue-V apply screen to the
 * target activity, and clears those references on unbind. bind needs the layout already in place:
 * each lookup is required, so a layout that lacks any of the three ids fails inside bind.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class BlueVApplyActivity$$ViewBinder<T extends com.calnovio.android.activity.BlueVApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blue_im_des, "field 'blueImDes'");
    target.blueImDes = (EditText) finder.castView(view, R.id.blue_im_des, "field 'blueImDes'");
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'clickPayBtn'");
    target.payBtn = (Button) finder.castView(view, R.id.pay_btn, "field 'payBtn'");
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // does not start two uploads through clickPayBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickPayBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.another_photo_grid, "field 'mAnotherPhotoGrid'");
    target.mAnotherPhotoGrid = (GridView) finder.castView(view, R.id.another_photo_grid, "field 'mAnotherPhotoGrid'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the upload callback find out that the screen is unbound by checking
    // blueImDes for null.
    target.blueImDes = null;
    target.payBtn = null;
    target.mAnotherPhotoGrid = null;
  }
}
