/*
 * Fills SexActivity's six bound fields from views in a source layout and nulls them again on
 * unbind. Each lookup checks that the view exists and has the declared class, and throws
 * otherwise.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  /**
   * Uses the window's decor view, so the activity's layout must already be set.
   */
  public SexActivity_ViewBinding(SexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SexActivity_ViewBinding(SexActivity target, View source) {
    this.target = target;

    // The tv_check ids are bound as CheckBox too, so those views must be CheckBox instances or the
    // lookup throws.
    target.mMineLayoutMan = Utils.findRequiredViewAsType(source, R.id.mine_layout_man, "field 'mMineLayoutMan'", RelativeLayout.class);
    target.mMineCheckMan = Utils.findRequiredViewAsType(source, R.id.mine_check_man, "field 'mMineCheckMan'", CheckBox.class);
    target.mMineLayoutWoman = Utils.findRequiredViewAsType(source, R.id.mine_layout_woman, "field 'mMineLayoutWoman'", RelativeLayout.class);
    target.mMineCheckWoman = Utils.findRequiredViewAsType(source, R.id.mine_check_woman, "field 'mMineCheckWoman'", CheckBox.class);
    target.mTvCheckMan = Utils.findRequiredViewAsType(source, R.id.tv_check_man, "field 'mTvCheckMan'", CheckBox.class);
    target.mTvCheckWoman = Utils.findRequiredViewAsType(source, R.id.tv_check_woman, "field 'mTvCheckWoman'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the null check.
    this.target = null;

    target.mMineLayoutMan = null;
    target.mMineCheckMan = null;
    target.mMineLayoutWoman = null;
    target.mMineCheckWoman = null;
    target.mTvCheckMan = null;
    target.mTvCheckWoman = null;
  }
}
