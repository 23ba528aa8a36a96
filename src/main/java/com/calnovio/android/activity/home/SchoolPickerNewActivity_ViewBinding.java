/*
 * Uses ButterKnife's Utils to find the RecyclerView with id recyclerview in the given root and
 * store it in the activity's field. unbind clears that field and throws if it is called a second
 * time.
 */
package com.calnovio.android.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class SchoolPickerNewActivity_ViewBinding implements Unbinder {
  private SchoolPickerNewActivity target;

  public SchoolPickerNewActivity_ViewBinding(SchoolPickerNewActivity target) {
    // With no explicit root, the search covers the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolPickerNewActivity_ViewBinding(SchoolPickerNewActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolPickerNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
