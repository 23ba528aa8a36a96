/*
 * Renders a comment's replies as rows built in code, each with a text line and a like count, and
 * routes taps to a listener given by the caller. createReplyComment rebuilds the whole list on
 * each call, using appendName to put each user name into the line as a clickable span.
 * LinkMovementMethod delivers taps on the name spans, while ordinary clicks and long presses on
 * the same TextView go to the row callbacks. A null listener still shows the rows, but taps do
 * nothing.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.callback.OnCommentItemClickListener;
import com.calnovio.android.modle.Reply;

import java.util.List;

/**
 * 评论下的回复列表：每条回复一行，"名字 回复 被回复人：内容"，右侧为点赞数。
 * 点名字看用户，点一行回复该条，长按删除该条，点赞数点赞（position 为评论在列表中的位置）。
 */
public class TalkReplyCommentLinearLayout extends LinearLayout {

    public TalkReplyCommentLinearLayout(Context context) {
        this(context, null);
    }

    public TalkReplyCommentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void createReplyComment(List<Reply> replyList, final OnCommentItemClickListener listener, final int position) {
        // Clearing first makes a repeat call replace the rows instead of appending; a null list
        // leaves the layout empty.
        removeAllViews();
        if (replyList == null) {
            return;
        }
        // 4dp in pixels, used both as the row's vertical padding and as the gap before the like
        // count.
        int padding = AndroidUtils.dip2px(getContext(), 4);
        for (final Reply reply : replyList) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, padding, 0, padding);

            TextView contentView = new TextView(getContext());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            appendName(builder, reply.getUname(), reply.getUid(), listener);
            // The " reply to " part and the second name appear only when a target name exists; the
            // target's uid may be null, and appendName then ignores taps on that name.
            if (!TextUtils.isEmpty(reply.getTo_comment_uname())) {
                builder.append(" 回复 ");
                appendName(builder, reply.getTo_comment_uname(),
                        reply.getBeReplyUserInfo() == null ? null : reply.getBeReplyUserInfo().getUid(), listener);
            }
            builder.append("：");
            if (reply.getContent() != null) {
                builder.append(reply.getContent());
            }
            contentView.setText(builder);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // Zero width with weight 1 lets the text take all the space the like count leaves.
            row.addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            TextView diggView = new TextView(getContext());
            diggView.setText(String.valueOf(reply.getDigg_count()));
            diggView.setPadding(padding, 0, 0, 0);
            diggView.setOnClickListener(v -> {
                // A like is forwarded only while the reply is not yet liked, and this overload
                // also passes the comment's position.
                if (listener != null && !reply.isDigg_bool()) {
                    listener.onReplyItemClick(v, reply, position);
                }
            });
            row.addView(diggView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            contentView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReplyItemClick(v, reply);
                }
            });
            contentView.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onReplyItemLongClick(v, reply.getComment_id());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void appendName(SpannableStringBuilder builder, String name, final String uid,
                            final OnCommentItemClickListener listener) {
        // The start is taken before appending so the span covers only this name.
        int start = builder.length();
        builder.append(name == null ? "" : name);
        builder.setSpan(new ClickableSpanImpl() {
            @Override
            public void onClick(View widget) {
                // Name taps reach the listener only when a uid is present.
                if (listener != null && !TextUtils.isEmpty(uid)) {
                    listener.onUserNameClick(widget, uid);
                }
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
