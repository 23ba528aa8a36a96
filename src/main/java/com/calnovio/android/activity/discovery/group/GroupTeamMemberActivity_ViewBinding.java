/*
 * Butter Knife binding for GroupTeamMemberActivity. The constructor looks up recycler_view in the
 * given root, or the window's decor view by default, and assigns it to recyclerView. unbind clears
 * that field and can run only once.
 */
package com.calnovio.android.activity.discovery.group;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class GroupTeamMemberActivity_ViewBinding implements Unbinder {
  private GroupTeamMemberActivity target;

  public GroupTeamMemberActivity_ViewBinding(GroupTeamMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupTeamMemberActivity_ViewBinding(GroupTeamMemberActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupTeamMemberActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
