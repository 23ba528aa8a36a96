/*
 * Connects the eleven annotated fields of IdentifyDetailActivity to views from its layout and
 * clears them again. bind looks up each id in the given source, casts the view to the field's
 * declared type and assigns it, while unbind sets every one of those fields back to null.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

// Generated code from Butter Knife. Do not modify!
public class IdentifyDetailActivity$$ViewBinder<T extends IdentifyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails during binding
   * instead of leaving a null field; the quoted text names the field in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_detail, "field 'headerDetail'");
    // castView converts the found view to the target field's type, for example NetworkImageView
    // for headerDetail and ImageView for userAgeDetail.
    target.headerDetail = finder.castView(view, R.id.header_detail, "field 'headerDetail'");
    view = finder.findRequiredView(source, R.id.user_head_detail, "field 'userHeadDetail'");
    target.userHeadDetail = finder.castView(view, R.id.user_head_detail, "field 'userHeadDetail'");
    view = finder.findRequiredView(source, R.id.renzhen_v_detail, "field 'renzhenVDetail'");
    target.renzhenVDetail = finder.castView(view, R.id.renzhen_v_detail, "field 'renzhenVDetail'");
    view = finder.findRequiredView(source, R.id.user_name_detail, "field 'userNameDetail'");
    target.userNameDetail = finder.castView(view, R.id.user_name_detail, "field 'userNameDetail'");
    view = finder.findRequiredView(source, R.id.user_age_detail, "field 'userAgeDetail'");
    target.userAgeDetail = finder.castView(view, R.id.user_age_detail, "field 'userAgeDetail'");
    view = finder.findRequiredView(source, R.id.user_renzhen_detail, "field 'userRenzhenDetail'");
    target.userRenzhenDetail = finder.castView(view, R.id.user_renzhen_detail, "field 'userRenzhenDetail'");
    view = finder.findRequiredView(source, R.id.user_country_detail, "field 'userCountryDetail'");
    target.userCountryDetail = finder.castView(view, R.id.user_country_detail, "field 'userCountryDetail'");
    view = finder.findRequiredView(source, R.id.im_renzhen_detail, "field 'imRenzhenDetail'");
    target.imRenzhenDetail = finder.castView(view, R.id.im_renzhen_detail, "field 'imRenzhenDetail'");
    view = finder.findRequiredView(source, R.id.im_renzhen_mes_detail, "field 'imRenzhenMesDetail'");
    target.imRenzhenMesDetail = finder.castView(view, R.id.im_renzhen_mes_detail, "field 'imRenzhenMesDetail'");
    view = finder.findRequiredView(source, R.id.renzhen_photo_detail, "field 'renzhenPhotoDetail'");
    target.renzhenPhotoDetail = finder.castView(view, R.id.renzhen_photo_detail, "field 'renzhenPhotoDetail'");
    view = finder.findRequiredView(source, R.id.renzhen_des_detail, "field 'renzhenDesDetail'");
    target.renzhenDesDetail = finder.castView(view, R.id.renzhen_des_detail, "field 'renzhenDesDetail'");
  }

  /**
   * Clears the same eleven fields bind assigned, so the activity stops holding the views once it
   * is unbound.
   */
  @Override
  public void unbind(T target) {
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
