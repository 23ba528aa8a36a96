/*
 * Binds the publish screen's views to fields of a ProjectPublishActivity and sends clicks on five
 * of them to the activity's handler methods. The constructor looks up each view by id under a root
 * view and casts it to the declared field type. For each clickable view, it also keeps the view in
 * a private field so that unbind can later remove its listener. unbind must come after
 * construction and may run only once, because it clears target first and then throws if it finds
 * it already empty.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;
import com.calnovio.android.view.NetworkImageView;

public class ProjectPublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and that null also marks that
   * the bindings have been cleared.
   */
  private ProjectPublishActivity target;

  /**
   * Views kept only so unbind can detach their listeners. In declaration order they are the city
   * row, the finance row, the domain row, the publish button and the head image.
   */
  private View view2131297634;

  private View view2131297636;

  private View view2131297635;

  private View view2131297617;

  private View view2131296339;

  /**
   * Looks up views under the window's decor view, so every bound id must be in the activity's
   * content, and the content must already be set.
   */
  public ProjectPublishActivity_ViewBinding(ProjectPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is needed: Butterknife's findRequiredView throws when an id is absent, and castView
   * throws when the view has another class. The quoted text names the field and method for that
   * error message.
   */
  public ProjectPublishActivity_ViewBinding(final ProjectPublishActivity target, View source) {
    this.target = target;

    View view;
    // The city row both fills a field and takes a listener, so it is found once and cast
    // separately. Fields without a click handler use findRequiredViewAsType in a single step.
    view = Utils.findRequiredView(source, R.id.project_layout_city, "field 'projectLayoutCity' and method 'jumpToSelectCity'");
    target.projectLayoutCity = Utils.castView(view, R.id.project_layout_city, "field 'projectLayoutCity'", LinearLayout.class);
    view2131297634 = view;
    // The debouncing listener calls doClick, which forwards to jumpToSelectCity on the activity.
    // Butterknife uses it to ignore a click that comes before the previous one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSelectCity();
      }
    });
    // A plain field with no listener, so it has no saved view and nothing to detach in unbind.
    target.projectCity = Utils.findRequiredViewAsType(source, R.id.project_city, "field 'projectCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_layout_finannce, "field 'projectLayoutFinannce' and method 'clickFinanceStage'");
    target.projectLayoutFinannce = Utils.castView(view, R.id.project_layout_finannce, "field 'projectLayoutFinannce'", LinearLayout.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinanceStage();
      }
    });
    target.projectFinannce = Utils.findRequiredViewAsType(source, R.id.project_finannce, "field 'projectFinannce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_layout_domain, "field 'projectLayoutDomain' and method 'clickProjectDomain'");
    target.projectLayoutDomain = Utils.castView(view, R.id.project_layout_domain, "field 'projectLayoutDomain'", LinearLayout.class);
    view2131297635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProjectDomain();
      }
    });
    target.projectTvDomain = Utils.findRequiredViewAsType(source, R.id.project_tv_domain, "field 'projectTvDomain'", TextView.class);
    target.projectTvArea = Utils.findRequiredViewAsType(source, R.id.project_tv_area, "field 'projectTvArea'", TextView.class);
    // A tap on the publish button calls clickProjectPublish. The button is also kept in a field,
    // so the activity can reach it directly.
    view = Utils.findRequiredView(source, R.id.project_btn_publish, "field 'projectBtnPublish' and method 'clickProjectPublish'");
    target.projectBtnPublish = Utils.castView(view, R.id.project_btn_publish, "field 'projectBtnPublish'", Button.class);
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProjectPublish();
      }
    });
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", EditText.class);
    target.projectWatchWord = Utils.findRequiredViewAsType(source, R.id.project_watchword, "field 'projectWatchWord'", EditText.class);
    target.projectWebsite = Utils.findRequiredViewAsType(source, R.id.project_website, "field 'projectWebsite'", EditText.class);
    target.etProjectAnnoun = Utils.findRequiredViewAsType(source, R.id.et_project_announ, "field 'etProjectAnnoun'", EditText.class);
    // Here projectGrid is bound to project_grid, while the all-fields publish screen binds the
    // same field to project_all_grid.
    target.projectGrid = Utils.findRequiredViewAsType(source, R.id.project_grid, "field 'projectGrid'", MyGridView.class);
    // The head image view takes the fifth and last click handler, addHead.
    view = Utils.findRequiredView(source, R.id.adapter_project_head, "field 'adapterProjectHead' and method 'addHead'");
    target.adapterProjectHead = Utils.castView(view, R.id.adapter_project_head, "field 'adapterProjectHead'", NetworkImageView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addHead();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before anything else, so any
    // later unbind call hits the exception below instead of clearing twice.
    ProjectPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen bound fields on the activity are set to null, so activity code that runs after
    // unbind sees null, not stale views.
    target.projectLayoutCity = null;
    target.projectCity = null;
    target.projectLayoutFinannce = null;
    target.projectFinannce = null;
    target.projectLayoutDomain = null;
    target.projectTvDomain = null;
    target.projectTvArea = null;
    target.projectBtnPublish = null;
    target.projectName = null;
    target.projectWatchWord = null;
    target.projectWebsite = null;
    target.etProjectAnnoun = null;
    target.projectGrid = null;
    target.adapterProjectHead = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    // Otherwise a view that outlives the binding would still keep the activity reachable.
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
