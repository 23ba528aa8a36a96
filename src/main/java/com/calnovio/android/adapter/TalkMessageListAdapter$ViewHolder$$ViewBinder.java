/*
 * Connects the four text fields of TalkMessageListAdapter.ViewHolder to views in the row by id,
 * using findRequiredView and castView, and sets them back to null on unbind. A missing id raises
 * an error that names the quoted field.
 */
package com.calnovio.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class TalkMessageListAdapter$ViewHolder$$ViewBinder<T extends TalkMessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are bound in order, and the first missing view ends the call.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.talk_message_user, "field 'mTalkMessageUser'");
    target.mTalkMessageUser = finder.castView(view, R.id.talk_message_user, "field 'mTalkMessageUser'");
    view = finder.findRequiredView(source, R.id.talk_message_question, "field 'mTalkMessageQuestion'");
    target.mTalkMessageQuestion = finder.castView(view, R.id.talk_message_question, "field 'mTalkMessageQuestion'");
    view = finder.findRequiredView(source, R.id.talk_message_reply_user, "field 'mTalkMessageReplyUser'");
    target.mTalkMessageReplyUser = finder.castView(view, R.id.talk_message_reply_user, "field 'mTalkMessageReplyUser'");
    view = finder.findRequiredView(source, R.id.talk_message_time, "field 'mTalkMessageTime'");
    target.mTalkMessageTime = finder.castView(view, R.id.talk_message_time, "field 'mTalkMessageTime'");
  }

  @Override public void unbind(T target) {
    target.mTalkMessageUser = null;
    target.mTalkMessageQuestion = null;
    target.mTalkMessageReplyUser = null;
    target.mTalkMessageTime = null;
  }
}
