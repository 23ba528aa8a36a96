/*
 * Finds HonorPersonListActivity's recyclerView by id under the decor view or a given root and
 * assigns it to the activity. A missing or wrongly typed view makes construction fail. unbind
 * nulls the field once, and a second call throws IllegalStateException because target is already
 * cleared.
 */
package com.calnovio.android.activity.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HonorPersonListActivity_ViewBinding implements Unbinder {
  private HonorPersonListActivity target;

  public HonorPersonListActivity_ViewBinding(HonorPersonListActivity target) {
    this(target, target.getWindow()
        .getDecorView());
  }

  public HonorPersonListActivity_ViewBinding(HonorPersonListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
        "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    HonorPersonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
