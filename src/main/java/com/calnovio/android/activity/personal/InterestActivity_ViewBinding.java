/*
 * Assigns InterestActivity's mListView from a view tree and nulls it on unbind. The target
 * reference doubles as the bound or unbound flag.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

/**
 * Binds the list from activity_interest. A missing interst_listview id makes the lookup throw.
 */
public class InterestActivity_ViewBinding implements Unbinder {
  private InterestActivity target;

  /**
   * Needs the activity's layout already attached to its window, since the lookup starts at the
   * decor view.
   */
  public InterestActivity_ViewBinding(InterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterestActivity_ViewBinding(InterestActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.interst_listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    InterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is null, any later unbind on this binding throws at the check above.
    this.target = null;

    target.mListView = null;
  }
}
