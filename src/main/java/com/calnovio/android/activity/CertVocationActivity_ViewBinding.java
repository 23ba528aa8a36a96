/*
 * Binds CertVocationActivity's fields: the upload icon, the certBusname and certZhiwei EditTexts,
 * the certVocationname TextView, the layoutVocation row and the finish button. The icon, row and
 * button get debounced listeners calling clickIcon, clickVocation and clickNext. Those three views
 * are held so unbind can remove the listeners, and a second unbind throws.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class CertVocationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws.
   */
  private CertVocationActivity target;

  private View certUploadIconView;
  private View certFinishBtnView;
  private View layoutVocationView;

  public CertVocationActivity_ViewBinding(CertVocationActivity target) {
    // Searches the activity's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public CertVocationActivity_ViewBinding(final CertVocationActivity target, View source) {
    this.target = target;

    View view;
    // Uses the same id as CertSchoolActivity's icon; only the source view searched here decides
    // which view is found.
    view = Utils.findRequiredView(source, R.id.cert_upload_icon, "field 'certUploadIcon' and method 'clickIcon'");
    target.certUploadIcon = Utils.castView(view, R.id.cert_upload_icon, "field 'certUploadIcon'", NetworkImageView.class);
    certUploadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIcon();
      }
    });
    target.certBusname = Utils.findRequiredViewAsType(source, R.id.cert_busname, "field 'certBusname'", EditText.class);
    target.certZhiwei = Utils.findRequiredViewAsType(source, R.id.cert_zhiwei, "field 'certZhiwei'", EditText.class);
    // certVocationname shows the chosen value; taps go to layoutVocation below.
    target.certVocationname = Utils.findRequiredViewAsType(source, R.id.cert_vocationname, "field 'certVocationname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_vocation, "field 'layoutVocation' and method 'clickVocation'");
    target.layoutVocation = Utils.castView(view, R.id.layout_vocation, "field 'layoutVocation'", RelativeLayout.class);
    layoutVocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVocation();
      }
    });
    // The finish button calls clickNext, the same handler name the next button uses in
    // CertSchoolActivity.
    view = Utils.findRequiredView(source, R.id.cert_finish_btn, "field 'certFinishBtn' and method 'clickNext'");
    target.certFinishBtn = Utils.castView(view, R.id.cert_finish_btn, "field 'certFinishBtn'", Button.class);
    certFinishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  public void unbind() {
    CertVocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the null check above catches repeat calls.
    this.target = null;

    target.certUploadIcon = null;
    target.certBusname = null;
    target.certZhiwei = null;
    target.certVocationname = null;
    target.layoutVocation = null;
    target.certFinishBtn = null;

    // Listeners are detached through the held views, since the activity's own fields are already
    // null.
    certUploadIconView.setOnClickListener(null);
    certUploadIconView = null;
    certFinishBtnView.setOnClickListener(null);
    certFinishBtnView = null;
    layoutVocationView.setOnClickListener(null);
    layoutVocationView = null;
  }
}
