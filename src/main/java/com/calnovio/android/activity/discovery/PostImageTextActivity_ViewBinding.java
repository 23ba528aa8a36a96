/*
 * Assigns the activity's @BindView fields their views by id, taken from the window's decor view or
 * a given root, and nulls them again on unbind. Each lookup is required and typed, so a missing
 * view or one of the wrong class fails at construction.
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

public class PostImageTextActivity_ViewBinding implements Unbinder {
  private PostImageTextActivity target;

  public PostImageTextActivity_ViewBinding(PostImageTextActivity target) {
    // Looks views up in the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PostImageTextActivity_ViewBinding(PostImageTextActivity target, View source) {
    this.target = target;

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
    PostImageTextActivity target = this.target;
    // unbind works only once: the target is dropped first, so a second call throws.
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
