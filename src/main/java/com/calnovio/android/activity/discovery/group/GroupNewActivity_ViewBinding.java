/*
 * Binds GroupNewActivity's create label and group list to fields, and routes clicks on the create
 * label and the back icon to its doClick method. Click listeners are debounced. The bound views
 * are kept so unbind can detach their listeners before dropping every reference.
 */
package com.calnovio.android.activity.discovery.group;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public final class GroupNewActivity_ViewBinding implements Unbinder {
  private GroupNewActivity target;

  /**
   * Held so unbind can detach the click listener from the create label.
   */
  private View viewTxtGroupCreate;

  /**
   * The back icon is kept only here, since the activity has no field for it; unbind uses it to
   * detach the listener.
   */
  private View viewIvBack;

  public GroupNewActivity_ViewBinding(GroupNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupNewActivity_ViewBinding(final GroupNewActivity target, View source) {
    this.target = target;

    View view;
    // The create label is needed both as a field and as a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.txt_group_create, "field 'mTxtGroupCreate' and method 'doClick'");
    target.mTxtGroupCreate = Utils.castView(view, R.id.txt_group_create, "field 'mTxtGroupCreate'", TextView.class);
    viewTxtGroupCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_group, "field 'mRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GroupNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtGroupCreate = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer reference the activity through them.
    viewTxtGroupCreate.setOnClickListener(null);
    viewTxtGroupCreate = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
