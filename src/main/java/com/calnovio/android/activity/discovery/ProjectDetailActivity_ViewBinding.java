/*
 * Fills ProjectDetailActivity's view fields from its layout and connects three tabs:
 * project_detail to clickDetail, project_comment to clickComment and project_like to
 * praiseProject. Each tab's view is kept in a private field so unbind can detach its listener
 * after nulling the activity's fields. The binding lives from construction until one unbind call;
 * a second call throws.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.NetworkImageView;

/**
 * Binds the views of ProjectDetailActivity and wires the detail, comment and like tabs to their
 * methods. Every id must exist in activity_project_detail.
 */
public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  /**
   * Only views with click handlers are kept here; display-only views need no cleanup beyond
   * nulling the activity's fields.
   */
  private View projectDetailView;
  private View projectCommentView;
  private View projectLikeView;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    // Each of the three tab bindings follows one pattern: look up the view once, cast it to
    // DrawableCenterTextView, save it, then attach a debouncing listener that calls the activity
    // method.
    view = Utils.findRequiredView(source, R.id.project_detail, "field 'projectDetail' and method 'clickDetail'");
    target.projectDetail = Utils.castView(view, R.id.project_detail, "field 'projectDetail'", DrawableCenterTextView.class);
    projectDetailView = view;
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
    view = Utils.findRequiredView(source, R.id.project_like, "field 'projectLike' and method 'praiseProject'");
    target.projectLike = Utils.castView(view, R.id.project_like, "field 'projectLike'", DrawableCenterTextView.class);
    projectLikeView = view;
    // The debouncing listener ignores a repeat tap that arrives before clicks are re-enabled, so a
    // quick double tap on the like tab calls praiseProject once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseProject();
      }
    });
    // The remaining views are display-only and get no listener.
    target.projectHead = Utils.findRequiredViewAsType(source, R.id.project_head, "field 'projectHead'", NetworkImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectDes = Utils.findRequiredViewAsType(source, R.id.project_des, "field 'projectDes'", TextView.class);
    target.projectUrl = Utils.findRequiredViewAsType(source, R.id.project_url, "field 'projectUrl'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // Calling unbind twice throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEdit = null;
    target.projectDetail = null;
    target.projectComment = null;
    target.projectLike = null;
    target.projectHead = null;
    target.projectName = null;
    target.projectDes = null;
    target.projectUrl = null;

    // Detaching the listeners drops the anonymous classes that hold the final target reference.
    projectDetailView.setOnClickListener(null);
    projectDetailView = null;
    projectCommentView.setOnClickListener(null);
    projectCommentView = null;
    projectLikeView.setOnClickListener(null);
    projectLikeView = null;
  }
}
