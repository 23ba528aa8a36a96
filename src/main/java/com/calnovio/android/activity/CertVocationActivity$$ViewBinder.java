/*
 * Connects the vocation-certification screen's views to CertVocationActivity. bind finds each
 * required view by id and casts it into the target's field. It gives the upload icon, the finish
 * button and the vocation row debouncing click listeners that call clickIcon, clickNext and
 * clickVocation. unbind nulls the six fields bind set, so the fields are only usable between the
 * two calls.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class CertVocationActivity$$ViewBinder<T extends CertVocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cert_upload_icon, "field 'certUploadIcon' and method 'clickIcon'");
    target.certUploadIcon = finder.castView(view, R.id.cert_upload_icon, "field 'certUploadIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.cert_busname, "field 'certBusname'");
    target.certBusname = finder.castView(view, R.id.cert_busname, "field 'certBusname'");
    view = finder.findRequiredView(source, R.id.cert_zhiwei, "field 'certZhiwei'");
    target.certZhiwei = finder.castView(view, R.id.cert_zhiwei, "field 'certZhiwei'");
    view = finder.findRequiredView(source, R.id.cert_vocationname, "field 'certVocationname'");
    target.certVocationname = finder.castView(view, R.id.cert_vocationname, "field 'certVocationname'");
    // The finish button calls the activity's clickNext method. The listener here and the
    // activity's @OnClick both refer to that method name.
    view = finder.findRequiredView(source, R.id.cert_finish_btn, "field 'certFinishBtn' and method 'clickNext'");
    target.certFinishBtn = finder.castView(view, R.id.cert_finish_btn, "field 'certFinishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_vocation, "field 'layoutVocation' and method 'clickVocation'");
    target.layoutVocation = finder.castView(view, R.id.layout_vocation, "field 'layoutVocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickVocation();
      }
    });
  }

  /**
   * Only drops the references held in the activity. It does not detach the click listeners bind
   * attached.
   */
  @Override public void unbind(T target) {
    target.certUploadIcon = null;
    target.certBusname = null;
    target.certZhiwei = null;
    target.certVocationname = null;
    target.certFinishBtn = null;
    target.layoutVocation = null;
  }
}
