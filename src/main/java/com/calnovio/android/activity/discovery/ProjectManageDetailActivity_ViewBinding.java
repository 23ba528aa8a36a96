/*
 * Wires the activity's views to its fields and click methods. Each view is looked up in the given
 * root by id, cast to the field's type and assigned, and the four clickable ones get a
 * DebouncingOnClickListener that calls clickDetail, clickComment, digg or clickUpdate. Those four
 * views are also held in fields so unbind can detach their listeners. unbind nulls every bound
 * field on the activity and works only once; a second call throws IllegalStateException.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.NetworkImageView;

public class ProjectManageDetailActivity_ViewBinding implements Unbinder {
  private ProjectManageDetailActivity target;

  private View view2131297622;

  private View view2131297645;

  private View view2131297620;

  private View view2131297660;

  public ProjectManageDetailActivity_ViewBinding(ProjectManageDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectManageDetailActivity_ViewBinding(final ProjectManageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw when an id is absent from the layout, so every bound view
    // is mandatory.
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.project_detail, "field 'projectDetail' and method 'clickDetail'");
    target.projectDetail = Utils.castView(view, R.id.project_detail, "field 'projectDetail'", DrawableCenterTextView.class);
    view2131297622 = view;
    // The debouncing listener drops a click that arrives too soon after another, so a rapid double
    // tap does not call the target twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.project_comment, "field 'projectComment' and method 'clickComment'");
    target.projectComment = Utils.castView(view, R.id.project_comment, "field 'projectComment'", DrawableCenterTextView.class);
    view2131297620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.project_like, "field 'projectLike' and method 'digg'");
    target.projectLike = Utils.castView(view, R.id.project_like, "field 'projectLike'", DrawableCenterTextView.class);
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.digg();
      }
    });
    target.projectHead = Utils.findRequiredViewAsType(source, R.id.project_head, "field 'projectHead'", NetworkImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectDes = Utils.findRequiredViewAsType(source, R.id.project_des, "field 'projectDes'", TextView.class);
    target.projectUrl = Utils.findRequiredViewAsType(source, R.id.project_url, "field 'projectUrl'", TextView.class);
    target.projectManageStatus = Utils.findRequiredViewAsType(source, R.id.project_manage_status, "field 'projectManageStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_update, "field 'projectUpdate' and method 'clickUpdate'");
    target.projectUpdate = Utils.castView(view, R.id.project_update, "field 'projectUpdate'", ImageView.class);
    view2131297660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    ProjectManageDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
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
    target.projectManageStatus = null;
    target.projectUpdate = null;

    // Detaching the listeners drops the anonymous listeners' references back to the activity.
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131297660.setOnClickListener(null);
    view2131297660 = null;
  }
}
