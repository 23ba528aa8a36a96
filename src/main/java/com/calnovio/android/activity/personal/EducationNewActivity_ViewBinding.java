/*
 * Assigns EducationNewActivity's list view from its layout and clears it again on unbind. The
 * one-argument constructor looks the view up in the window's decor view. A missing or mistyped
 * view throws, and a second unbind throws IllegalStateException.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class EducationNewActivity_ViewBinding implements Unbinder {
  private EducationNewActivity target;

  public EducationNewActivity_ViewBinding(EducationNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EducationNewActivity_ViewBinding(EducationNewActivity target, View source) {
    this.target = target;

    target.educationListview = Utils.findRequiredViewAsType(source, R.id.education_listview, "field 'educationListview'", ListView.class);
  }

  @Override
  public void unbind() {
    EducationNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.educationListview = null;
  }
}
