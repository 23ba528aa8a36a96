/*
 * Binds CertSchoolActivity's views and clicks: an upload icon, two name EditTexts, a next button,
 * and two clickable rows whose values show in separate TextViews. Four views get debounced
 * listeners, calling clickIcon, clickNext, clickSchool and clickWork. Those views are held so
 * unbind can detach them. unbind nulls all eight activity fields and throws on a second call.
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

public class CertSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this.
   */
  private CertSchoolActivity target;

  private View certNextBtnView;
  private View certUploadIconView;
  private View layoutSchoolView;
  private View layoutWorkView;

  public CertSchoolActivity_ViewBinding(CertSchoolActivity target) {
    // Lookups start at the decor view, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CertSchoolActivity_ViewBinding(final CertSchoolActivity target, View source) {
    this.target = target;

    View view;
    // If cert_upload_icon is missing or is not a NetworkImageView, binding stops with an exception
    // naming certUploadIcon and clickIcon.
    view = Utils.findRequiredView(source, R.id.cert_upload_icon, "field 'certUploadIcon' and method 'clickIcon'");
    target.certUploadIcon = Utils.castView(view, R.id.cert_upload_icon, "field 'certUploadIcon'", NetworkImageView.class);
    certUploadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIcon();
      }
    });
    target.certChinestname = Utils.findRequiredViewAsType(source, R.id.cert_chinestname, "field 'certChinestname'", EditText.class);
    target.certEngishname = Utils.findRequiredViewAsType(source, R.id.cert_engishname, "field 'certEngishname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cert_next_btn, "field 'certNextBtn' and method 'clickNext'");
    target.certNextBtn = Utils.castView(view, R.id.cert_next_btn, "field 'certNextBtn'", Button.class);
    certNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    // certSchool only displays the value; the click that changes it is on layoutSchool, bound
    // next.
    target.certSchool = Utils.findRequiredViewAsType(source, R.id.cert_school, "field 'certSchool'", TextView.class);
    // The row, not the TextView, is clickable, and castView requires it to be a RelativeLayout in
    // the layout.
    view = Utils.findRequiredView(source, R.id.layout_school, "field 'layoutSchool' and method 'clickSchool'");
    target.layoutSchool = Utils.castView(view, R.id.layout_school, "field 'layoutSchool'", RelativeLayout.class);
    layoutSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSchool();
      }
    });
    // certWork pairs with layoutWork the same way certSchool pairs with layoutSchool.
    target.certWork = Utils.findRequiredViewAsType(source, R.id.cert_work, "field 'certWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_work, "field 'layoutWork' and method 'clickWork'");
    target.layoutWork = Utils.castView(view, R.id.layout_work, "field 'layoutWork'", RelativeLayout.class);
    layoutWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWork();
      }
    });
  }

  @Override
  public void unbind() {
    CertSchoolActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certUploadIcon = null;
    target.certChinestname = null;
    target.certEngishname = null;
    target.certNextBtn = null;
    target.certSchool = null;
    target.layoutSchool = null;
    target.certWork = null;
    target.layoutWork = null;

    // Each held view drops its listener, so taps after unbind no longer reach the released
    // activity.
    certNextBtnView.setOnClickListener(null);
    certNextBtnView = null;
    certUploadIconView.setOnClickListener(null);
    certUploadIconView = null;
    layoutSchoolView.setOnClickListener(null);
    layoutSchoolView = null;
    layoutWorkView.setOnClickListener(null);
    layoutWorkView = null;
  }
}
