/*
 * Binds TalkMessageListAdapter.ViewHolder's four TextViews (user, question, reply user, time) from
 * a row view and clears them on unbind.
 */
package com.calnovio.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class TalkMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalkMessageListAdapter.ViewHolder target;

  /**
   * All four ids must exist in source as TextViews, or construction throws.
   */
  public TalkMessageListAdapter$ViewHolder_ViewBinding(TalkMessageListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTalkMessageUser = Utils.findRequiredViewAsType(source, R.id.talk_message_user, "field 'mTalkMessageUser'", TextView.class);
    target.mTalkMessageQuestion = Utils.findRequiredViewAsType(source, R.id.talk_message_question, "field 'mTalkMessageQuestion'", TextView.class);
    target.mTalkMessageReplyUser = Utils.findRequiredViewAsType(source, R.id.talk_message_reply_user, "field 'mTalkMessageReplyUser'", TextView.class);
    target.mTalkMessageTime = Utils.findRequiredViewAsType(source, R.id.talk_message_time, "field 'mTalkMessageTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TalkMessageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a repeated unbind into the IllegalStateException above.
    this.target = null;

    target.mTalkMessageUser = null;
    target.mTalkMessageQuestion = null;
    target.mTalkMessageReplyUser = null;
    target.mTalkMessageTime = null;
  }
}
