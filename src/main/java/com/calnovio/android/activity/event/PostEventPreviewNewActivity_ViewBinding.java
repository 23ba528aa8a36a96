/*
 * Binds the preview views of a PostEventPreviewNewActivity and releases them. The constructor
 * looks up each id under the source view, checks its type and assigns it to the matching activity
 * field; it installs no listeners. unbind can run once: it clears target first, then nulls every
 * field it set, and a repeated call throws IllegalStateException.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.view.NetworkImageView;

public class PostEventPreviewNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also marks whether the bindings are live.
   */
  private PostEventPreviewNewActivity target;

  public PostEventPreviewNewActivity_ViewBinding(PostEventPreviewNewActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set. A
    // missing id throws, with the quoted field name in the message.
    this(target, target.getWindow().getDecorView());
  }

  public PostEventPreviewNewActivity_ViewBinding(PostEventPreviewNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both requires the view and casts it, so a view of another class fails
    // here at bind time rather than later in initView.
    target.eventFace = Utils.findRequiredViewAsType(source, R.id.event_face, "field 'eventFace'", NetworkImageView.class);
    target.fraEventTitle = Utils.findRequiredViewAsType(source, R.id.fra_event_title, "field 'fraEventTitle'", TextView.class);
    target.fraEventCoast = Utils.findRequiredViewAsType(source, R.id.fra_event_coast, "field 'fraEventCoast'", TextView.class);
    target.fraEventUname = Utils.findRequiredViewAsType(source, R.id.fra_event_uname, "field 'fraEventUname'", TextView.class);
    target.fraEventTime = Utils.findRequiredViewAsType(source, R.id.fra_event_time, "field 'fraEventTime'", TextView.class);
    target.fraEventAddress = Utils.findRequiredViewAsType(source, R.id.fra_event_address, "field 'fraEventAddress'", TextView.class);
    target.fraEventWeixin = Utils.findRequiredViewAsType(source, R.id.fra_event_weixin, "field 'fraEventWeixin'", TextView.class);
    target.fraEventPhone = Utils.findRequiredViewAsType(source, R.id.fra_event_phone, "field 'fraEventPhone'", TextView.class);
    // et_new_content is bound as the RichTextLinearLayout that setRichTextView fills with text and
    // image views.
    target.mRiceTextView = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'mRiceTextView'", RichTextLinearLayout.class);
    // The divider that initView shows or hides together with the weixin row.
    target.mIvEventLine = Utils.findRequiredViewAsType(source, R.id.iv_event_line, "field 'mIvEventLine'", ImageView.class);
    target.fraEventN = Utils.findRequiredViewAsType(source, R.id.fra_event_n, "field 'fraEventN'", TextView.class);
  }

  @Override
  public void unbind() {
    PostEventPreviewNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind is caught by the check above.
    this.target = null;

    // Nulls the same fields the constructor set, so the activity no longer holds these views.
    target.eventFace = null;
    target.fraEventTitle = null;
    target.fraEventCoast = null;
    target.fraEventUname = null;
    target.fraEventTime = null;
    target.fraEventAddress = null;
    target.fraEventWeixin = null;
    target.fraEventPhone = null;
    target.mRiceTextView = null;
    target.mIvEventLine = null;
    target.fraEventN = null;
  }
}
