/*
 * Binds StarActivity's list view from a source layout and clears it on unbind, which throws if
 * called a second time.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class StarActivity_ViewBinding implements Unbinder {
  private StarActivity target;

  /**
   * Uses the window's decor view, so the layout must already be set.
   */
  public StarActivity_ViewBinding(StarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarActivity_ViewBinding(StarActivity target, View source) {
    this.target = target;

    // Throws unless the id exists in source and its view is a ListView.
    target.interstListview = Utils.findRequiredViewAsType(source, R.id.qinggang_listview, "field 'interstListview'", ListView.class);
  }

  @Override
  public void unbind() {
    StarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interstListview = null;
  }
}
