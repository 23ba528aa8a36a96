/*
 * Binds JobOnActivity's two RelativeLayout rows and four CheckBoxes by id under the source view.
 * No listeners are set; unbind nulls the six fields and throws if it has already run.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class JobOnActivity_ViewBinding implements Unbinder {
  private JobOnActivity target;

  public JobOnActivity_ViewBinding(JobOnActivity target) {
    // Searches the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public JobOnActivity_ViewBinding(JobOnActivity target, View source) {
    this.target = target;

    target.mMineLayoutJob = Utils.findRequiredViewAsType(source, R.id.mine_layout_job, "field 'mMineLayoutJob'", RelativeLayout.class);
    target.mMineCheckJob = Utils.findRequiredViewAsType(source, R.id.mine_check_job, "field 'mMineCheckJob'", CheckBox.class);
    target.mMineLayoutWait = Utils.findRequiredViewAsType(source, R.id.mine_layout_wait, "field 'mMineLayoutWait'", RelativeLayout.class);
    target.mMineCheckWait = Utils.findRequiredViewAsType(source, R.id.mine_check_wait, "field 'mMineCheckWait'", CheckBox.class);
    // mTvCheckJob and mTvCheckWait are cast to CheckBox despite their tv_ ids, so the layout must
    // supply CheckBox views there or binding throws.
    target.mTvCheckJob = Utils.findRequiredViewAsType(source, R.id.tv_check_job, "field 'mTvCheckJob'", CheckBox.class);
    target.mTvCheckWait = Utils.findRequiredViewAsType(source, R.id.tv_check_wait, "field 'mTvCheckWait'", CheckBox.class);
  }

  @Override
  public void unbind() {
    JobOnActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, one for one.
    target.mMineLayoutJob = null;
    target.mMineCheckJob = null;
    target.mMineLayoutWait = null;
    target.mMineCheckWait = null;
    target.mTvCheckJob = null;
    target.mTvCheckWait = null;
  }
}
