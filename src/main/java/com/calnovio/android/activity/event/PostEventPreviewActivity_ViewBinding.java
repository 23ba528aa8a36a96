/*
 * Binds the views of a PostEventPreviewActivity and releases them again. The constructor looks up
 * each required id under the source view, checks its type and stores it in the matching activity
 * field, then wires the post button so a click calls postNow. unbind reverses this and can run
 * only once: it nulls the fields, detaches the click listener and drops its own references, so a
 * second call throws.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.view.NetworkImageView;

public class PostEventPreviewActivity_ViewBinding implements Unbinder {
  private PostEventPreviewActivity target;

  /**
   * Holds the post button so unbind can remove the listener it installed. Without this field, the
   * button would keep a listener that points at the activity.
   */
  private View view2131296490;

  public PostEventPreviewActivity_ViewBinding(PostEventPreviewActivity target) {
    // Searches the window's decor view, so ids are found anywhere in the activity window and the
    // content view must already be set. Any missing id makes the lookup throw, with the quoted
    // field or method text in the message.
    this(target, target.getWindow().getDecorView());
  }

  public PostEventPreviewActivity_ViewBinding(final PostEventPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.eventFace = Utils.findRequiredViewAsType(source, R.id.event_face, "field 'eventFace'", NetworkImageView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
    target.eventAddress = Utils.findRequiredViewAsType(source, R.id.event_address, "field 'eventAddress'", TextView.class);
    target.eventPrice = Utils.findRequiredViewAsType(source, R.id.event_price, "field 'eventPrice'", TextView.class);
    target.mTvEventTime = Utils.findRequiredViewAsType(source, R.id.event_time, "field 'mTvEventTime'", TextView.class);
    target.eventUserName = Utils.findRequiredViewAsType(source, R.id.event_uname, "field 'eventUserName'", TextView.class);
    target.eventPhone = Utils.findRequiredViewAsType(source, R.id.event_phone, "field 'eventPhone'", TextView.class);
    target.eventN = Utils.findRequiredViewAsType(source, R.id.event_n, "field 'eventN'", TextView.class);
    target.mRiceTextView = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'mRiceTextView'", RichTextLinearLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", TextView.class);
    // The button is not stored in any activity field; only its click is routed to postNow.
    view = Utils.findRequiredView(source, R.id.btn_post_now, "method 'postNow'");
    view2131296490 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap does not call postNow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postNow();
      }
    });
  }

  @Override
  public void unbind() {
    PostEventPreviewActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run, and repeating it is
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventFace = null;
    target.eventTitle = null;
    target.eventAddress = null;
    target.eventPrice = null;
    target.mTvEventTime = null;
    target.eventUserName = null;
    target.eventPhone = null;
    target.eventN = null;
    target.mRiceTextView = null;
    target.toolbarBack = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // reference itself is cleared.
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
