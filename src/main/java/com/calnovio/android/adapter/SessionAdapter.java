package com.calnovio.android.adapter;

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
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;

import java.util.Date;
import java.util.List;

/**
 * Chat session list. Three fixed rows come first (system notices at 0, group notices at 1, my
 * groups at 2), then one row per mChatList entry. For chat rows, the session type stored in each
 * wrapper (103 or 104) doubles as the view type.
 */
public class SessionAdapter extends RecyclerView.Adapter {

    private List<ChatModelWrapper> mChatList;
    private Context mContext;
    private OnChatItemClickListener listener;
    private MessageCountData mGroupMessage;
    private MessageCountData mNoticeMessage;

    /**
     * Number of fixed rows before the chat entries. Chat row p maps to mChatList index p -
     * TOTAL_COUNT, so row 3 is index 0.
     */
    private static final int TOTAL_COUNT = 3;

    public SessionAdapter( List<ChatModelWrapper> chatList , MessageCountData groupMessage , MessageCountData noticeMessage ,
                          Context context, OnChatItemClickListener listener) {
        mChatList = chatList;
        mContext = context;
        this.listener = listener;
        this.mGroupMessage = groupMessage;
        this.mNoticeMessage = noticeMessage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 103 (group chat) and 104 (single chat) share one layout, and setNorModel tells them
        // apart. Any other type leaves holder null.
        switch (viewType){
            case 101://系统通知
                holder = new SystemNoticeSessionHolder(LayoutInflater.from(mContext).inflate(R.layout.view_system_notice_session_item,parent,false));
                break;
            case 102://群组通知夹
                holder = new GroupNoticeSessionHolder(LayoutInflater.from(mContext).inflate(R.layout.view_group_notice_session_item,parent,false));
                break;
                case 103: //群聊
                case 104://单聊
                holder = new SessionHolder(LayoutInflater.from(mContext).inflate(R.layout.view_session_item,parent,false));
                break;
            case 105:
                holder = new MyGroupSessionHolder(LayoutInflater.from(mContext).inflate(R.layout.view_my_group_session_item,parent,false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)){
            case 101://系统通知
                setSystemNoticeData((SystemNoticeSessionHolder)holder);
                break;
            case 102://群组通知夹
                setGroupNoticeData((GroupNoticeSessionHolder)holder);
                break;
            case 103: //群聊
            case 104://单聊
                // Skips past the fixed rows. A null entry leaves the row showing whatever it was
                // last bound with.
                final ChatModelWrapper chatModel = mChatList.get(position - TOTAL_COUNT);
                if (null != chatModel){
                    setNorModel((SessionHolder)holder,chatModel);
                }
                break;
            case 105:
                setMyGroupData((MyGroupSessionHolder)holder);
                break;
        }
    }

    private void setMyGroupData(MyGroupSessionHolder holder) {
        holder.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMyGroupNoticeItemClick();
            }
        });
    }

    private void setGroupNoticeData(GroupNoticeSessionHolder holder) {

        // Count and time are visible only when there are unread messages. The text is still set,
        // so it is current once it shows.
        holder.tvUnReadCount.setVisibility(mGroupMessage.getNum() > 0 ? View.VISIBLE : View.GONE);
        holder.tvUnReadCount.setText(String.valueOf(mGroupMessage.getNum()));

        holder.tvSendTime.setVisibility(mGroupMessage.getNum() > 0 ? View.VISIBLE : View.GONE);

        holder.tvSendTime.setText(TimeUtils.getDayTime(TimeUtils.getUnixTime(mGroupMessage.getCtime())));

        // Falls back to a fixed hint when the latest content is empty or null.
        holder.tvChatContent.setText(TextUtils.isEmpty(mGroupMessage.getContent()) ? "这里可以查看群组相关的信息" : mGroupMessage.getContent());
        holder.chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGroupNoticeItemClick();
            }
        });
    }

    private void setSystemNoticeData(SystemNoticeSessionHolder holder) {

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

    private void setNorModel(SessionHolder holder, final ChatModelWrapper wrapper) {

        ChatUser chatUser = wrapper.getChatUser();
        GroupUser groupUser = wrapper.getGroupUser();

        // A 103 row without group data matches neither branch, so avatar, name and content keep
        // the recycled holder's values. Time and listeners are still set.
        if (wrapper.getSessionType() == 103 && groupUser != null) {
            holder.nivUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, groupUser.getGroupAvatar(), 56, 56) , 0);

            holder.tvUserName.setText(groupUser.getGroupName());

            // System messages in a group show without a sender. Other messages read
            // "nickname:content", which needs chatUser.
            if (wrapper.isFromSystem()){
                holder.tvChatContent.setText(wrapper.getSessionContent());
            }else{
                holder.tvChatContent.setText(chatUser.getNickName() + ":" + wrapper.getSessionContent());
            }
        } else if (wrapper.getSessionType() == 104) {
            holder.nivUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatUser.getHeadImg(), 56, 56), 0);

            holder.tvUserName.setText(chatUser.getNickName());

            holder.tvChatContent.setText(wrapper.getSessionContent());
        }
        // The stored timestamp is in seconds and Date takes milliseconds, so 1,500,000,000 s
        // becomes 1,500,000,000,000 ms.
        holder.tvSendTime.setText(ChatDateUtil.getTimestampString(new Date(wrapper.getMessageTimestamp() * 1000L)));

        holder.chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,-1,wrapper);
            }
        });

        holder.chatLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(wrapper);
                // Returning true consumes the long press so the click listener does not fire as
                // well.
                return true;
            }
        });

        if (wrapper.getUnReadCount() > 0){
            holder.tvUnReadCount.setVisibility(View.VISIBLE);
            // The badge caps at 99, so 150 unread shows "99".
            int unReadNumber = wrapper.getUnReadCount() >99 ? 99 : wrapper.getUnReadCount();
            holder.tvUnReadCount.setText(String.valueOf(unReadNumber));
        }else{
            holder.tvUnReadCount.setVisibility(View.GONE);
        }
    }

    public void notifyGroupMessageChange(MessageCountData data){
        mGroupMessage = data;
        // The group notice row is fixed at position 1, so only that row is rebound.
        notifyItemChanged(1);
    }

    public void notifyNoticeMessageChange(MessageCountData data){
        mNoticeMessage = data;
        // The system notice row is fixed at position 0, so only that row is rebound.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return mChatList.size() + TOTAL_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 2 map to fixed types. Later rows take the wrapper's session type, which
        // must be 103 or 104 for onCreateViewHolder to build a holder.
        return position == 0 ? 101 : position == 1 ? 102 :  position == 2 ? 105 :  mChatList != null && mChatList.size() > 0 ? mChatList.get(position - TOTAL_COUNT).getSessionType() : super.getItemViewType(position);
    }

}
