/*
 * Shows chat sessions for the user to choose one, each row with an avatar, a name and a line of
 * text. Group sessions take their picture and name from the GroupUser. Other sessions use the
 * ChatUser and the session's content. A tap reports the row's adapter position to the
 * OnItemClickListener.
 */
package com.calnovio.android.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.callback.OnItemClickListener;
import com.calnovio.android.holder.ChooseChatHolder;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.util.ChatUtil;
import com.calnovio.android.util.PictureUtil;

import java.util.List;

/**
 * 聊天选择适配器
 */
public class ChooseChatAdapter extends RecyclerView.Adapter<ChooseChatHolder> {

    /**
     * May be null, in which case getItemCount returns 0 and nothing is bound.
     */
    private List<ChatModelWrapper> mChatList;
    private Context mContext;

    private OnItemClickListener listener;


    public ChooseChatAdapter(List<ChatModelWrapper> mChatList,Context context, OnItemClickListener listener) {
        this.mChatList = mChatList;
        mContext = context;
        this.listener = listener;
    }

    @Override
    public ChooseChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseChatHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChooseChatHolder holder, int position) {
        if (mChatList == null || mChatList.size() == 0) {
            return;
        }
        // The wrapper holds either a group or a chat user; which getter is used depends on the
        // session type.
        final ChatModelWrapper chatData = mChatList.get(position);
        // 103: group session
        if (chatData.getSessionType() == ChatUtil.SESSION_TYPE_GROUP) {
            GroupUser groupUser = chatData.getGroupUser();
            holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,groupUser.getGroupAvatar(), 56, 56), 0);
            holder.tvName.setText(groupUser.getGroupName());
            // Groups show no text line; it is cleared so a recycled holder that showed a
            // one-to-one session does not keep its content.
            holder.tvText.setText("");
        }else {
            // Any session type other than the group constant is treated as a one-to-one chat and
            // read through getChatUser.
            ChatUser chatUser = chatData.getChatUser();
            holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,chatUser.getHeadImg(), 56, 56), 0);
            holder.tvName.setText(chatUser.getNickName());
            holder.tvText.setText(chatData.getSessionContent());
        }

        holder.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at click time so the listener gets the current adapter
                // position, not the one from binding.
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mChatList == null ? 0 : mChatList.size();
    }
}
