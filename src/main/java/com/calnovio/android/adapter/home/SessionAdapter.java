/*
 * Feeds a RecyclerView of chat sessions in which position 0 is a fixed system-notice row and each
 * later position maps to mChatList at index position minus TOTAL_COUNT. getItemViewType picks the
 * row kind. onCreateViewHolder then inflates either the system-notice layout or the shared session
 * layout, and onBindViewHolder fills it from mNoticeMessage or from the list entry. Clicks and
 * long clicks are passed to the OnChatItemClickListener given to the constructor. The notify
 * methods swap in new notice counters and redraw one row.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.callback.OnChatItemClickListener;
import com.calnovio.android.holder.GroupNoticeSessionHolder;
import com.calnovio.android.holder.MyGroupSessionHolder;
import com.calnovio.android.holder.SessionHolder;
import com.calnovio.android.holder.SystemNoticeSessionHolder;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.network.common.MessageCountData;
import com.calnovio.android.util.ChatDateUtil;
import com.calnovio.android.util.ChatUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;

import java.util.Date;
import java.util.List;

public class SessionAdapter extends RecyclerView.Adapter {

    private List<ChatModelWrapper> mChatList;
    private Context mContext;
    private OnChatItemClickListener listener;
    /**
     * Read only by setGroupNoticeData. It is replaced through notifyGroupMessageChange.
     */
    private MessageCountData mGroupMessage;
    private MessageCountData mNoticeMessage;
    /**
     * Number of fixed rows ahead of the chat list. The item count and every position-to-index
     * conversion use it, so changing it shifts all session rows.
     */
    private static final int TOTAL_COUNT = 1;

    public SessionAdapter(List<ChatModelWrapper> chatList, MessageCountData groupMessage
            , MessageCountData noticeMessage, Context context,
                          OnChatItemClickListener itemClickListener) {
        mChatList = chatList;
        mContext = context;
        this.listener = itemClickListener;
        mGroupMessage = groupMessage;
        mNoticeMessage = noticeMessage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Group and person sessions share one layout and holder type. setNorModel tells them apart
        // later by the wrapper's session type.
        switch (viewType) {
            // 系统通知
            case ChatUtil.SESSION_TYPE_SYSTEM_NOTICE:
                viewHolder = new SystemNoticeSessionHolder(LayoutInflater.from(mContext).inflate
                        (R.layout.view_system_notice_session_item, parent, false));
                break;

            // 群聊
            case ChatUtil.SESSION_TYPE_GROUP:
                viewHolder = new SessionHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .view_session_item, parent, false));
                break;

            // 单聊
            case ChatUtil.SESSION_TYPE_PERSON:
                viewHolder = new SessionHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .view_session_item, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the position so that the casts below match the holder
        // that onCreateViewHolder built for this type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ChatUtil.SESSION_TYPE_SYSTEM_NOTICE:
                setSystemNoticeData((SystemNoticeSessionHolder) holder);
                break;

            case ChatUtil.SESSION_TYPE_GROUP:
            case ChatUtil.SESSION_TYPE_PERSON:
                // Removes the fixed notice row from the position: position 1 reads mChatList index
                // 0.
                final ChatModelWrapper wrapper = mChatList.get(position
                        - TOTAL_COUNT);
                if (wrapper != null) {
                    setNorModel((SessionHolder) holder, wrapper);
                }
                break;
        }
    }

    /**
     * 设置我的群的数据
     *
     * @param holder
     */
    private void setMyGroupData(MyGroupSessionHolder holder) {
        // Only wires the click here. No counts or text are set.
        holder.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMyGroupNoticeItemClick();
            }
        });
    }

    /**
     * 设置群通知的数据
     *
     * @param holder
     */
    private void setGroupNoticeData(GroupNoticeSessionHolder holder) {
        // The badge and the time are both hidden when the count is 0 or less, but their text is
        // still set.
        holder.tvUnReadCount.setVisibility(mGroupMessage.getNum() > 0 ? View.VISIBLE : View.GONE);
        holder.tvUnReadCount.setText(String.valueOf(mGroupMessage.getNum()));

        holder.tvSendTime.setVisibility(mGroupMessage.getNum() > 0 ? View.VISIBLE : View.GONE);
        // The raw ctime is first converted by getUnixTime and then formatted as a day time.
        holder.tvSendTime.setText(TimeUtils.getDayTime(TimeUtils.getUnixTime(mGroupMessage.getCtime())));

        // TextUtils.isEmpty treats null as empty, so a null or "" content shows the fixed hint
        // text instead.
        holder.tvChatContent.setText(TextUtils.isEmpty(mGroupMessage.getContent()) ? "这里可以查看群组相关的信息" : mGroupMessage.getContent());
        holder.chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGroupNoticeItemClick();
            }
        });
    }

    /**
     * 设置系统通知的数据
     *
     * @param holder
     */
    private void setSystemNoticeData(SystemNoticeSessionHolder holder) {
        // Same rules as the group notice row. This is the row at position 0, and it is redrawn by
        // notifyNoticeMessageChange.
        holder.tvUnReadCount.setVisibility(mNoticeMessage.getNum() > 0 ? View.VISIBLE : View.GONE);
        holder.tvUnReadCount.setText(String.valueOf(mNoticeMessage.getNum()));

        holder.tvSendTime.setVisibility(mNoticeMessage.getNum() > 0 ? View.VISIBLE : View.GONE);
        holder.tvSendTime.setText(TimeUtils.getDayTime(TimeUtils.getUnixTime(mNoticeMessage.getCtime())));

        holder.tvChatContent.setText(TextUtils.isEmpty(mNoticeMessage.getContent()) ? "这里可以查看和我相关的信息" : mNoticeMessage.getContent());
        holder.chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSystemNoticeItemClick();
            }
        });
    }

    /**
     * 设置普通的会话数据
     *
     * @param holder
     * @param wrapper
     */
    private void setNorModel(SessionHolder holder, final ChatModelWrapper wrapper) {
        // Group rows (103) need a non-null GroupUser. A 103 row without one shows the default
        // avatar, an empty name and the session content.
        ChatUser chatUser = wrapper.getChatUser();
        GroupUser groupUser = wrapper.getGroupUser();
        // Group rows that are not system messages prefix the sender's nickname from ChatUser, so
        // nickname "nick" and content "hi" show "nick:hi". System messages show the content alone.
        if (wrapper.getSessionType() == ChatUtil.SESSION_TYPE_GROUP && groupUser != null) {
            holder.nivUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, groupUser
                    .getGroupAvatar(), 56, 56), R.drawable.default_head_icon);
            holder.tvUserName.setText(groupUser.getGroupName());
            if (wrapper.isFromSystem()) {
                holder.tvChatContent.setText(wrapper.getSessionContent());
            } else {
                holder.tvChatContent.setText(chatUser.getNickName() + ":" + wrapper
                        .getSessionContent());
            }
        } else if (wrapper.getSessionType() == ChatUtil.SESSION_TYPE_GROUP) {
            // An empty URL makes the view fall back to the default head icon.
            holder.nivUserAvatar.setImageWithUrl("", R.drawable.default_head_icon);
            holder.tvUserName.setText("");
            holder.tvChatContent.setText(wrapper.getSessionContent());
        } else if (wrapper.getSessionType() == ChatUtil.SESSION_TYPE_PERSON) {
            holder.nivUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatUser
                    .getHeadImg(), 56, 56), R.drawable.default_head_icon);
            holder.tvUserName.setText(chatUser.getNickName());
            holder.tvChatContent.setText(wrapper.getSessionContent());
        }
        // The timestamp is in seconds. The long literal 1000L makes the multiplication long, so
        // 1500000000 becomes 1500000000000 ms without int overflow.
        holder.tvSendTime.setText(ChatDateUtil.getTimestampString(new Date(wrapper
                .getMessageTimestamp() * 1000L)));

        holder.chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes -1 as the position, so the listener has to identify the row by the
                // wrapper.
                listener.onItemClick(v, -1, wrapper);
            }
        });

        holder.chatLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(wrapper);
                // Returning true consumes the long press, so a normal click does not also fire.
                return true;
            }
        });

        if (wrapper.getUnReadCount() > 0) {
            holder.tvUnReadCount.setVisibility(View.VISIBLE);
            // The badge is capped at 99: 150 unread shows "99", and 7 shows "7".
            int count = wrapper.getUnReadCount() <= 99 ? wrapper.getUnReadCount() : 99;
            holder.tvUnReadCount.setText(String.valueOf(count));
        } else {
            holder.tvUnReadCount.setVisibility(View.GONE);
        }
    }

    /**
     * 群信息数据修改
     *
     * @param data
     */
    public void notifyGroupMessageChange(MessageCountData data) {
        this.mGroupMessage = data;
        // Stores the data and redraws only adapter position 1.
        notifyItemChanged(1);
    }

    /**
     * 系统通知数据修改
     *
     * @param data
     */
    public void notifyNoticeMessageChange(MessageCountData data) {
        this.mNoticeMessage = data;
        // Position 0 is the system-notice row, which is bound from mNoticeMessage, so only that
        // row is redrawn.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // One more than the list size, so an empty list still shows the notice row.
        return mChatList.size() + TOTAL_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ChatUtil.SESSION_TYPE_SYSTEM_NOTICE;
        }
        if (mChatList != null && mChatList.size() > 0) {
            // Other rows take the wrapper's own session type. It must be one of the types that
            // onCreateViewHolder handles.
            return mChatList.get(position - TOTAL_COUNT).getSessionType();
        }
        // Fallback used when the list is null or empty.
        return super.getItemViewType(position);
    }
}
