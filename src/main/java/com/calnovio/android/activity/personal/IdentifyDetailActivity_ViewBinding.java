/*
 * Binds IdentifyDetailActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument one searches any
 * given root, looking up each field by id and casting it to its declared type. unbind nulls every
 * field and the stored target, so a second call throws.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class IdentifyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private IdentifyDetailActivity target;

  public IdentifyDetailActivity_ViewBinding(IdentifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentifyDetailActivity_ViewBinding(IdentifyDetailActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view is missing or has
    // the wrong type.
    target.headerDetail = Utils.findRequiredViewAsType(source, R.id.header_detail, "field 'headerDetail'", NetworkImageView.class);
    target.userHeadDetail = Utils.findRequiredViewAsType(source, R.id.user_head_detail, "field 'userHeadDetail'", NetworkImageView.class);
    target.renzhenVDetail = Utils.findRequiredViewAsType(source, R.id.renzhen_v_detail, "field 'renzhenVDetail'", ImageView.class);
    target.userNameDetail = Utils.findRequiredViewAsType(source, R.id.user_name_detail, "field 'userNameDetail'", TextView.class);
    target.userAgeDetail = Utils.findRequiredViewAsType(source, R.id.user_age_detail, "field 'userAgeDetail'", ImageView.class);
    target.userRenzhenDetail = Utils.findRequiredViewAsType(source, R.id.user_renzhen_detail, "field 'userRenzhenDetail'", ImageView.class);
    target.userCountryDetail = Utils.findRequiredViewAsType(source, R.id.user_country_detail, "field 'userCountryDetail'", ImageView.class);
    target.imRenzhenDetail = Utils.findRequiredViewAsType(source, R.id.im_renzhen_detail, "field 'imRenzhenDetail'", TextView.class);
    target.imRenzhenMesDetail = Utils.findRequiredViewAsType(source, R.id.im_renzhen_mes_detail, "field 'imRenzhenMesDetail'", TextView.class);
    target.renzhenPhotoDetail = Utils.findRequiredViewAsType(source, R.id.renzhen_photo_detail, "field 'renzhenPhotoDetail'", NetworkImageView.class);
    target.renzhenDesDetail = Utils.findRequiredViewAsType(source, R.id.renzhen_des_detail, "field 'renzhenDesDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    IdentifyDetailActivity target = this.target;
    // The target is copied to a local and cleared before the fields are nulled, so a repeat call
    // hits the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerDetail = null;
    target.userHeadDetail = null;
    target.renzhenVDetail = null;
    target.userNameDetail = null;
    target.userAgeDetail = null;
    target.userRenzhenDetail = null;
    target.userCountryDetail = null;
    target.imRenzhenDetail = null;
    target.imRenzhenMesDetail = null;
    target.renzhenPhotoDetail = null;
    target.renzhenDesDetail = null;
  }
}
