/*
 * Binds ProjectManageActivity's view fields to views found under a root view and gives four of
 * those views click listeners that call clickDetail, clickComment, digg and clickUpdate. The
 * one-argument constructor uses the window's decor view as that root. The clickable views are kept
 * so that unbind can detach their listeners, clear every bound field on the activity and drop the
 * activity reference.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.NetworkImageView;

public class ProjectManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a second unbind call.
   */
  private ProjectManageActivity target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View projectDetailView;
  private View projectCommentView;
  private View projectLikeView;
  private View projectUpdateView;

  @UiThread
  public ProjectManageActivity_ViewBinding(ProjectManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManageActivity_ViewBinding(final ProjectManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string names both the field and the
    // click method for the error message.
    view = Utils.findRequiredView(source, R.id.project_detail, "field 'projectDetail' and method 'clickDetail'");
    target.projectDetail = Utils.castView(view, R.id.project_detail, "field 'projectDetail'", DrawableCenterTextView.class);
    projectDetailView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it resets, so a quick
    // double tap runs clickDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.project_comment, "field 'projectComment' and method 'clickComment'");
    target.projectComment = Utils.castView(view, R.id.project_comment, "field 'projectComment'", DrawableCenterTextView.class);
    projectCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.project_like, "field 'projectLike' and method 'digg'");
    target.projectLike = Utils.castView(view, R.id.project_like, "field 'projectLike'", DrawableCenterTextView.class);
    projectLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.digg();
      }
    });
    // These views have no click handler, so finding and casting are done in one call and the view
    // is not kept.
    target.projectManageHead = Utils.findRequiredViewAsType(source, R.id.project_manage_head, "field 'projectManageHead'", NetworkImageView.class);
    target.projectManageName = Utils.findRequiredViewAsType(source, R.id.project_manage_name, "field 'projectManageName'", TextView.class);
    target.projectManageStatus = Utils.findRequiredViewAsType(source, R.id.project_manage_status, "field 'projectManageStatus'", TextView.class);
    target.projectManageDes = Utils.findRequiredViewAsType(source, R.id.project_manage_des, "field 'projectManageDes'", TextView.class);
    target.projectManageUrl = Utils.findRequiredViewAsType(source, R.id.project_manage_url, "field 'projectManageUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_update, "field 'projectUpdate' and method 'clickUpdate'");
    target.projectUpdate = Utils.castView(view, R.id.project_update, "field 'projectUpdate'", ImageView.class);
    projectUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectManageActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectDetail = null;
    target.projectComment = null;
    target.projectLike = null;
    target.projectManageHead = null;
    target.projectManageName = null;
    target.projectManageStatus = null;
    target.projectManageDes = null;
    target.projectManageUrl = null;
    target.projectUpdate = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    projectDetailView.setOnClickListener(null);
    projectDetailView = null;
    projectCommentView.setOnClickListener(null);
    projectCommentView = null;
    projectLikeView.setOnClickListener(null);
    projectLikeView = null;
    projectUpdateView.setOnClickListener(null);
    projectUpdateView = null;
  }
}
