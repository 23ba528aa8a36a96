/*
 * Connects ShotShareActivity to its layout. The constructor looks up four views by id and stores
 * them in the activity's fields. It also sets debounced click listeners on the back icon and the
 * three share buttons, all forwarding to the activity's doClick. unbind undoes this once by
 * nulling the fields and removing the listeners, and throws if called again.
 */
package com.calnovio.android.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ShotShareActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ShotShareActivity target;

  /**
   * The four view fields keep each view that got a listener, so unbind can remove it.
   */
  private View view2131296884;

  private View view2131297025;

  private View view2131297033;

  private View view2131297029;

  @UiThread
  public ShotShareActivity_ViewBinding(ShotShareActivity target) {
    // Without an explicit root view, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShotShareActivity_ViewBinding(final ShotShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view has a different type.
    target.mRlShotShare = Utils.findRequiredViewAsType(source, R.id.rl_shot_share, "field 'mRlShotShare'", RelativeLayout.class);
    target.mLlShareSelect = Utils.findRequiredViewAsType(source, R.id.ll_share_select, "field 'mLlShareSelect'", LinearLayout.class);
    target.mImgShotBg = Utils.findRequiredViewAsType(source, R.id.img_shot_bg, "field 'mImgShotBg'", ImageView.class);
    // The back icon is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'mImgBack' and method 'doClick'");
    target.mImgBack = Utils.castView(view, R.id.ic_back, "field 'mImgBack'", ImageView.class);
    view2131296884 = view;
    // The debouncing listener drops a click that arrives right after one it has just handled, so a
    // fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_weixin_bg, "method 'doClick'");
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friend_bg, "method 'doClick'");
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_qq_bg, "method 'doClick'");
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShotShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlShotShare = null;
    target.mLlShareSelect = null;
    target.mImgShotBg = null;
    target.mImgBack = null;

    // Removing the listeners drops their references to the activity.
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
  }
}
