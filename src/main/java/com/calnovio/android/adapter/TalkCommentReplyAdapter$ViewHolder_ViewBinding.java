/*
 * Fills TalkCommentReplyAdapter.ViewHolder's six fields from a reply row: four TextViews (reply
 * name, replied-to name, time, content) and two ImageViews (the two country fields). unbind clears
 * them and may be called only once.
 */
package com.calnovio.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class TalkCommentReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalkCommentReplyAdapter.ViewHolder target;

  /**
   * The row view is the search root. A missing id or a wrong view type throws here.
   */
  public TalkCommentReplyAdapter$ViewHolder_ViewBinding(TalkCommentReplyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTalkCommentReplyName = Utils.findRequiredViewAsType(source, R.id.talk_comment_reply_name, "field 'mTalkCommentReplyName'", TextView.class);
    target.mTalkCommentReplyCountry = Utils.findRequiredViewAsType(source, R.id.talk_comment_reply_country, "field 'mTalkCommentReplyCountry'", ImageView.class);
    target.mTalkCommentBeReplyName = Utils.findRequiredViewAsType(source, R.id.talk_comment_be_reply_name, "field 'mTalkCommentBeReplyName'", TextView.class);
    target.mTalkCommentBeReplyCountry = Utils.findRequiredViewAsType(source, R.id.talk_comment_be_reply_country, "field 'mTalkCommentBeReplyCountry'", ImageView.class);
    // TalkMessageListAdapter's holder binding also requires talk_message_time, so each row layout
    // must define this id on its own.
    target.mTalkMessageTime = Utils.findRequiredViewAsType(source, R.id.talk_message_time, "field 'mTalkMessageTime'", TextView.class);
    target.mTalkCommentReplyContent = Utils.findRequiredViewAsType(source, R.id.talk_comment_reply_content, "field 'mTalkCommentReplyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TalkCommentReplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent, and another unbind throws.
    this.target = null;

    target.mTalkCommentReplyName = null;
    target.mTalkCommentReplyCountry = null;
    target.mTalkCommentBeReplyName = null;
    target.mTalkCommentBeReplyCountry = null;
    target.mTalkMessageTime = null;
    target.mTalkCommentReplyContent = null;
  }
}
