/*
 * Lists new-message entries for circles, one row per Message. Each row shows the commenter's
 * avatar and name, the comment text and time, and the content of the circle the message refers to.
 * Tapping the row opens that circle's detail screen, and tapping the avatar opens the commenter's
 * profile. The list is held by reference and must not be null, because getItemCount calls size()
 * on it.
 */
package com.calnovio.android.adapter.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.Message;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class CircleNewMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<Message> mDataList;

    public CircleNewMsgAdapter(List<Message> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout_ attributes on the row's root are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_new_msg, parent, false);
        return new CircleNewMsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CircleNewMsgViewHolder viewHolder = (CircleNewMsgViewHolder) holder;
        // Binds on every call with the message at that position, so a recycled holder takes on the
        // new row's data and listeners.
        setView(viewHolder, mDataList.get(position));
    }

    private void setView(CircleNewMsgViewHolder holder, Message msg) {
        Circle circle = msg.getCircle();
        UserInfo user = msg.getUser();
        // When the circle or user is null, those views are cleared and their click listeners
        // removed, so nothing from a recycled row remains.
        if (circle != null) {
            holder.tvCircleContent.setText(circle.getContent());
            // The lambda captures this message's circle, so each rebind points the row click at
            // the circle id of the row now shown.
            holder.itemView.setOnClickListener(v -> CircleDetailActivity.startActivity(holder.itemView.getContext(), circle.getCircle_id()));
        } else {
            holder.tvCircleContent.setText(null);
            holder.itemView.setOnClickListener(null);
        }
        if (user != null) {
            holder.tvUserName.setText(user.getUname());
            holder.ivUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(user.getAvatar()), R.drawable.default_head_icon);
            holder.ivUserAvatar.setOnClickListener(v -> UserProfileActivity.startActivity(holder.itemView.getContext(), user.getUid()));
        } else {
            holder.tvUserName.setText(null);
            holder.ivUserAvatar.setImageWithUrl((String) null, R.drawable.default_head_icon);
            holder.ivUserAvatar.setOnClickListener(null);
        }
        holder.tvUserCommentContent.setText(msg.getContent());
        // The time text comes from the message's ctime, formatted by TimeUtils.
        holder.tvCommentTime.setText(TimeUtils.format(msg.getCtime()));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();

    }

    /**
     * Static, so holders keep no reference to the adapter. Views are looked up once per inflated
     * row and reused on every bind.
     */
    private static class CircleNewMsgViewHolder extends RecyclerView.ViewHolder {

        TextView tvCommentTime;
        TextView tvUserCommentContent;
        NetworkImageView ivUserAvatar;
        TextView tvUserName;
        TextView tvCircleContent;

        private CircleNewMsgViewHolder(View itemView) {
            super(itemView);
            ivUserAvatar = itemView.findViewById(R.id.tv_user_avatar);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvUserCommentContent = itemView.findViewById(R.id.tv_comment_content);
            tvCircleContent = itemView.findViewById(R.id.tv_circle_content);
            tvCommentTime = itemView.findViewById(R.id.tv_comment_time);
        }
    }
}
