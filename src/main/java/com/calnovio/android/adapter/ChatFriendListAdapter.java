/*
 * Lists users as tappable rows showing an avatar and a name. A tap reports the view and the row's
 * adapter position to the OnItemClickListener. setUserInfoList replaces the backing list, which
 * may be null, and redraws every row.
 */
package com.calnovio.android.adapter;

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

public class ChatFriendListAdapter extends RecyclerView.Adapter<ChatFriendListHolder> {


    private List<UserInfo> mChatList;
    private Context mContext;
    private OnItemClickListener listener;


    public ChatFriendListAdapter(List<UserInfo> mChatList, Context mContext, OnItemClickListener listener) {
        this.mChatList = mChatList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public ChatFriendListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatFriendListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChatFriendListHolder holder, int position) {
        // A null or empty list binds nothing. getItemCount reports 0 for null, so a null list set
        // through setUserInfoList shows no rows.
        if(mChatList==null||mChatList.size()==0)
            return;
        UserInfo userInfo=mChatList.get(position);
        // The avatar is requested at 56x56, with 0 passed as the placeholder argument.
        holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,userInfo.getAvatar(),56,56),0);
        holder.tvName.setText(userInfo.getUname());
        holder.layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than captured at bind, so the
                // index follows later moves; for a row already removed, RecyclerView returns
                // NO_POSITION (-1).
                listener.onItemClick(v,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mChatList==null?0:mChatList.size();
    }

    public void setUserInfoList(List<UserInfo> chatList){
        this.mChatList=chatList;
        notifyDataSetChanged();
    }
}
