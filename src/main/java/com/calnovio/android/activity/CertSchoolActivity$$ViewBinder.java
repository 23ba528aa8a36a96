/*
 * Wires the school-certification screen's views to CertSchoolActivity. bind looks up each required
 * view by id in source, casts it into the matching field of target, and gives four of the views a
 * debouncing click listener that calls back into the activity. unbind clears the same eight
 * fields. bind must run before the activity reads any of these fields, and after unbind they are
 * null again.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class CertSchoolActivity$$ViewBinder<T extends CertSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.cert_upload_icon, "field 'certUploadIcon' and method 'clickIcon'");
    target.certUploadIcon = finder.castView(view, R.id.cert_upload_icon, "field 'certUploadIcon'");
    // The listener captures the final target, so the click calls clickIcon on the activity
    // instance that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.cert_chinestname, "field 'certChinestname'");
    target.certChinestname = finder.castView(view, R.id.cert_chinestname, "field 'certChinestname'");
    view = finder.findRequiredView(source, R.id.cert_engishname, "field 'certEngishname'");
    target.certEngishname = finder.castView(view, R.id.cert_engishname, "field 'certEngishname'");
    view = finder.findRequiredView(source, R.id.cert_next_btn, "field 'certNextBtn' and method 'clickNext'");
    target.certNextBtn = finder.castView(view, R.id.cert_next_btn, "field 'certNextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.cert_school, "field 'certSchool'");
    target.certSchool = finder.castView(view, R.id.cert_school, "field 'certSchool'");
    view = finder.findRequiredView(source, R.id.cert_work, "field 'certWork'");
    target.certWork = finder.castView(view, R.id.cert_work, "field 'certWork'");
    view = finder.findRequiredView(source, R.id.layout_school, "field 'layoutSchool' and method 'clickSchool'");
    target.layoutSchool = finder.castView(view, R.id.layout_school, "field 'layoutSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickSchool();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_work, "field 'layoutWork' and method 'clickWork'");
    target.layoutWork = finder.castView(view, R.id.layout_work, "field 'layoutWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickWork();
      }
    });
  }

  /**
   * Nulls exactly the eight fields bind assigned. It does not remove the click listeners bind
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.certUploadIcon = null;
    target.certChinestname = null;
    target.certEngishname = null;
    target.certNextBtn = null;
    target.certSchool = null;
    target.certWork = null;
    target.layoutSchool = null;
    target.layoutWork = null;
  }
}
