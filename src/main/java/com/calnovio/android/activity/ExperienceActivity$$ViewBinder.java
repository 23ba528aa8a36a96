/*
 * Binds ExperienceActivity's experienceListview field to the experience_listview view when
 * ButterKnife.bind runs in its onCreate, failing if the view is missing, and clears the field on
 * unbind.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class ExperienceActivity$$ViewBinder<T extends com.calnovio.android.activity.ExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.experience_listview, "field 'experienceListview'");
    target.experienceListview = (ListView) finder.castView(view, R.id.experience_listview, "field 'experienceListview'");
  }

  @Override public void unbind(T target) {
    target.experienceListview = null;
  }
}
