/*
 * Assigns ExperienceActivity's list view from its layout and clears it again on unbind. The
 * one-argument constructor looks the view up in the window's decor view. A missing or mistyped
 * view throws, and a second unbind throws IllegalStateException.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ExperienceActivity_ViewBinding implements Unbinder {
  private ExperienceActivity target;

  public ExperienceActivity_ViewBinding(ExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceActivity_ViewBinding(ExperienceActivity target, View source) {
    this.target = target;

    target.experienceListview = Utils.findRequiredViewAsType(source, R.id.experience_listview, "field 'experienceListview'", ListView.class);
  }

  @Override
  public void unbind() {
    ExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.experienceListview = null;
  }
}
