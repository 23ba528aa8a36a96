/*
 * Connects the six view fields of TalkCommentReplyAdapter.ViewHolder to child views in the row
 * layout, and sets them back to null on unbind. findRequiredView looks up each id in the source.
 * castView turns the result into the field's type. The quoted field name is used in the error
 * raised when a view is missing.
 */
package com.calnovio.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class TalkCommentReplyAdapter$ViewHolder$$ViewBinder<T extends TalkCommentReplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is first found and then cast, pair by pair. A missing view stops binding at that
   * field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.talk_comment_reply_name, "field 'mTalkCommentReplyName'");
    target.mTalkCommentReplyName = finder.castView(view, R.id.talk_comment_reply_name, "field 'mTalkCommentReplyName'");
    view = finder.findRequiredView(source, R.id.talk_comment_reply_country, "field 'mTalkCommentReplyCountry'");
    target.mTalkCommentReplyCountry = finder.castView(view, R.id.talk_comment_reply_country, "field 'mTalkCommentReplyCountry'");
    view = finder.findRequiredView(source, R.id.talk_comment_be_reply_name, "field 'mTalkCommentBeReplyName'");
    target.mTalkCommentBeReplyName = finder.castView(view, R.id.talk_comment_be_reply_name, "field 'mTalkCommentBeReplyName'");
    view = finder.findRequiredView(source, R.id.talk_comment_be_reply_country, "field 'mTalkCommentBeReplyCountry'");
    target.mTalkCommentBeReplyCountry = finder.castView(view, R.id.talk_comment_be_reply_country, "field 'mTalkCommentBeReplyCountry'");
    view = finder.findRequiredView(source, R.id.talk_message_time, "field 'mTalkMessageTime'");
    target.mTalkMessageTime = finder.castView(view, R.id.talk_message_time, "field 'mTalkMessageTime'");
    view = finder.findRequiredView(source, R.id.talk_comment_reply_content, "field 'mTalkCommentReplyContent'");
    target.mTalkCommentReplyContent = finder.castView(view, R.id.talk_comment_reply_content, "field 'mTalkCommentReplyContent'");
  }

  /**
   * Drops the references so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.mTalkCommentReplyName = null;
    target.mTalkCommentReplyCountry = null;
    target.mTalkCommentBeReplyName = null;
    target.mTalkCommentBeReplyCountry = null;
    target.mTalkMessageTime = null;
    target.mTalkCommentReplyContent = null;
  }
}
