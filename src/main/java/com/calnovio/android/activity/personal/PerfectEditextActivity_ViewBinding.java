/*
 * Finds PerfectEditextActivity's text box under a source view, using the window's decor view when
 * none is given, and assigns it to the activity. Utils throws if the id is missing. unbind clears
 * the field and works only once; a second call throws IllegalStateException.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PerfectEditextActivity_ViewBinding implements Unbinder {
  private PerfectEditextActivity target;

  public PerfectEditextActivity_ViewBinding(PerfectEditextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectEditextActivity_ViewBinding(PerfectEditextActivity target, View source) {
    this.target = target;

    target.perfectContent = Utils.findRequiredViewAsType(source, R.id.perfect_content, "field 'perfectContent'", EditText.class);
  }

  @Override
  public void unbind() {
    PerfectEditextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perfectContent = null;
  }
}
