/*
 * Binds the publish screen's views to the fields of a ProjectPublishActivity and wires its click
 * handlers, then clears those fields again on unbind. bind looks up each view by id in the source,
 * casts it to the field's type and stores it on the target. Five of the views also get a click
 * listener that calls a method on the target. unbind sets each of the fourteen fields back to
 * null.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ProjectPublishActivity$$ViewBinder<T extends ProjectPublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: ButterKnife's finder throws if the id is missing from the source or the
   * cast fails, and the quoted string names the field and method in that error. The local view is
   * reused, so each setOnClickListener call applies to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.project_layout_city, "field 'projectLayoutCity' and method 'jumpToSelectCity'");
    target.projectLayoutCity = finder.castView(view, R.id.project_layout_city, "field 'projectLayoutCity'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled. The city row therefore cannot open the city picker twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToSelectCity();
      }
    });
    view = finder.findRequiredView(source, R.id.project_city, "field 'projectCity'");
    target.projectCity = finder.castView(view, R.id.project_city, "field 'projectCity'");
    view = finder.findRequiredView(source, R.id.project_layout_finannce, "field 'projectLayoutFinannce' and method 'clickFinanceStage'");
    target.projectLayoutFinannce = finder.castView(view, R.id.project_layout_finannce, "field 'projectLayoutFinannce'");
    // The finance row opens the stage popup through clickFinanceStage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFinanceStage();
      }
    });
    view = finder.findRequiredView(source, R.id.project_finannce, "field 'projectFinannce'");
    target.projectFinannce = finder.castView(view, R.id.project_finannce, "field 'projectFinannce'");
    view = finder.findRequiredView(source, R.id.project_layout_domain, "field 'projectLayoutDomain' and method 'clickProjectDomain'");
    target.projectLayoutDomain = finder.castView(view, R.id.project_layout_domain, "field 'projectLayoutDomain'");
    // The domain row opens the domain picker through clickProjectDomain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickProjectDomain();
      }
    });
    view = finder.findRequiredView(source, R.id.project_tv_domain, "field 'projectTvDomain'");
    target.projectTvDomain = finder.castView(view, R.id.project_tv_domain, "field 'projectTvDomain'");
    view = finder.findRequiredView(source, R.id.project_tv_area, "field 'projectTvArea'");
    target.projectTvArea = finder.castView(view, R.id.project_tv_area, "field 'projectTvArea'");
    view = finder.findRequiredView(source, R.id.project_btn_publish, "field 'projectBtnPublish' and method 'clickProjectPublish'");
    target.projectBtnPublish = finder.castView(view, R.id.project_btn_publish, "field 'projectBtnPublish'");
    // The publish button runs clickProjectPublish, which validates the form and then submits it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickProjectPublish();
      }
    });
    view = finder.findRequiredView(source, R.id.project_name, "field 'projectName'");
    target.projectName = finder.castView(view, R.id.project_name, "field 'projectName'");
    view = finder.findRequiredView(source, R.id.project_watchword, "field 'projectWatchWord'");
    target.projectWatchWord = finder.castView(view, R.id.project_watchword, "field 'projectWatchWord'");
    view = finder.findRequiredView(source, R.id.project_website, "field 'projectWebsite'");
    target.projectWebsite = finder.castView(view, R.id.project_website, "field 'projectWebsite'");
    view = finder.findRequiredView(source, R.id.et_project_announ, "field 'etProjectAnnoun'");
    target.etProjectAnnoun = finder.castView(view, R.id.et_project_announ, "field 'etProjectAnnoun'");
    view = finder.findRequiredView(source, R.id.project_grid, "field 'projectGrid'");
    target.projectGrid = finder.castView(view, R.id.project_grid, "field 'projectGrid'");
    view = finder.findRequiredView(source, R.id.adapter_project_head, "field 'adapterProjectHead' and method 'addHead'");
    target.adapterProjectHead = finder.castView(view, R.id.adapter_project_head, "field 'adapterProjectHead'");
    // The logo image itself is the tap target for picking and uploading a new logo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addHead();
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners stay set on the views, and they still hold the
   * target through their closures.
   */
  @Override public void unbind(T target) {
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
  }
}
