/*
 * A ButterKnife binding for YellowVApplyActivity. The constructor finds three views in the source
 * view (the window's decor view by default) and stores them in the activity's fields. It also
 * wires pay_btn to clickPayBtn through a debouncing listener. unbind nulls those fields and
 * detaches the listener; the null check in the upload callback relies on this.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class YellowVApplyActivity_ViewBinding implements Unbinder {
  private YellowVApplyActivity target;

  /**
   * Keeps the pay button so unbind can remove its click listener.
   */
  private View view2131297519;

  public YellowVApplyActivity_ViewBinding(YellowVApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YellowVApplyActivity_ViewBinding(final YellowVApplyActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the layout lacks the id, instead of binding null.
    target.yellowImDes = Utils.findRequiredViewAsType(source, R.id.yellow_im_des, "field 'yellowImDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'clickPayBtn'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    view2131297519 = view;
    // The debouncing listener drops rapid repeat taps, so clickPayBtn cannot start overlapping
    // uploads that way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayBtn();
      }
    });
    target.mAnotherPhotoGrid = Utils.findRequiredViewAsType(source, R.id.another_yellow_grid, "field 'mAnotherPhotoGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    YellowVApplyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yellowImDes = null;
    target.payBtn = null;
    target.mAnotherPhotoGrid = null;

    view2131297519.setOnClickListener(null);
    view2131297519 = null;
  }
}
