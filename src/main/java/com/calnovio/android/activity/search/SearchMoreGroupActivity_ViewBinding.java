/*
 * Binds the activity's mRecyclerView field to the view with that id and clears it on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails if the
 * layout lacks the id or the view is not an EasyRecyclerView.
 */
package com.calnovio.android.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SearchMoreGroupActivity_ViewBinding implements Unbinder {
  private SearchMoreGroupActivity target;

  @UiThread
  public SearchMoreGroupActivity_ViewBinding(SearchMoreGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMoreGroupActivity_ViewBinding(SearchMoreGroupActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMoreGroupActivity target = this.target;
    // unbind works once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
