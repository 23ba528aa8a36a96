/*
 * Connects the four annotated views of CommentWithReplyViewHolder to a row and releases them
 * again. The constructor finds each view by id and fails if one is missing or has another type.
 * unbind nulls the same four fields.
 */
package com.calnovio.android.adapter.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class CommentWithReplyViewHolder_ViewBinding implements Unbinder {
  private CommentWithReplyViewHolder target;

  public CommentWithReplyViewHolder_ViewBinding(CommentWithReplyViewHolder target, View source) {
    this.target = target;

    target.mAdapterCommentHead = Utils.findRequiredViewAsType(source, R.id.adapter_comment_head, "field 'mAdapterCommentHead'", NetworkImageView.class);
    target.mAdapterCommentName = Utils.findRequiredViewAsType(source, R.id.adapter_comment_name, "field 'mAdapterCommentName'", TextView.class);
    target.mAdapterCommentTime = Utils.findRequiredViewAsType(source, R.id.adapter_comment_time, "field 'mAdapterCommentTime'", TextView.class);
    target.mAdapterCommentContext = Utils.findRequiredViewAsType(source, R.id.adapter_comment_context, "field 'mAdapterCommentContext'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentWithReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently running again.
    this.target = null;

    target.mAdapterCommentHead = null;
    target.mAdapterCommentName = null;
    target.mAdapterCommentTime = null;
    target.mAdapterCommentContext = null;
  }
}
