/*
 * Finds the two input fields and the next button under the root, and routes clicks on the button
 * and the forget-password view to clickBtn and clickForget through debounced listeners. unbind
 * nulls the activity's fields and detaches both listeners. It works once; a second call throws.
 * The one-argument constructor uses the window decor view, so the layout must already be set.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class BandThirdActivity_ViewBinding implements Unbinder {
  private BandThirdActivity target;

  /**
   * Both views are held only so unbind can remove their listeners; the forget-password view has no
   * field on the activity, so this is its only reference.
   */
  private View view2131296417;
  private View view2131296783;

  public BandThirdActivity_ViewBinding(BandThirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BandThirdActivity_ViewBinding(final BandThirdActivity target, View source) {
    this.target = target;

    View view;
    target.mBandEditMobile = Utils.findRequiredViewAsType(source, R.id.band_edit_mobile, "field 'mBandEditMobile'", EditText.class);
    target.mBandEditPassword = Utils.findRequiredViewAsType(source, R.id.band_edit_password, "field 'mBandEditPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.band_btn_next, "field 'mBandBtnNext' and method 'clickBtn'");
    // castView checks that the found view is a Button and otherwise fails with a message naming
    // the field.
    target.mBandBtnNext = Utils.castView(view, R.id.band_btn_next, "field 'mBandBtnNext'", Button.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw, "method 'clickForget'");
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForget();
      }
    });
  }

  @Override
  public void unbind() {
    BandThirdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBandEditMobile = null;
    target.mBandEditPassword = null;
    target.mBandBtnNext = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
  }
}
