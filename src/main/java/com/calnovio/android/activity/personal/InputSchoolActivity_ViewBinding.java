/*
 * Fills InputSchoolActivity's schollEnName and schollCnName fields from a view tree, looking each
 * up by id and casting it to EditText.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

/**
 * Binds both name fields as required views. unbind nulls them, and a second unbind throws
 * IllegalStateException.
 */
public class InputSchoolActivity_ViewBinding implements Unbinder {
  private InputSchoolActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be inflated into the
   * window.
   */
  public InputSchoolActivity_ViewBinding(InputSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view tree that holds both ids. The activity is only written to, never
   * searched.
   */
  public InputSchoolActivity_ViewBinding(InputSchoolActivity target, View source) {
    this.target = target;

    // The string argument only labels the field in the exception thrown when the id is absent or
    // the view is not an EditText.
    target.schollEnName = Utils.findRequiredViewAsType(source, R.id.scholl_en_name, "field 'schollEnName'", EditText.class);
    target.schollCnName = Utils.findRequiredViewAsType(source, R.id.scholl_cn_name, "field 'schollCnName'", EditText.class);
  }

  @Override
  public void unbind() {
    InputSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schollEnName = null;
    target.schollCnName = null;
  }
}
