/*
 * Connects ProjectPublishAllActivity's view fields to the inflated layout and wires nine of those
 * views to click handler methods on the activity. bind looks up each id in source through the
 * Finder, casts the view to the field's declared type and stores it on target. For views that also
 * carry a handler, the same view object then gets a debounced click listener. unbind clears the
 * same nineteen fields that bind set, in the same order, so the activity holds no view references
 * afterwards.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

/**
 * T is bounded by the activity so the binder can write its package-private fields directly;
 * ButterKnife.bind(this) in the activity's onCreate is the call that leads here, with the activity
 * as both target and source.
 */
public class ProjectPublishAllActivity$$ViewBinder<T extends ProjectPublishAllActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView fails with an error built from the description string when an id is
	 * missing, so every id here must exist in the content view set before binding. The string
	 * names both the field and the handler so the message points at whatever needed the view.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, so each click listener has to be attached before
		// the next findRequiredView overwrites it.
		View view;
		view = finder.findRequiredView(source, R.id.iv_business_data, "field 'ivBusinessData' and method 'clickBusinessData'");
		target.ivBusinessData = finder.castView(view, R.id.iv_business_data, "field 'ivBusinessData'");
		// ButterKnife's DebouncingOnClickListener ignores a tap that comes before its re-enable
		// post has run on the main thread, so a fast double tap does not fire the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			// p0 is ignored; each handler takes no arguments and reads what it needs from the
			// activity's own fields.
			@Override public void doClick(View p0) {
				target.clickBusinessData();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_project_history, "field 'ivProjectHistory' and method 'clickProjectHistory'");
		target.ivProjectHistory = finder.castView(view, R.id.iv_project_history, "field 'ivProjectHistory'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.clickProjectHistory();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_finance_history, "field 'ivFinanceHistory' and method 'clickFinanceHistory'");
		target.ivFinanceHistory = finder.castView(view, R.id.iv_finance_history, "field 'ivFinanceHistory'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.clickFinanceHistory();
			}
		});
		view = finder.findRequiredView(source, R.id.project_layout_city, "field 'projectLayoutCity' and method 'jumpToSelectCity'");
		target.projectLayoutCity = finder.castView(view, R.id.project_layout_city, "field 'projectLayoutCity'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.jumpToSelectCity();
			}
		});
		// Views bound with a field only, like this label, get no listener; the city tap is handled
		// through projectLayoutCity above.
		view = finder.findRequiredView(source, R.id.project_city, "field 'projectCity'");
		target.projectCity = finder.castView(view, R.id.project_city, "field 'projectCity'");
		view = finder.findRequiredView(source, R.id.project_layout_finannce, "field 'projectLayoutFinannce' and method 'clickFinanceStage'");
		target.projectLayoutFinannce = finder.castView(view, R.id.project_layout_finannce, "field 'projectLayoutFinannce'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.clickFinanceStage();
			}
		});
		view = finder.findRequiredView(source, R.id.project_finannce, "field 'projectFinannce'");
		target.projectFinannce = finder.castView(view, R.id.project_finannce, "field 'projectFinannce'");
		view = finder.findRequiredView(source, R.id.project_layout_domain, "field 'projectLayoutDomain' and method 'clickProjectDomain'");
		target.projectLayoutDomain = finder.castView(view, R.id.project_layout_domain, "field 'projectLayoutDomain'");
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
		// The grid's item clicks are not wired here; the activity sets its OnItemClickListener
		// itself in onCreate.
		view = finder.findRequiredView(source, R.id.project_all_grid, "field 'projectGrid'");
		target.projectGrid = finder.castView(view, R.id.project_all_grid, "field 'projectGrid'");
		// The logo image both shows the current logo and, when tapped, opens the gallery through
		// addHead.
		view = finder.findRequiredView(source, R.id.adapter_project_head, "field 'adapterProjectHead' and method 'addHead'");
		target.adapterProjectHead = finder.castView(view, R.id.adapter_project_head, "field 'adapterProjectHead'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.addHead();
			}
		});
		view = finder.findRequiredView(source, R.id.project_layout_status, "field 'projectLayoutStatus' and method 'clickProjectStatus'");
		target.projectLayoutStatus = finder.castView(view, R.id.project_layout_status, "field 'projectLayoutStatus'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.clickProjectStatus();
			}
		});
		view = finder.findRequiredView(source, R.id.project_status, "field 'projectStatus'");
		target.projectStatus = finder.castView(view, R.id.project_status, "field 'projectStatus'");
	}

	/**
	 * Only the fields are cleared; the listeners set in bind stay on the views.
	 */
	@Override public void unbind(T target) {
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
	}
}
