/*
 * Finds the two ListViews of VocationActivity by id, either in a given view or in the activity's
 * decor view, and stores them in its fields; unbind clears them again.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class VocationActivity_ViewBinding implements Unbinder {
  private VocationActivity target;

  public VocationActivity_ViewBinding(VocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VocationActivity_ViewBinding(VocationActivity target, View source) {
    this.target = target;

    target.vocationParentlist = Utils.findRequiredViewAsType(source, R.id.vocation_parentlist, "field 'vocationParentlist'", ListView.class);
    target.vocationChildlist = Utils.findRequiredViewAsType(source, R.id.vocation_childlist, "field 'vocationChildlist'", ListView.class);
  }

  @Override
  public void unbind() {
    VocationActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vocationParentlist = null;
    target.vocationChildlist = null;
  }
}
