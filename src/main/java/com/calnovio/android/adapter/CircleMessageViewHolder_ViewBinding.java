/*
 * Looks up nine child views of a CircleMessageViewHolder row in its item view and assigns them to
 * the holder's fields. Each view is cast to the field's type: two NetworkImageViews, one
 * ImageView, four TextViews and two FrameLayouts. unbind nulls all nine fields and may run only
 * once.
 */
package com.calnovio.android.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class CircleMessageViewHolder_ViewBinding implements Unbinder {
  private CircleMessageViewHolder target;

  /**
   * Takes the row's item view as the search root. All nine ids must be present in it, or
   * construction throws.
   */
  public CircleMessageViewHolder_ViewBinding(CircleMessageViewHolder target, View source) {
    this.target = target;

    // NetworkImageView is an app view type. A view with this id of any other class makes the
    // lookup throw rather than bind.
    target.mCircleMessageHeader = Utils.findRequiredViewAsType(source, R.id.circle_message_header, "field 'mCircleMessageHeader'", NetworkImageView.class);
    target.mCircleMessageImage = Utils.findRequiredViewAsType(source, R.id.circle_message_image, "field 'mCircleMessageImage'", NetworkImageView.class);
    target.mCircleMessageCollect = Utils.findRequiredViewAsType(source, R.id.circle_message_collect, "field 'mCircleMessageCollect'", ImageView.class);
    target.mCircleMessageText = Utils.findRequiredViewAsType(source, R.id.circle_message_text, "field 'mCircleMessageText'", TextView.class);
    target.mCircleMessageDataLayout = Utils.findRequiredViewAsType(source, R.id.circle_message_data_layout, "field 'mCircleMessageDataLayout'", FrameLayout.class);
    target.mCircleMessageName = Utils.findRequiredViewAsType(source, R.id.circle_message_name, "field 'mCircleMessageName'", TextView.class);
    target.mCircleMessageContent = Utils.findRequiredViewAsType(source, R.id.circle_message_content, "field 'mCircleMessageContent'", TextView.class);
    target.mCircleMessageContentLayout = Utils.findRequiredViewAsType(source, R.id.circle_message_content_layout, "field 'mCircleMessageContentLayout'", FrameLayout.class);
    target.mCircleMessageTime = Utils.findRequiredViewAsType(source, R.id.circle_message_time, "field 'mCircleMessageTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail at the check above instead of clearing
    // the fields again.
    this.target = null;

    target.mCircleMessageHeader = null;
    target.mCircleMessageImage = null;
    target.mCircleMessageCollect = null;
    target.mCircleMessageText = null;
    target.mCircleMessageDataLayout = null;
    target.mCircleMessageName = null;
    target.mCircleMessageContent = null;
    target.mCircleMessageContentLayout = null;
    target.mCircleMessageTime = null;
  }
}
