/*
 * Lists users by avatar and name in a RecyclerView and reports row taps to the given
 * OnItemClickListener with the row's adapter position. setUserInfoList swaps in a whole new list
 * and redraws every row.
 */
package com.calnovio.android.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.callback.OnItemClickListener;
import com.calnovio.android.holder.ChatFriendListHolder;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;

import java.util.List;

/**
 * 聊天选择适配器
 */
public class ChatFriendListAdapter extends RecyclerView.Adapter<ChatFriendListHolder> {

    /**
     * May be null; getItemCount then reports 0. The caller's list is stored as given, so later
     * changes to it show after a notify call.
     */
    private List<UserInfo> mChatList;
    private Context mContext;

    private OnItemClickListener listener;


    public ChatFriendListAdapter(List<UserInfo> mChatList,Context context, OnItemClickListener listener) {
        this.mChatList = mChatList;
        mContext = context;
        this.listener = listener;
    }

    @Override
    public ChatFriendListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatFriendListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChatFriendListHolder holder, int position) {
        // Guards against binding when the list is null or empty, since get(position) would throw.
        if (mChatList == null || mChatList.size() == 0) {
            return;
        }
        final UserInfo chatData = mChatList.get(position);

        // Avatar URL is built for a 56 by 56 size from the user's avatar value.
        holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,chatData.getAvatar(), 56, 56), 0);
        holder.tvName.setText(chatData.getUname());

        holder.layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time rather than capturing position, so the
                // listener gets the row's current position after inserts or removals; it can be
                // NO_POSITION while a removal is in progress.
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mChatList == null ? 0 : mChatList.size();
    }

    /**
     * Replaces the list reference and rebinds all rows; passing null leaves an empty list.
     */
    public void setUserInfoList(List<UserInfo> userInfoList) {
        this.mChatList = userInfoList;
        this.notifyDataSetChanged();
    }
}
