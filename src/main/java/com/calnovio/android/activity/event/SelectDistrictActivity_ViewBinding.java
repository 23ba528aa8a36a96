/*
 * Binds the city list and the search view of a SelectDistrictActivity by id. No click handlers are
 * attached, so unbind only clears these two fields, and a second unbind throws.
 */
package com.calnovio.android.activity.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SelectDistrictActivity_ViewBinding implements Unbinder {
  private SelectDistrictActivity target;

  public SelectDistrictActivity_ViewBinding(SelectDistrictActivity target) {
    // Both ids are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDistrictActivity_ViewBinding(SelectDistrictActivity target, View source) {
    this.target = target;

    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler_view, "field 'mCityRecyclerView'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
  }

  @Override
  public void unbind() {
    SelectDistrictActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail.
    this.target = null;

    target.mCityRecyclerView = null;
    target.mSearchView = null;
  }
}
