/*
 * Looks up the two ListViews of ProjectDomainActivity in a view tree, by the vocation_* ids, and
 * stores them in the activity's fields. unbind clears them again. The one-argument constructor
 * searches the window's decor view, so the content view must already be set when it runs.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

/**
 * Binds both lists of activity_vocation. A missing id makes the lookup throw.
 */
public class ProjectDomainActivity_ViewBinding implements Unbinder {
  private ProjectDomainActivity target;

  /**
   * Uses the whole window as the search root, so calling it before setContentView would find
   * neither list.
   */
  public ProjectDomainActivity_ViewBinding(ProjectDomainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDomainActivity_ViewBinding(ProjectDomainActivity target, View source) {
    this.target = target;

    target.projectParentlist = Utils.findRequiredViewAsType(source, R.id.vocation_parentlist, "field 'projectParentlist'", ListView.class);
    target.projectChildlist = Utils.findRequiredViewAsType(source, R.id.vocation_childlist, "field 'projectChildlist'", ListView.class);
  }

  @Override
  public void unbind() {
    ProjectDomainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields makes the binding one-shot. A second call
    // fails at the check above instead of touching the activity again.
    this.target = null;

    target.projectParentlist = null;
    target.projectChildlist = null;
  }
}
