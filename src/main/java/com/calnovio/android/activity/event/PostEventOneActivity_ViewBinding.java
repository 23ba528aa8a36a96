/*
 * Connects PostEventOneActivity to its layout. It looks up each annotated view by id under a root
 * view, stores it in the activity's field, and wires the cover image to clickBg; unbind reverses
 * this by clearing the fields and the click listener.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PostEventOneActivity_ViewBinding implements Unbinder {
  private PostEventOneActivity target;

  private View imgPostEventBgView;

  /**
   * Uses the activity's decor view as the root, so every id must be somewhere in the activity's
   * window.
   */
  public PostEventOneActivity_ViewBinding(PostEventOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostEventOneActivity_ViewBinding(final PostEventOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // change that drops a view fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_post_event_bg, "field 'imgPostEventBg' and method 'clickBg'");
    target.imgPostEventBg = Utils.castView(view, R.id.img_post_event_bg, "field 'imgPostEventBg'", ImageView.class);
    imgPostEventBgView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call clickBg
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBg();
      }
    });
    target.rlPostClose = Utils.findRequiredViewAsType(source, R.id.rl_post_close, "field 'rlPostClose'", RelativeLayout.class);
    target.rlPostStart = Utils.findRequiredViewAsType(source, R.id.rl_post_start, "field 'rlPostStart'", RelativeLayout.class);
    target.rlPostEnd = Utils.findRequiredViewAsType(source, R.id.rl_post_end, "field 'rlPostEnd'", RelativeLayout.class);
    target.postCloseTime = Utils.findRequiredViewAsType(source, R.id.post_close, "field 'postCloseTime'", TextView.class);
    target.postStartTime = Utils.findRequiredViewAsType(source, R.id.post_start, "field 'postStartTime'", TextView.class);
    target.postEndTime = Utils.findRequiredViewAsType(source, R.id.post_end, "field 'postEndTime'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvPublicEventPc = Utils.findRequiredViewAsType(source, R.id.tv_public_event_pc, "field 'tvPublicEventPc'", TextView.class);
  }

  @Override
  public void unbind() {
    PostEventOneActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPostEventBg = null;
    target.rlPostClose = null;
    target.rlPostStart = null;
    target.rlPostEnd = null;
    target.postCloseTime = null;
    target.postStartTime = null;
    target.postEndTime = null;
    target.tvNext = null;
    target.tvPublicEventPc = null;

    // The image view is kept in its own field so its listener can still be removed after the
    // activity's field is set to null.
    imgPostEventBgView.setOnClickListener(null);
    imgPostEventBgView = null;
  }
}
