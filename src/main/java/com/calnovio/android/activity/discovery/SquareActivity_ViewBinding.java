/*
 * Binds SquareActivity's three annotated view fields from a root view and clears them again on
 * unbind.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SquareActivity_ViewBinding implements Unbinder {
  private SquareActivity target;

  @UiThread
  public SquareActivity_ViewBinding(SquareActivity target) {
    // With no explicit root, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquareActivity_ViewBinding(SquareActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.mTxtRefrech = Utils.findRequiredViewAsType(source, R.id.txt_refrech, "field 'mTxtRefrech'", TextView.class);
    target.mTxtSquareRefrech = Utils.findRequiredViewAsType(source, R.id.txt_square_fresh, "field 'mTxtSquareRefrech'", TextView.class);
  }

  @Override
  public void unbind() {
    SquareActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTxtRefrech = null;
    target.mTxtSquareRefrech = null;
  }
}
