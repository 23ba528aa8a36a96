/*
 * Binds the views of ProjectManageActivity for Butter Knife. bind looks up nine views by id in
 * source and stores each, cast to its field type, in the activity's fields. Four of them also get
 * debouncing click listeners that call the activity's clickDetail, clickComment, digg and
 * clickUpdate methods. unbind then clears the same nine fields, so it is meant to be called after
 * bind.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.NetworkImageView;

public class ProjectManageActivity$$ViewBinder<T extends ProjectManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is absent from source, so
    // every id bound here must exist in the layout; the same view is then cast to the field's
    // type.
    view = finder.findRequiredView(source, R.id.project_detail, "field 'projectDetail' and method 'clickDetail'");
    target.projectDetail = finder.castView(view, R.id.project_detail, "field 'projectDetail'");
    // The debouncing listener ignores a click that comes right after another, then calls the
    // matching activity method; comment, like and update below follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.project_comment, "field 'projectComment' and method 'clickComment'");
    target.projectComment = finder.castView(view, R.id.project_comment, "field 'projectComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    view = finder.findRequiredView(source, R.id.project_like, "field 'projectLike' and method 'digg'");
    target.projectLike = finder.castView(view, R.id.project_like, "field 'projectLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.digg();
      }
    });
    // These five views are bound as fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.project_manage_head, "field 'projectManageHead'");
    target.projectManageHead = finder.castView(view, R.id.project_manage_head, "field 'projectManageHead'");
    view = finder.findRequiredView(source, R.id.project_manage_name, "field 'projectManageName'");
    target.projectManageName = finder.castView(view, R.id.project_manage_name, "field 'projectManageName'");
    view = finder.findRequiredView(source, R.id.project_manage_status, "field 'projectManageStatus'");
    target.projectManageStatus = finder.castView(view, R.id.project_manage_status, "field 'projectManageStatus'");
    view = finder.findRequiredView(source, R.id.project_manage_des, "field 'projectManageDes'");
    target.projectManageDes = finder.castView(view, R.id.project_manage_des, "field 'projectManageDes'");
    view = finder.findRequiredView(source, R.id.project_manage_url, "field 'projectManageUrl'");
    target.projectManageUrl = finder.castView(view, R.id.project_manage_url, "field 'projectManageUrl'");
    view = finder.findRequiredView(source, R.id.project_update, "field 'projectUpdate' and method 'clickUpdate'");
    target.projectUpdate = finder.castView(view, R.id.project_update, "field 'projectUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the nine fields that bind set, so the activity no longer holds the views.
    target.projectDetail = null;
    target.projectComment = null;
    target.projectLike = null;
    target.projectManageHead = null;
    target.projectManageName = null;
    target.projectManageStatus = null;
    target.projectManageDes = null;
    target.projectManageUrl = null;
    target.projectUpdate = null;
  }
}
