/*
 * Looks up the member list's EasyRecyclerView by id under the given root, which is the decor view
 * by default, and stores it in the activity's recyclerView field. unbind sets that field to null
 * and rejects a second call with an exception.
 */
package com.calnovio.android.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SocialDetailVipListActivity_ViewBinding implements Unbinder {
  private SocialDetailVipListActivity target;

  public SocialDetailVipListActivity_ViewBinding(SocialDetailVipListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialDetailVipListActivity_ViewBinding(SocialDetailVipListActivity target, View source) {
    this.target = target;

    // Throws if recycler_view is missing or has the wrong type, so a mismatched layout fails at
    // bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    SocialDetailVipListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
