/*
 * Binds the four views of EditorExampleActivity from the given source into the target's fields. It
 * also wires a debounced click on the brand logo image to the target's doSelectPhoto. unbind nulls
 * the four fields again but leaves the click listener on the view.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class EditorExampleActivity$$ViewBinder<T extends EditorExampleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editor_v_mes, "field 'editorVMes'");
    target.editorVMes = finder.castView(view, R.id.editor_v_mes, "field 'editorVMes'");
    view = finder.findRequiredView(source, R.id.tv_v_editor, "field 'tvVEditor'");
    target.tvVEditor = finder.castView(view, R.id.tv_v_editor, "field 'tvVEditor'");
    // The description names both the field and the click method, because a missing view breaks
    // both bindings.
    view = finder.findRequiredView(source, R.id.brand_logo_bg, "field 'brandLogoBg' and method 'doSelectPhoto'");
    target.brandLogoBg = finder.castView(view, R.id.brand_logo_bg, "field 'brandLogoBg'");
    // DebouncingOnClickListener ignores further clicks until its reset has been posted to the main
    // thread, so a burst of taps calls doSelectPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSelectPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.exam_editor_bg, "field 'examEditorBg'");
    target.examEditorBg = finder.castView(view, R.id.exam_editor_bg, "field 'examEditorBg'");
  }

  @Override public void unbind(T target) {
    target.editorVMes = null;
    target.tvVEditor = null;
    target.brandLogoBg = null;
    target.examEditorBg = null;
  }
}
