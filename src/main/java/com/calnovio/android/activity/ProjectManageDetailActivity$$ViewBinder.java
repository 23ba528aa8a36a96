/*
 * Connects the views of a ProjectManageDetailActivity layout to the activity's fields and click
 * handlers. bind finds each required view in source by resource id, casts it into the matching
 * target field, and gives four of those views a debouncing click listener that calls the
 * activity's handler. unbind nulls the same ten fields, so the activity no longer holds the views;
 * bind must run before any of these fields is read.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.NetworkImageView;

public class ProjectManageDetailActivity$$ViewBinder<T extends ProjectManageDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description when the id is absent from source,
   * so a layout without any one of these ten ids cannot be bound. The description names the field,
   * and also the method when the view carries a click handler.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
    target.commentEdit = finder.castView(view, R.id.comment_edit, "field 'commentEdit'");
    // The single local view is reused: each listener is set on the view just found, before view is
    // reassigned to the next id, so the order of find, cast and setOnClickListener matters.
    view = finder.findRequiredView(source, R.id.project_detail, "field 'projectDetail' and method 'clickDetail'");
    target.projectDetail = finder.castView(view, R.id.project_detail, "field 'projectDetail'");
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on detail runs
    // clickDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.project_comment, "field 'projectComment' and method 'clickComment'");
    target.projectComment = finder.castView(view, R.id.project_comment, "field 'projectComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickComment();
      }
    });
    // The like view's handler is digg, which starts a login check and then the like request.
    view = finder.findRequiredView(source, R.id.project_like, "field 'projectLike' and method 'digg'");
    target.projectLike = finder.castView(view, R.id.project_like, "field 'projectLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.digg();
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
    view = finder.findRequiredView(source, R.id.project_manage_status, "field 'projectManageStatus'");
    target.projectManageStatus = finder.castView(view, R.id.project_manage_status, "field 'projectManageStatus'");
    view = finder.findRequiredView(source, R.id.project_update, "field 'projectUpdate' and method 'clickUpdate'");
    target.projectUpdate = finder.castView(view, R.id.project_update, "field 'projectUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickUpdate();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views.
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
    target.projectManageStatus = null;
    target.projectUpdate = null;
  }
}
