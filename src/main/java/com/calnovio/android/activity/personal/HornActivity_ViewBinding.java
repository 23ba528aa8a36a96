/*
 * Binds HornActivity's list view field to the horn_listview view and clears it again on unbind,
 * which throws if called a second time.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class HornActivity_ViewBinding implements Unbinder {
  private HornActivity target;

  public HornActivity_ViewBinding(HornActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HornActivity_ViewBinding(HornActivity target, View source) {
    this.target = target;

    target.hornListView = Utils.findRequiredViewAsType(source, R.id.horn_listview, "field 'hornListView'", ListView.class);
  }

  @Override
  public void unbind() {
    HornActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hornListView = null;
  }
}
