/*
 * Binds the three RelativeLayout rows of ImBgSettingActivity into its fields. Taps on the photo
 * and take-photo rows go to clickPhoto and clickTakePhoto through debouncing listeners. unbind
 * nulls the target's fields, detaches both listeners and refuses to run twice.
 */
package com.calnovio.android.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ImBgSettingActivity_ViewBinding implements Unbinder {
  private ImBgSettingActivity target;

  /**
   * Holds the photo row so unbind can clear its listener. view2131296902 does the same for the
   * take-photo row.
   */
  private View view2131296898;

  private View view2131296902;

  @UiThread
  public ImBgSettingActivity_ViewBinding(ImBgSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImBgSettingActivity_ViewBinding(final ImBgSettingActivity target, View source) {
    this.target = target;

    View view;
    // imSelect is bound as a field only, and no click listener is attached to it.
    target.imSelect = Utils.findRequiredViewAsType(source, R.id.im_select, "field 'imSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.im_bg_photo, "field 'imBgPhoto' and method 'clickPhoto'");
    // castView checks that the found view is a RelativeLayout. If it is not, the error names the
    // field.
    target.imBgPhoto = Utils.castView(view, R.id.im_bg_photo, "field 'imBgPhoto'", RelativeLayout.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_takephoto, "field 'imTakephoto' and method 'clickTakePhoto'");
    target.imTakephoto = Utils.castView(view, R.id.im_takephoto, "field 'imTakephoto'", RelativeLayout.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTakePhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the target's fields be cleared after this.target has been set to null.
    ImBgSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imSelect = null;
    target.imBgPhoto = null;
    target.imTakephoto = null;

    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
