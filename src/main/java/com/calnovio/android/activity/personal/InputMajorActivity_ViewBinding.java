/*
 * Binds InputMajorActivity's single text field by id, from the decor view or a given root, and
 * nulls it on unbind; a second unbind throws because the target is already cleared.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class InputMajorActivity_ViewBinding implements Unbinder {
  private InputMajorActivity target;

  public InputMajorActivity_ViewBinding(InputMajorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputMajorActivity_ViewBinding(InputMajorActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or is
    // not an EditText.
    target.schollEnName = Utils.findRequiredViewAsType(source, R.id.scholl_en_name, "field 'schollEnName'", EditText.class);
  }

  @Override
  public void unbind() {
    InputMajorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schollEnName = null;
  }
}
