/*
 * Wires a project detail layout to the fields of the target activity. bind looks up each required
 * view in source by resource id, casts it to the field's type and stores it on the target. For the
 * detail, comment and like views it also installs a debounced click listener that calls the
 * matching target method. unbind sets the same eight fields back to null.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.NetworkImageView;

public class ProjectDetailActivity$$ViewBinder<T extends ProjectDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Butter Knife's findRequiredView throws when no view has the id, and puts the description
   * string in the message. A layout that lacks any of these ids therefore fails at bind time
   * rather than leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for each lookup, so each listener below attaches to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
    target.commentEdit = finder.castView(view, R.id.comment_edit, "field 'commentEdit'");
    view = finder.findRequiredView(source, R.id.project_detail, "field 'projectDetail' and method 'clickDetail'");
    target.projectDetail = finder.castView(view, R.id.project_detail, "field 'projectDetail'");
    // The debouncing listener drops a second click that lands before it has re-enabled itself, so
    // a quick double tap calls clickDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.project_comment, "field 'projectComment' and method 'clickComment'");
    target.projectComment = finder.castView(view, R.id.project_comment, "field 'projectComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComment();
      }
    });
    view = finder.findRequiredView(source, R.id.project_like, "field 'projectLike' and method 'praiseProject'");
    target.projectLike = finder.castView(view, R.id.project_like, "field 'projectLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.praiseProject();
      }
    });
    view = finder.findRequiredView(source, R.id.project_head, "field 'projectHead'");
    target.projectHead = finder.castView(view, R.id.project_head, "field 'projectHead'");
    view = finder.findRequiredView(source, R.id.project_name, "field 'projectName'");
    target.projectName = finder.castView(view, R.id.project_name, "field 'projectName'");
    view = finder.findRequiredView(source, R.id.project_des, "field 'projectDes'");
    target.projectDes = finder.castView(view, R.id.project_des, "field 'projectDes'");
    view = finder.findRequiredView(source, R.id.project_url, "field 'projectUrl'");
    target.projectUrl = finder.castView(view, R.id.project_url, "field 'projectUrl'");
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.commentEdit = null;
    target.projectDetail = null;
    target.projectComment = null;
    target.projectLike = null;
    target.projectHead = null;
    target.projectName = null;
    target.projectDes = null;
    target.projectUrl = null;
  }
}
