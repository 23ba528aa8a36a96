package com.calnovio.android.activity.discovery;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

/**
 * ButterKnife binding for the single-item editor. It finds the name label, value field and
 * category label in the decor view and assigns them to the activity. With no click handlers,
 * unbind only clears the stored target and those three fields, and throws if called twice.
 */
public class ProjectOperationUpdate_ViewBinding implements Unbinder {
  private ProjectOperationUpdate target;

  @UiThread
  public ProjectOperationUpdate_ViewBinding(ProjectOperationUpdate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectOperationUpdate_ViewBinding(ProjectOperationUpdate target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type.
    target.operationBaseName = Utils.findRequiredViewAsType(source, R.id.operation_base_name, "field 'operationBaseName'", TextView.class);
    target.operationBaseEditText = Utils.findRequiredViewAsType(source, R.id.operation_base_editText, "field 'operationBaseEditText'", EditText.class);
    target.operationTagType = Utils.findRequiredViewAsType(source, R.id.operation_tag_type, "field 'operationTagType'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectOperationUpdate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operationBaseName = null;
    target.operationBaseEditText = null;
    target.operationTagType = null;
  }
}
