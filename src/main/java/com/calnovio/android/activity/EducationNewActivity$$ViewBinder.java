/*
 * Binds the single ListView of EducationNewActivity by resource id into educationListview, failing
 * with that field's name if the view is missing, and nulls the field again on unbind.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class EducationNewActivity$$ViewBinder<T extends EducationNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.education_listview, "field 'educationListview'");
    target.educationListview = finder.castView(view, R.id.education_listview, "field 'educationListview'");
  }

  @Override public void unbind(T target) {
    target.educationListview = null;
  }
}
