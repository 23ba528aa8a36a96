/*
 * Copies seven views from an inflated layout into the matching fields of a ProjectListActivity,
 * and later clears them. bind looks up each view by its resource id through the Finder as a
 * required view, then casts it to the field's type. The quoted field name goes with each lookup
 * and cast, so a missing or wrongly typed view can be reported by that name. unbind sets the same
 * seven fields to null, so the activity no longer holds references to its views.
 */
package com.calnovio.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.calnovio.android.R;

// Generated code from Butter Knife. Do not modify!
public class ProjectListActivity$$ViewBinder<T extends com.calnovio.android.activity.ProjectListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls reuses the single local view variable; only the cast result is kept in the
   * target's field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.et_search_project, "field 'mEtSearchProject'");
    target.mEtSearchProject = (EditText) finder.castView(view, R.id.et_search_project, "field 'mEtSearchProject'");
    view = finder.findRequiredView(source, R.id.ib_sort, "field 'ibSort'");
    target.ibSort = (ImageButton) finder.castView(view, R.id.ib_sort, "field 'ibSort'");
    view = finder.findRequiredView(source, R.id.ib_public, "field 'ibPublic'");
    target.ibPublic = (ImageButton) finder.castView(view, R.id.ib_public, "field 'ibPublic'");
    view = finder.findRequiredView(source, R.id.ib_project, "field 'ibProject'");
    target.ibProject = (ImageButton) finder.castView(view, R.id.ib_project, "field 'ibProject'");
    view = finder.findRequiredView(source, R.id.icon_back, "field 'iconBack'");
    target.iconBack = (ImageButton) finder.castView(view, R.id.icon_back, "field 'iconBack'");
  }

  /**
   * Clears exactly the fields that bind assigns, so a field added to bind needs a matching null
   * assignment here.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEtSearchProject = null;
    target.ibSort = null;
    target.ibPublic = null;
    target.ibProject = null;
    target.iconBack = null;
  }
}
