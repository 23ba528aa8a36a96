/*
 * Binds the full publish screen's views to a ProjectPublishAllActivity: the same form as the plain
 * publish screen, plus three image shortcuts and a status row. The constructor finds each view by
 * id under a root view, casts it to its field type and fills the field. For the nine clickable
 * views, it also stores the view privately and attaches a debouncing listener that calls the
 * matching activity method. unbind reverses all of this once, clearing target first so that a
 * second call throws.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;
import com.calnovio.android.view.NetworkImageView;

public class ProjectPublishAllActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private ProjectPublishAllActivity target;

  /**
   * Saved clickable views, each used only to remove its listener in unbind. These three are the
   * business-data, project-history and finance-history images, in that order.
   */
  private View view2131297049;

  private View view2131297119;

  private View view2131297072;

  /**
   * These hold the city, finance, domain and publish views, with the same names and order as on
   * the plain publish screen.
   */
  private View view2131297634;

  private View view2131297636;

  private View view2131297635;

  private View view2131297617;

  private View view2131296339;

  /**
   * Status row, the only clickable view that the plain publish screen does not bind.
   */
  private View view2131297643;

  /**
   * Uses the decor view as the lookup root, so the activity's content must already be set and must
   * contain every id below.
   */
  public ProjectPublishAllActivity_ViewBinding(ProjectPublishAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookup order follows the screen: the three images, then the shared form fields, then the
   * status row. Any missing id or wrong view class throws an exception, and that exception carries
   * the quoted field and method text.
   */
  public ProjectPublishAllActivity_ViewBinding(final ProjectPublishAllActivity target,
      View source) {
    this.target = target;

    View view;
    // The business-data image fills ivBusinessData and also calls clickBusinessData when tapped,
    // so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_business_data, "field 'ivBusinessData' and method 'clickBusinessData'");
    target.ivBusinessData = Utils.castView(view, R.id.iv_business_data, "field 'ivBusinessData'", ImageView.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBusinessData();
      }
    });
    // The history shortcuts are bound the same way. Project history calls clickProjectHistory, and
    // finance history calls clickFinanceHistory.
    view = Utils.findRequiredView(source, R.id.iv_project_history, "field 'ivProjectHistory' and method 'clickProjectHistory'");
    target.ivProjectHistory = Utils.castView(view, R.id.iv_project_history, "field 'ivProjectHistory'", ImageView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProjectHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finance_history, "field 'ivFinanceHistory' and method 'clickFinanceHistory'");
    target.ivFinanceHistory = Utils.castView(view, R.id.iv_finance_history, "field 'ivFinanceHistory'", ImageView.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinanceHistory();
      }
    });
    // From here down to the grid, the bindings mirror the plain publish screen: city, finance
    // stage, domain, area and publish button, then the text inputs.
    view = Utils.findRequiredView(source, R.id.project_layout_city, "field 'projectLayoutCity' and method 'jumpToSelectCity'");
    target.projectLayoutCity = Utils.castView(view, R.id.project_layout_city, "field 'projectLayoutCity'", LinearLayout.class);
    view2131297634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSelectCity();
      }
    });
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
    // The grid field here reads project_all_grid, not project_grid, so the two layouts can give
    // their grids different ids while the field name stays the same.
    target.projectGrid = Utils.findRequiredViewAsType(source, R.id.project_all_grid, "field 'projectGrid'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.adapter_project_head, "field 'adapterProjectHead' and method 'addHead'");
    target.adapterProjectHead = Utils.castView(view, R.id.adapter_project_head, "field 'adapterProjectHead'", NetworkImageView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addHead();
      }
    });
    // Status row and its label are bound last. Tapping the row calls clickProjectStatus, and
    // projectStatus is a plain TextView field.
    view = Utils.findRequiredView(source, R.id.project_layout_status, "field 'projectLayoutStatus' and method 'clickProjectStatus'");
    target.projectLayoutStatus = Utils.castView(view, R.id.project_layout_status, "field 'projectLayoutStatus'", LinearLayout.class);
    view2131297643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProjectStatus();
      }
    });
    target.projectStatus = Utils.findRequiredViewAsType(source, R.id.project_status, "field 'projectStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Local copy first, then this.target is cleared, so the guard rejects any second unbind before
    // it can touch views that have already been released.
    ProjectPublishAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen bound fields on the activity, including the three images and the two
    // status views.
    target.ivBusinessData = null;
    target.ivProjectHistory = null;
    target.ivFinanceHistory = null;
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
    target.projectLayoutStatus = null;
    target.projectStatus = null;

    // Detaches the nine listeners in the order they were set. Each listener holds the activity, so
    // it has to be removed before its view reference is dropped.
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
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
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
  }
}
