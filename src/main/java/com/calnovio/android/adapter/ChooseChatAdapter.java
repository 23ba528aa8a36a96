/*
 * Shows a list of chat sessions as rows of avatar plus name, so the user can pick a conversation.
 * onCreateViewHolder inflates one item_choose_chat row per holder. onBindViewHolder reads either
 * group or single-user fields depending on the session type, then wires a click that reports the
 * row's current position to the listener passed to the constructor. The constructor stores the
 * list reference, so the owner changes rows by editing that list and notifying the adapter.
 */
package com.calnovio.android.adapter;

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
import com.calnovio.android.util.PictureUtil;

import java.util.List;

/**
 * 选择聊天adapter
 */
public class ChooseChatAdapter extends RecyclerView.Adapter<ChooseChatHolder> {

    /**
     * Keeps the caller's list itself, not a copy; a null list gives zero rows.
     */
    private List<ChatModelWrapper> mChatList;
    private Context mContext;
    private OnItemClickListener listener;

    public ChooseChatAdapter(List<ChatModelWrapper> chatList, Context context, OnItemClickListener onItemClickListener) {
        this.mChatList = chatList;
        this.mContext = context;
        this.listener = onItemClickListener;
    }

    @Override
    public ChooseChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseChatHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_choose_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChooseChatHolder holder, int position) {
        if (mChatList == null || mChatList.size() == 0) {
            return;
        }
        final ChatModelWrapper chatModel = mChatList.get(position);
        // 103: group session
        if (chatModel.getSessionType() == 103) {
            GroupUser groupUser = chatModel.getGroupUser();
            holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,
                    groupUser.getGroupAvatar(), 56, 56), 0);
            holder.tvName.setText(groupUser.getGroupName());
        } else {
            // Every session type other than 103 is read as a one-to-one chat from getChatUser,
            // with avatar and nickname.
            ChatUser chatUser = chatModel.getChatUser();
            holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, chatUser.getHeadImg(), 56, 56), 0);
            holder.tvName.setText(chatUser.getNickName());
        }
        holder.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time instead of the bound position, so the
                // index still matches the current list after rows shift without a rebind.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mChatList == null ? 0 : mChatList.size();
    }
}
