/*
 * Fills and clears the view fields of a CommentViewHolder for one comment row. The constructor
 * looks up seven views in the row by id and stores each in the holder. unbind reverses that by
 * nulling the same fields and forgetting the holder. unbind can succeed only once per binding; a
 * second call throws.
 */
package com.calnovio.android.adapter.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private CommentViewHolder target;

  public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and the quoted field name goes into that error message.
    target.mAdapterCommentHead = Utils.findRequiredViewAsType(source, R.id.adapter_comment_head, "field 'mAdapterCommentHead'", NetworkImageView.class);
    target.mAdapterCommentName = Utils.findRequiredViewAsType(source, R.id.adapter_comment_name, "field 'mAdapterCommentName'", TextView.class);
    target.mAdapterCommentTime = Utils.findRequiredViewAsType(source, R.id.adapter_comment_time, "field 'mAdapterCommentTime'", TextView.class);
    target.mAdapterCommentContext = Utils.findRequiredViewAsType(source, R.id.adapter_comment_context, "field 'mAdapterCommentContext'", TextView.class);
    target.renzhenBlueYellow = Utils.findRequiredViewAsType(source, R.id.renzhen_blue_yellow, "field 'renzhenBlueYellow'", ImageView.class);
    target.mAdapterCommentDelete = Utils.findRequiredViewAsType(source, R.id.adapter_comment_delete, "field 'mAdapterCommentDelete'", TextView.class);
    target.mRlCommentLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_layout, "field 'mRlCommentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding drops the holder while the fields are
    // still reached through the local copy.
    this.target = null;

    target.mAdapterCommentHead = null;
    target.mAdapterCommentName = null;
    target.mAdapterCommentTime = null;
    target.mAdapterCommentContext = null;
    target.renzhenBlueYellow = null;
    target.mAdapterCommentDelete = null;
    target.mRlCommentLayout = null;
  }
}
