/*
 * Connects BandThirdActivity's annotated fields and click methods to views found in the source.
 * The two inputs and the next button are looked up and cast by id, and the next button and the
 * forget link get debounced listeners that call clickBtn and clickForget. unbind clears the three
 * fields.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class BandThirdActivity$$ViewBinder<T extends BandThirdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.band_edit_mobile, "field 'mBandEditMobile'");
    target.mBandEditMobile = finder.castView(view, R.id.band_edit_mobile, "field 'mBandEditMobile'");
    view = finder.findRequiredView(source, R.id.band_edit_password, "field 'mBandEditPassword'");
    target.mBandEditPassword = finder.castView(view, R.id.band_edit_password, "field 'mBandEditPassword'");
    // The same view serves as both field and click target, so the listener is attached after the
    // cast.
    view = finder.findRequiredView(source, R.id.band_btn_next, "field 'mBandBtnNext' and method 'clickBtn'");
    target.mBandBtnNext = finder.castView(view, R.id.band_btn_next, "field 'mBandBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_psw, "method 'clickForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickForget();
      }
    });
  }

  /**
   * The forget link has no field, so only three references are cleared.
   */
  @Override public void unbind(T target) {
    target.mBandEditMobile = null;
    target.mBandEditPassword = null;
    target.mBandBtnNext = null;
  }
}
