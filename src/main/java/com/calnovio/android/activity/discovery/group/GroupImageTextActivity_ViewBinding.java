/*
 * Binds the editor, the post image container and the keyboard toggle icon of
 * GroupImageTextActivity to its fields, and clears them again on unbind. The one-argument
 * constructor searches the activity's decor view.
 */
package com.calnovio.android.activity.discovery.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.util.GroupImageTextEditor;

public class GroupImageTextActivity_ViewBinding implements Unbinder {
  private GroupImageTextActivity target;

  public GroupImageTextActivity_ViewBinding(GroupImageTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupImageTextActivity_ViewBinding(GroupImageTextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, so the activity's
    // fields are all set whenever construction returns.
    target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", GroupImageTextEditor.class);
    target.mPostImg = Utils.findRequiredViewAsType(source, R.id.post_img, "field 'mPostImg'", RelativeLayout.class);
    target.imageTextDown = Utils.findRequiredViewAsType(source, R.id.image_text_down, "field 'imageTextDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupImageTextActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewContent = null;
    target.mPostImg = null;
    target.imageTextDown = null;
  }
}
