/*
 * Connects GroupAddActivity's views to its fields and sends clicks on the placeholder text, the
 * head image and the next button to doClick. It keeps each clicked view so unbind can remove the
 * listeners as well as clear the fields.
 */
package com.calnovio.android.activity.discovery.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class GroupAddActivity_ViewBinding implements Unbinder {
  private GroupAddActivity target;

  /**
   * Kept only so unbind can remove its click listener; the other two view fields serve the same
   * purpose.
   */
  private View txtSelectPicClick;

  private View groupUserHeadClick;

  private View btnGroupAddClick;

  @UiThread
  public GroupAddActivity_ViewBinding(GroupAddActivity target) {
    // With no view given, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAddActivity_ViewBinding(final GroupAddActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; it throws if the view is missing.
    view = Utils.findRequiredView(source, R.id.txt_select_pic, "field 'mTxtSelectPic' and method 'doClick'");
    target.mTxtSelectPic = Utils.castView(view, R.id.txt_select_pic, "field 'mTxtSelectPic'", TextView.class);
    txtSelectPicClick = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not open the
    // gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_user_head, "field 'mGroupUserHead' and method 'doClick'");
    target.mGroupUserHead = Utils.castView(view, R.id.group_user_head, "field 'mGroupUserHead'", NetworkImageView.class);
    groupUserHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mCbPublic = Utils.findRequiredViewAsType(source, R.id.cb_public, "field 'mCbPublic'", CheckBox.class);
    target.mCbReview = Utils.findRequiredViewAsType(source, R.id.cb_review, "field 'mCbReview'", CheckBox.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", TextInputEditText.class);
    // The next button is looked up only for its click; no field holds it.
    view = Utils.findRequiredView(source, R.id.btn_group_add, "method 'doClick'");
    btnGroupAddClick = view;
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
    GroupAddActivity target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSelectPic = null;
    target.mGroupUserHead = null;
    target.mCbPublic = null;
    target.mCbReview = null;
    target.mEditContent = null;

    // Removing the listeners drops their reference to the activity held through target.
    txtSelectPicClick.setOnClickListener(null);
    txtSelectPicClick = null;
    groupUserHeadClick.setOnClickListener(null);
    groupUserHeadClick = null;
    btnGroupAddClick.setOnClickListener(null);
    btnGroupAddClick = null;
  }
}
