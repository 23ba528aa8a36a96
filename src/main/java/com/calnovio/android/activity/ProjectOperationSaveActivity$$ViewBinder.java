/*
 * Connects the views of the operation-data save screen to the fields of
 * ProjectOperationSaveActivity and routes taps on the save button to its clickSaveOperation
 * method. bind looks up each view by id in source and casts it to the field's type, and unbind
 * clears those fields again. The activity's fields are usable only between the two calls.
 */
package com.calnovio.android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ProjectOperationSaveActivity$$ViewBinder<T extends ProjectOperationSaveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so every one of these ids must exist in the inflated
   * layout; the quoted text names the field (and method) in the error reported when a view is
   * absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_holder, "field 'recyclerviewHolder'");
    target.recyclerviewHolder = finder.castView(view, R.id.recyclerview_holder, "field 'recyclerviewHolder'");
    view = finder.findRequiredView(source, R.id.recyclerview_adimin, "field 'recyclerviewAdimin'");
    target.recyclerviewAdimin = finder.castView(view, R.id.recyclerview_adimin, "field 'recyclerviewAdimin'");
    view = finder.findRequiredView(source, R.id.recyclerview_member, "field 'recyclerviewMember'");
    target.recyclerviewMember = finder.castView(view, R.id.recyclerview_member, "field 'recyclerviewMember'");
    // The button view is looked up once and serves two purposes: it is stored in the field, and it
    // gets the click listener below.
    view = finder.findRequiredView(source, R.id.btn_operation_save, "field 'btnOperationSave' and method 'clickSaveOperation'");
    target.btnOperationSave = finder.castView(view, R.id.btn_operation_save, "field 'btnOperationSave'");
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled, so a quick double tap sends one save request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickSaveOperation();
      }
    });
    view = finder.findRequiredView(source, R.id.base_operation_data, "field 'baseOperationData'");
    target.baseOperationData = finder.castView(view, R.id.base_operation_data, "field 'baseOperationData'");
    view = finder.findRequiredView(source, R.id.app_operation_data, "field 'appOperationData'");
    target.appOperationData = finder.castView(view, R.id.app_operation_data, "field 'appOperationData'");
    view = finder.findRequiredView(source, R.id.online_operation_data, "field 'onlineOperationData'");
    target.onlineOperationData = finder.castView(view, R.id.online_operation_data, "field 'onlineOperationData'");
  }

  /**
   * Sets all seven view references to null so the activity stops holding the views; any code that
   * runs after unbind must not touch these fields.
   */
  @Override public void unbind(T target) {
    target.recyclerviewHolder = null;
    target.recyclerviewAdimin = null;
    target.recyclerviewMember = null;
    target.btnOperationSave = null;
    target.baseOperationData = null;
    target.appOperationData = null;
    target.onlineOperationData = null;
  }
}
