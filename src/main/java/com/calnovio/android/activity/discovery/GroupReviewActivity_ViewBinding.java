/*
 * Butter Knife binding for the group review screen: it assigns the description field and submit
 * button and routes button clicks to groupReview; unbind clears the fields and removes the click
 * listener.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class GroupReviewActivity_ViewBinding implements Unbinder {
  private GroupReviewActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View groupReviewView;

  public GroupReviewActivity_ViewBinding(GroupReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupReviewActivity_ViewBinding(final GroupReviewActivity target, View source) {
    this.target = target;

    View view;
    target.etGroupReview = Utils.findRequiredViewAsType(source, R.id.et_group_review, "field 'etGroupReview'", EditText.class);
    // One view supplies both the button field and the click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.group_review, "field 'btnGroupReview' and method 'groupReview'");
    target.btnGroupReview = Utils.castView(view, R.id.group_review, "field 'btnGroupReview'", Button.class);
    groupReviewView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on another, which limits
    // repeated groupReview calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupReview();
      }
    });
  }

  @Override
  public void unbind() {
    GroupReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGroupReview = null;
    target.btnGroupReview = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    groupReviewView.setOnClickListener(null);
    groupReviewView = null;
  }
}
