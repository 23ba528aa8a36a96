/*
 * Binds LoveStatActivity's interstListview field to the ListView with id qinggang_listview and
 * nulls it on unbind. The field name and the id differ, so the two must be matched by hand.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class LoveStatActivity_ViewBinding implements Unbinder {
  private LoveStatActivity target;

  /**
   * Starts the lookup at the window's decor view, so the layout must be set first.
   */
  public LoveStatActivity_ViewBinding(LoveStatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoveStatActivity_ViewBinding(LoveStatActivity target, View source) {
    this.target = target;

    target.interstListview = Utils.findRequiredViewAsType(source, R.id.qinggang_listview, "field 'interstListview'", ListView.class);
  }

  @Override
  public void unbind() {
    LoveStatActivity target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interstListview = null;
  }
}
