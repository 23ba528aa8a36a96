/*
 * Binds the reminder screen's three check boxes to the activity's fields by view id, and nulls
 * them again in unbind. findRequiredView fails when a view is absent from the source, and its
 * message names the field. So bind only works after a layout holding all three ids is in place.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class ImSettingActivity$$ViewBinder<T extends com.calnovio.android.activity.ImSettingActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sound_newmessgae, "field 'soundNewmessgae'");
    target.soundNewmessgae = finder.castView(view, R.id.sound_newmessgae, "field 'soundNewmessgae'");
    view = finder.findRequiredView(source, R.id.sound_check, "field 'soundCheck'");
    target.soundCheck = finder.castView(view, R.id.sound_check, "field 'soundCheck'");
    view = finder.findRequiredView(source, R.id.sound_zhendong, "field 'soundZhendong'");
    target.soundZhendong = finder.castView(view, R.id.sound_zhendong, "field 'soundZhendong'");
  }

  @Override public void unbind(T target) {
    target.soundNewmessgae = null;
    target.soundCheck = null;
    target.soundZhendong = null;
  }
}
