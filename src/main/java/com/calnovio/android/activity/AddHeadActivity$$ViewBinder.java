/*
 * Binds AddHeadActivity's avatar image, group name field and next button, and wires the image and
 * button clicks to addHead and nextHead.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class AddHeadActivity$$ViewBinder<T extends AddHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_add_head, "field 'groupAddHead' and method 'addHead'");
    target.groupAddHead = finder.castView(view, R.id.group_add_head, "field 'groupAddHead'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too close together, so a
    // quick double tap runs addHead once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addHead();
      }
    });
    view = finder.findRequiredView(source, R.id.et_group_name, "field 'etGroupName'");
    target.etGroupName = finder.castView(view, R.id.et_group_name, "field 'etGroupName'");
    view = finder.findRequiredView(source, R.id.add_head_next, "field 'addHeadNext' and method 'nextHead'");
    target.addHeadNext = finder.castView(view, R.id.add_head_next, "field 'addHeadNext'");
    // The next button gets the same debounced wiring and starts the upload through nextHead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextHead();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.groupAddHead = null;
    target.etGroupName = null;
    target.addHeadNext = null;
  }
}
