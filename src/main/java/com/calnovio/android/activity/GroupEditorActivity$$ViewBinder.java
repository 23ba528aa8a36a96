/*
 * Connects GroupEditorActivity to its layout. Three required views are looked up by id and stored
 * in the activity's name, address and label fields. Three other views get click listeners that
 * call groupLabel, groupSelectLocation and groupUpdateVerify. bind has to run after the layout is
 * set and before the fields are read, which the activity does in onCreate. unbind only clears the
 * fields.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class GroupEditorActivity$$ViewBinder<T extends GroupEditorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.group_editor_name, "field 'groupEditorName'");
    target.groupEditorName = finder.castView(view, R.id.group_editor_name, "field 'groupEditorName'");
    view = finder.findRequiredView(source, R.id.group_editor_address, "field 'groupEditorAddress'");
    target.groupEditorAddress = finder.castView(view, R.id.group_editor_address, "field 'groupEditorAddress'");
    view = finder.findRequiredView(source, R.id.group_editor_label, "field 'groupEditorLabel'");
    target.groupEditorLabel = finder.castView(view, R.id.group_editor_label, "field 'groupEditorLabel'");
    view = finder.findRequiredView(source, R.id.rl_select_label, "method 'groupLabel'");
    // The debouncing listener ignores rapid repeat taps, so one tap does not open the label picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.groupLabel();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select_location, "method 'groupSelectLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.groupSelectLocation();
      }
    });
    // This is the save button, and each debounced tap sends a single update request through
    // groupUpdateVerify.
    view = finder.findRequiredView(source, R.id.group_update_verify, "method 'groupUpdateVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.groupUpdateVerify();
      }
    });
  }

  /**
   * Only the three fields are nulled, so the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.groupEditorName = null;
    target.groupEditorAddress = null;
    target.groupEditorLabel = null;
  }
}
