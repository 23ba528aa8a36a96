/*
 * Fills ImSettingActivity's three CheckBox fields from the source view and clears them again on
 * unbind. No listeners are attached here, because the activity attaches its own in
 * initEventAndData.
 */
package com.calnovio.android.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ImSettingActivity_ViewBinding implements Unbinder {
  private ImSettingActivity target;

  @UiThread
  public ImSettingActivity_ViewBinding(ImSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImSettingActivity_ViewBinding(ImSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or if the view found is not a CheckBox.
    target.soundNewmessgae = Utils.findRequiredViewAsType(source, R.id.sound_newmessgae, "field 'soundNewmessgae'", CheckBox.class);
    target.soundCheck = Utils.findRequiredViewAsType(source, R.id.sound_check, "field 'soundCheck'", CheckBox.class);
    target.soundZhendong = Utils.findRequiredViewAsType(source, R.id.sound_zhendong, "field 'soundZhendong'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImSettingActivity target = this.target;
    // A second call throws, because this.target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soundNewmessgae = null;
    target.soundCheck = null;
    target.soundZhendong = null;
  }
}
