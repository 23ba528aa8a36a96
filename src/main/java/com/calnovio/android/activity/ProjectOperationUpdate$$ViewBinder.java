/*
 * Connects the edit screen's name label, value field and type label to the fields of
 * ProjectOperationUpdate. The lookups are required, so all three ids must be present in the
 * inflated layout. No click handlers are attached here, so saving is handled elsewhere in that
 * activity. unbind sets the three references back to null.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class ProjectOperationUpdate$$ViewBinder<T extends ProjectOperationUpdate> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source and cast to its field's type; the quoted text names the
   * field in the error reported when a view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.operation_base_name, "field 'operationBaseName'");
    target.operationBaseName = finder.castView(view, R.id.operation_base_name, "field 'operationBaseName'");
    view = finder.findRequiredView(source, R.id.operation_base_editText, "field 'operationBaseEditText'");
    target.operationBaseEditText = finder.castView(view, R.id.operation_base_editText, "field 'operationBaseEditText'");
    view = finder.findRequiredView(source, R.id.operation_tag_type, "field 'operationTagType'");
    target.operationTagType = finder.castView(view, R.id.operation_tag_type, "field 'operationTagType'");
  }

  @Override public void unbind(T target) {
    target.operationBaseName = null;
    target.operationBaseEditText = null;
    target.operationTagType = null;
  }
}
