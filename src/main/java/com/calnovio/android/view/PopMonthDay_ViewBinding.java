/*
 * Binds and releases the three views of a PopMonthDay by id. The constructor assigns each view to
 * the target's package-private field and fails if a view is absent or of another type. unbind
 * clears those fields and the target reference.
 */
package com.calnovio.android.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PopMonthDay_ViewBinding implements Unbinder {
  private PopMonthDay target;

  public PopMonthDay_ViewBinding(PopMonthDay target, View source) {
    this.target = target;

    target.popupBtnClose = Utils.findRequiredViewAsType(source, R.id.popup_btn_close, "field 'popupBtnClose'", ImageView.class);
    target.popupBtnConfirm = Utils.findRequiredViewAsType(source, R.id.popup_btn_confirm, "field 'popupBtnConfirm'", ImageView.class);
    target.popupDatetimePicker = Utils.findRequiredViewAsType(source, R.id.popup_datetime_picker, "field 'popupDatetimePicker'", MonthDayWheelPicker.class);
  }

  @Override
  public void unbind() {
    PopMonthDay target = this.target;
    // A second unbind throws because the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupBtnClose = null;
    target.popupBtnConfirm = null;
    target.popupDatetimePicker = null;
  }
}
