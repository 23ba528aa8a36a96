/*
 * Butter Knife binding for SelectSchoolActivity. The constructor finds the school list, search
 * view, tint view and add-school button in the given root view and stores them in the activity's
 * package-private fields. It sends debounced clicks on the tint view to onClickBg and on the add
 * button to clickAdd. unbind clears those four fields and both click listeners, and can run only
 * once: a second call throws IllegalStateException.
 */
package com.calnovio.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SelectSchoolActivity_ViewBinding implements Unbinder {
  private SelectSchoolActivity target;

  private View view2131298038;

  private View view2131296364;

  @UiThread
  public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSchoolActivity_ViewBinding(final SelectSchoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has another type; the quoted field text
    // is used in that error message.
    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler_view, "field 'mCityRecyclerView'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
    view = Utils.findRequiredView(source, R.id.transparent_view, "field 'mTintView' and method 'onClickBg'");
    target.mTintView = view;
    // The view is kept so unbind can detach its click listener later.
    view2131298038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_school, "field 'mAddSchool' and method 'clickAdd'");
    target.mAddSchool = view;
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSchoolActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityRecyclerView = null;
    target.mSearchView = null;
    target.mTintView = null;
    target.mAddSchool = null;

    view2131298038.setOnClickListener(null);
    view2131298038 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
