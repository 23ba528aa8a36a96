/*
 * Finds the five views the search screen needs by id in the given root, or in the window's decor
 * view, and stores each one in SchoolPickerSearchActivity's package-private fields through
 * ButterKnife's Utils. The five are the list, the finish text, the search box, the clear icon and
 * the add-school row. unbind drops its reference to the activity before nulling the fields, so a
 * second call finds it null and throws IllegalStateException.
 */
package com.calnovio.android.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class SchoolPickerSearchActivity_ViewBinding implements Unbinder {
  private SchoolPickerSearchActivity target;

  public SchoolPickerSearchActivity_ViewBinding(SchoolPickerSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolPickerSearchActivity_ViewBinding(SchoolPickerSearchActivity target,
      View source) {
    this.target = target;

    // A view that is absent or of another type fails here when binding, not later when used; the
    // string names the field for that failure.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
    target.mLlAddSchool = Utils.findRequiredViewAsType(source, R.id.ll_add_school, "field 'mLlAddSchool'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolPickerSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mTvFinish = null;
    target.mEtSearch = null;
    target.mIvSearchClear = null;
    target.mLlAddSchool = null;
  }
}
