/*
 * Binds the apply activity's seven views and wires four of them to its click handlers, then clears
 * those fields on unbind. bind looks up each view by id in the source, casts it into the matching
 * target field, and for the three image tiles and the pay button it attaches a listener that
 * forwards to the activity's handler. unbind must run once the views are gone so the target keeps
 * no stale references.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ApplyBlueVActivity$$ViewBinder<T extends ApplyBlueVActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is absent, so a
    // layout missing any of these ids fails at bind time rather than later through a null field.
    view = finder.findRequiredView(source, R.id.brand_logo_bg, "field 'brandLogoBg' and method 'clickIcon'");
    target.brandLogoBg = finder.castView(view, R.id.brand_logo_bg, "field 'brandLogoBg'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on a
    // tile opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.business_licence_bg, "field 'businessLicenceBg' and method 'clickIconLicence'");
    target.businessLicenceBg = finder.castView(view, R.id.business_licence_bg, "field 'businessLicenceBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIconLicence();
      }
    });
    view = finder.findRequiredView(source, R.id.code_certificate_bg, "field 'codeCertificateBg' and method 'clickIconCode'");
    target.codeCertificateBg = finder.castView(view, R.id.code_certificate_bg, "field 'codeCertificateBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIconCode();
      }
    });
    // The two text fields get no listener here, and the grid's item clicks are set by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.blue_im_des, "field 'blueImDes'");
    target.blueImDes = finder.castView(view, R.id.blue_im_des, "field 'blueImDes'");
    view = finder.findRequiredView(source, R.id.apply_blue_mes, "field 'applyBlueMes'");
    target.applyBlueMes = finder.castView(view, R.id.apply_blue_mes, "field 'applyBlueMes'");
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'clickPayBtn'");
    target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.another_photo_grid, "field 'mAnotherPhotoGrid'");
    target.mAnotherPhotoGrid = finder.castView(view, R.id.another_photo_grid, "field 'mAnotherPhotoGrid'");
  }

  @Override public void unbind(T target) {
    target.brandLogoBg = null;
    target.businessLicenceBg = null;
    target.codeCertificateBg = null;
    target.blueImDes = null;
    target.applyBlueMes = null;
    target.payBtn = null;
    target.mAnotherPhotoGrid = null;
  }
}
