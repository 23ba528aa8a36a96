/*
 * Shows talk messages in a RecyclerView, one row each with the sender's name, the thread title,
 * the replied-to user and the time. onCreateViewHolder inflates a row and binds its four fields
 * through ButterKnife. onBindViewHolder fills the row through resetView and sets a click listener.
 * A tap opens TalkDetailActivity with the thread id, or shows a toast saying the talk was deleted
 * when there is no thread or id.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.modle.Message;
import com.calnovio.android.util.TimeUtils;

import java.util.ArrayList;

public class TalkMessageListAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private final ArrayList<Message> mMessageList;

    public TalkMessageListAdapter(Context context, ArrayList<Message> messageList) {
        mContext = context;
        mMessageList = messageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView does the attaching.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.adapter_talk_message_list_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the list are skipped and keep whatever the holder showed before.
        if (position < mMessageList.size()) {
            Message message = mMessageList.get(position);
            ((ViewHolder)holder).resetView(message);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a thread with a non-empty id can be opened, and the toast covers both a
                    // null thread and an empty id.
                    if (null != message.getThread() && !TextUtils.isEmpty(message.getThread().getThread_id())) {
                        TalkDetailActivity.startActivity(mContext, message.getThread().getThread_id());
                    } else {
                        Toast.makeText(mContext, "海谈已经被删除", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mMessageList == null ? 0 : mMessageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.talk_message_user)
        TextView mTalkMessageUser;
        @BindView(R.id.talk_message_question)
        TextView mTalkMessageQuestion;
        @BindView(R.id.talk_message_reply_user)
        TextView mTalkMessageReplyUser;
        @BindView(R.id.talk_message_time)
        TextView mTalkMessageTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each text is set from its source, or cleared when the source is missing, so a recycled
         * holder keeps no earlier text. The time is always overwritten.
         */
        public void resetView(Message message) {
            // A null message leaves all four texts as the previous binding set them.
            if (null != message) {
                if (null != message.getUser()) {
                    mTalkMessageUser.setText(message.getUser().getUname());
                } else {
                    mTalkMessageUser.setText("");
                }
                if (null != message.getThread()) {
                    mTalkMessageQuestion.setText(message.getThread().getTitle());
                } else {
                    mTalkMessageQuestion.setText("");
                }
                if (null != message.getComment()) {
                    // This row shows the comment's replied-to name, not the thread title.
                    mTalkMessageReplyUser.setText(message.getComment().getTo_comment_uname());
                } else {
                    mTalkMessageReplyUser.setText("");
                }

                mTalkMessageTime.setText(TimeUtils.format(message.getCtime()));
            }
        }
    }
}
