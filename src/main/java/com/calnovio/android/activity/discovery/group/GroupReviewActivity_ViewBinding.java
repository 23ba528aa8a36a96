/*
 * Finds the submit TextView of a GroupReviewActivity by id, assigns it to the activity's field,
 * and sets that field back to null on unbind.
 */
package com.calnovio.android.activity.discovery.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class GroupReviewActivity_ViewBinding implements Unbinder {
  private GroupReviewActivity target;

  @UiThread
  public GroupReviewActivity_ViewBinding(GroupReviewActivity target) {
    // Uses the window's decor view as the root, so the view is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupReviewActivity_ViewBinding(GroupReviewActivity target, View source) {
    this.target = target;

    target.mTxtSubmitReview = Utils.findRequiredViewAsType(source, R.id.txt_submit_review, "field 'mTxtSubmitReview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupReviewActivity target = this.target;
    // Throws if unbind has already run, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSubmitReview = null;
  }
}
