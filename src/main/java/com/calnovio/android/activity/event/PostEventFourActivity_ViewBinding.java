/*
 * Binds the PostEventFourActivity view fields by looking up each id in a source view and casting
 * it to the field's type; unbind later sets all those fields back to null. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the content view
 * has been set.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.util.ImageTextEditor;

public class PostEventFourActivity_ViewBinding implements Unbinder {
  private PostEventFourActivity target;

  public PostEventFourActivity_ViewBinding(PostEventFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostEventFourActivity_ViewBinding(PostEventFourActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, and its text
    // argument names the field in that error.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    target.tvPhoneNext = Utils.findRequiredViewAsType(source, R.id.tv_phone_next, "field 'tvPhoneNext'", TextView.class);
    target.imageLlPhone = Utils.findRequiredViewAsType(source, R.id.image_ll_phone, "field 'imageLlPhone'", LinearLayout.class);
    target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", ImageTextEditor.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mPostImg = Utils.findRequiredViewAsType(source, R.id.post_img, "field 'mPostImg'", RelativeLayout.class);
    target.imageTextDown = Utils.findRequiredViewAsType(source, R.id.image_text_down, "field 'imageTextDown'", ImageView.class);
    target.imageLlDown = Utils.findRequiredViewAsType(source, R.id.image_ll_down, "field 'imageLlDown'", LinearLayout.class);
  }

  /**
   * Running unbind a second time throws, because target has already been set to null.
   */
  @Override
  public void unbind() {
    PostEventFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check.
    this.target = null;

    target.tvNext = null;
    target.tvPre = null;
    target.tvPhoneNext = null;
    target.imageLlPhone = null;
    target.etNewContent = null;
    target.mBottomLayout = null;
    target.mPostImg = null;
    target.imageTextDown = null;
    target.imageLlDown = null;
  }
}
