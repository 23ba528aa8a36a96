/*
 * Finds the history screen's list, add row and empty view in a root view and assigns them to its
 * fields. Taps on the add row go to clickAddFinance, and the row is kept in view2131297760 so
 * unbind can remove the listener again. unbind clears everything and throws if it is called twice.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ProjectHistoryActivity_ViewBinding implements Unbinder {
  private ProjectHistoryActivity target;

  private View view2131297760;

  @UiThread
  public ProjectHistoryActivity_ViewBinding(ProjectHistoryActivity target) {
    // The lookup root defaults to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectHistoryActivity_ViewBinding(final ProjectHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The same view fills rlAddProject and receives the click binding.
    view = Utils.findRequiredView(source, R.id.rl_add_project, "field 'rlAddProject' and method 'clickAddFinance'");
    target.rlAddProject = Utils.castView(view, R.id.rl_add_project, "field 'rlAddProject'", RelativeLayout.class);
    view2131297760 = view;
    // Rapid repeat taps are filtered out before clickAddFinance is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddFinance();
      }
    });
    target.projectHistoryNone = Utils.findRequiredViewAsType(source, R.id.project_history_none, "field 'projectHistoryNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectHistoryActivity target = this.target;
    // target is cleared on the next line, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlAddProject = null;
    target.projectHistoryNone = null;

    view2131297760.setOnClickListener(null);
    view2131297760 = null;
  }
}
