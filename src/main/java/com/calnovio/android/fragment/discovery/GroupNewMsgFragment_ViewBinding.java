/*
 * Injects the EasyRecyclerView of a GroupNewMsgFragment's layout into its recyclerView field and
 * releases it on unbind.
 */
package com.calnovio.android.fragment.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class GroupNewMsgFragment_ViewBinding implements Unbinder {
  private GroupNewMsgFragment target;

  @UiThread
  public GroupNewMsgFragment_ViewBinding(GroupNewMsgFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or its view is not an EasyRecyclerView, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNewMsgFragment target = this.target;
    // A null target means already unbound; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
