/*
 * Binds GroupDetailIntroduceFragment's rich-text layout from R.id.et_new_content into
 * mRiceTextView and clears it again on unbind. The lookup fails if the view is missing or is not a
 * RichTextLinearLayout, and a second unbind throws IllegalStateException.
 */
package com.calnovio.android.fragment.discovery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.util.RichTextLinearLayout;

public class GroupDetailIntroduceFragment_ViewBinding implements Unbinder {
  private GroupDetailIntroduceFragment target;

  public GroupDetailIntroduceFragment_ViewBinding(GroupDetailIntroduceFragment target,
      View source) {
    this.target = target;

    target.mRiceTextView = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'mRiceTextView'", RichTextLinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupDetailIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRiceTextView = null;
  }
}
