/*
 * Connects EditorExampleActivity's fields to views found by id and routes clicks on the logo view
 * to doSelectPhoto. The one-argument constructor searches the window's decor view, and unbind
 * reverses every assignment.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class EditorExampleActivity_ViewBinding implements Unbinder {
  private EditorExampleActivity target;

  private View brandLogoBgView;

  public EditorExampleActivity_ViewBinding(EditorExampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditorExampleActivity_ViewBinding(final EditorExampleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.editorVMes = Utils.findRequiredViewAsType(source, R.id.editor_v_mes, "field 'editorVMes'", EditText.class);
    target.tvVEditor = Utils.findRequiredViewAsType(source, R.id.tv_v_editor, "field 'tvVEditor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.brand_logo_bg, "field 'brandLogoBg' and method 'doSelectPhoto'");
    target.brandLogoBg = Utils.castView(view, R.id.brand_logo_bg, "field 'brandLogoBg'", NetworkImageView.class);
    brandLogoBgView = view;
    // The debouncing listener filters rapid repeat clicks before calling doSelectPhoto, so fast
    // taps do not open the gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectPhoto();
      }
    });
    target.examEditorBg = Utils.findRequiredViewAsType(source, R.id.exam_editor_bg, "field 'examEditorBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditorExampleActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editorVMes = null;
    target.tvVEditor = null;
    target.brandLogoBg = null;
    target.examEditorBg = null;

    // The listener is removed because its anonymous class holds a reference to the activity.
    brandLogoBgView.setOnClickListener(null);
    brandLogoBgView = null;
  }
}
