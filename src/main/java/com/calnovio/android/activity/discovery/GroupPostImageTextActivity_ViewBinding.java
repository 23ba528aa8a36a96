/*
 * Butter Knife binding for the post editor: it finds the activity's seven views by id and writes
 * them into its package-private fields, and unbind clears them again.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.util.GroupImageTextEditor;

public class GroupPostImageTextActivity_ViewBinding implements Unbinder {
  private GroupPostImageTextActivity target;

  public GroupPostImageTextActivity_ViewBinding(GroupPostImageTextActivity target) {
    // Without an explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupPostImageTextActivity_ViewBinding(GroupPostImageTextActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the required lookup throw, so the layout must
    // contain every listed id.
    target.etNewTitle = Utils.findRequiredViewAsType(source, R.id.et_new_title, "field 'etNewTitle'", EditText.class);
    target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", GroupImageTextEditor.class);
    target.imageTextDown = Utils.findRequiredViewAsType(source, R.id.image_text_down, "field 'imageTextDown'", ImageView.class);
    target.imageTextPhone = Utils.findRequiredViewAsType(source, R.id.image_text_phone, "field 'imageTextPhone'", ImageView.class);
    target.imageLlDown = Utils.findRequiredViewAsType(source, R.id.image_ll_down, "field 'imageLlDown'", LinearLayout.class);
    target.imageLlPhone = Utils.findRequiredViewAsType(source, R.id.image_ll_phone, "field 'imageLlPhone'", LinearLayout.class);
    target.sllView = Utils.findRequiredViewAsType(source, R.id.sll_view, "field 'sllView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    GroupPostImageTextActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewTitle = null;
    target.etNewContent = null;
    target.imageTextDown = null;
    target.imageTextPhone = null;
    target.imageLlDown = null;
    target.imageLlPhone = null;
    target.sllView = null;
  }
}
