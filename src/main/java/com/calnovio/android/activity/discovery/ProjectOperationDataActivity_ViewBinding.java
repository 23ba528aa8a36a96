/*
 * Binds the operation-data activity's selection-count TextView to the view with id tv_show_second,
 * and unbind clears it again.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ProjectOperationDataActivity_ViewBinding implements Unbinder {
  private ProjectOperationDataActivity target;

  @UiThread
  public ProjectOperationDataActivity_ViewBinding(ProjectOperationDataActivity target) {
    // Searches the activity window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectOperationDataActivity_ViewBinding(ProjectOperationDataActivity target,
      View source) {
    this.target = target;

    target.tvShowSecond = Utils.findRequiredViewAsType(source, R.id.tv_show_second, "field 'tvShowSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectOperationDataActivity target = this.target;
    // Unbinding twice throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowSecond = null;
  }
}
