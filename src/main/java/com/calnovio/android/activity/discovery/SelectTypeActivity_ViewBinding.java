/*
 * Assigns the category ExpandableListView found under a given root to a SelectTypeActivity's field
 * and clears it on unbind. The view is required, so the layout must be set before construction,
 * and unbind may be called only once.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class SelectTypeActivity_ViewBinding implements Unbinder {
  private SelectTypeActivity target;

  public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTypeActivity_ViewBinding(SelectTypeActivity target, View source) {
    this.target = target;

    target.expandableParent = Utils.findRequiredViewAsType(source, R.id.expandable_parent, "field 'expandableParent'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    SelectTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableParent = null;
  }
}
