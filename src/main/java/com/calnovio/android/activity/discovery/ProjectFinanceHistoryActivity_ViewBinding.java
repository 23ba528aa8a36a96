/*
 * Finds the activity's list, add row and empty view inside a root view and stores them in its
 * fields. It sends clicks on the add row to clickAddFinance and keeps that row in view2131297756
 * so unbind can remove the listener. unbind clears the fields and the listener and throws if it is
 * called a second time.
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

public class ProjectFinanceHistoryActivity_ViewBinding implements Unbinder {
  private ProjectFinanceHistoryActivity target;

  private View view2131297756;

  @UiThread
  public ProjectFinanceHistoryActivity_ViewBinding(ProjectFinanceHistoryActivity target) {
    // This form searches the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectFinanceHistoryActivity_ViewBinding(final ProjectFinanceHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the rlAddFinance field and the click binding, which is why the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.rl_add_finance, "field 'rlAddFinance' and method 'clickAddFinance'");
    target.rlAddFinance = Utils.castView(view, R.id.rl_add_finance, "field 'rlAddFinance'", RelativeLayout.class);
    view2131297756 = view;
    // DebouncingOnClickListener drops quick repeat taps before doClick runs, so a double tap does
    // not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddFinance();
      }
    });
    target.projectFinanceNone = Utils.findRequiredViewAsType(source, R.id.project_finance_none, "field 'projectFinanceNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFinanceHistoryActivity target = this.target;
    // target is set to null just below, so a second unbind call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlAddFinance = null;
    target.projectFinanceNone = null;

    view2131297756.setOnClickListener(null);
    view2131297756 = null;
  }
}
