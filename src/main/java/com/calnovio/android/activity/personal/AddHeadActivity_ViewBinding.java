/*
 * Binds AddHeadActivity's three view fields from the layout and sends clicks on the avatar image
 * to addHead and clicks on the next button to nextHead. The two clickable views are also kept here
 * so unbind can detach their listeners. unbind then nulls the activity's view fields, and it can
 * succeed only once per binding.
 */
package com.calnovio.android.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class AddHeadActivity_ViewBinding implements Unbinder {
  private AddHeadActivity target;

  private View groupAddHeadView;
  private View addHeadNextView;

  @UiThread
  public AddHeadActivity_ViewBinding(AddHeadActivity target) {
    // The window's decor view is the root for every lookup, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHeadActivity_ViewBinding(final AddHeadActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws with this description if the id is missing from the layout, so the layout
    // ids and the fields must stay in step.
    view = Utils.findRequiredView(source, R.id.group_add_head, "field 'groupAddHead' and method 'addHead'");
    target.groupAddHead = Utils.castView(view, R.id.group_add_head, "field 'groupAddHead'", NetworkImageView.class);
    groupAddHeadView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one quick double tap does not
    // open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addHead();
      }
    });
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_head_next, "field 'addHeadNext' and method 'nextHead'");
    target.addHeadNext = Utils.castView(view, R.id.add_head_next, "field 'addHeadNext'", Button.class);
    addHeadNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextHead();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHeadActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupAddHead = null;
    target.etGroupName = null;
    target.addHeadNext = null;

    groupAddHeadView.setOnClickListener(null);
    groupAddHeadView = null;
    addHeadNextView.setOnClickListener(null);
    addHeadNextView = null;
  }
}
