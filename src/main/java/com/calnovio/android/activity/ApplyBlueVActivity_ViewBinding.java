/*
 * Binds ApplyBlueVActivity's views. Each id is looked up under the source view, cast to its field
 * type and stored on the activity. The three image areas and the pay button get debounced
 * listeners that call clickIcon, clickIconLicence, clickIconCode and clickPayBtn. Those clickable
 * views are also kept here so unbind can detach them. All binding happens in the constructor;
 * unbind nulls every field and listener and can succeed only once.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ApplyBlueVActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ApplyBlueVActivity target;

  /**
   * Views that carry listeners, kept so unbind can still remove the listeners after the activity's
   * fields are nulled.
   */
  private View payBtnView;
  private View brandLogoBgView;
  private View businessLicenceBgView;
  private View codeCertificateBgView;

  /**
   * Looks up views under the window's decor view, so the content view must be set first or the
   * required lookups throw.
   */
  public ApplyBlueVActivity_ViewBinding(ApplyBlueVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyBlueVActivity_ViewBinding(final ApplyBlueVActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing,
    // and castView throws when the view is not a NetworkImageView.
    view = Utils.findRequiredView(source, R.id.brand_logo_bg, "field 'brandLogoBg' and method 'clickIcon'");
    target.brandLogoBg = Utils.castView(view, R.id.brand_logo_bg, "field 'brandLogoBg'", NetworkImageView.class);
    brandLogoBgView = view;
    // A quick double tap reaches clickIcon only once, because the debouncing listener ignores
    // clicks until its re-enable step runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.business_licence_bg, "field 'businessLicenceBg' and method 'clickIconLicence'");
    target.businessLicenceBg = Utils.castView(view, R.id.business_licence_bg, "field 'businessLicenceBg'", NetworkImageView.class);
    businessLicenceBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIconLicence();
      }
    });
    view = Utils.findRequiredView(source, R.id.code_certificate_bg, "field 'codeCertificateBg' and method 'clickIconCode'");
    target.codeCertificateBg = Utils.castView(view, R.id.code_certificate_bg, "field 'codeCertificateBg'", NetworkImageView.class);
    codeCertificateBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIconCode();
      }
    });
    target.blueImDes = Utils.findRequiredViewAsType(source, R.id.blue_im_des, "field 'blueImDes'", EditText.class);
    target.applyBlueMes = Utils.findRequiredViewAsType(source, R.id.apply_blue_mes, "field 'applyBlueMes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'clickPayBtn'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayBtn();
      }
    });
    target.mAnotherPhotoGrid = Utils.findRequiredViewAsType(source, R.id.another_photo_grid, "field 'mAnotherPhotoGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    ApplyBlueVActivity target = this.target;
    // A second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandLogoBg = null;
    target.businessLicenceBg = null;
    target.codeCertificateBg = null;
    target.blueImDes = null;
    target.applyBlueMes = null;
    target.payBtn = null;
    target.mAnotherPhotoGrid = null;

    payBtnView.setOnClickListener(null);
    payBtnView = null;
    brandLogoBgView.setOnClickListener(null);
    brandLogoBgView = null;
    businessLicenceBgView.setOnClickListener(null);
    businessLicenceBgView = null;
    codeCertificateBgView.setOnClickListener(null);
    codeCertificateBgView = null;
  }
}
