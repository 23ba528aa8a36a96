/*
 * Shows group notifications in one shared row layout. Each message_type selects between a single
 * centered text style and a name, content and action-button style. For type 3 the action button
 * reflects the message status. Taps go to an OnItemClickListener along with a TYPE_* code telling
 * which part was tapped and how the message should be handled.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.holder.GroupNoticeHolder;
import com.calnovio.android.modle.GroupMessage;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;

import java.util.List;

public class GroupNoticeAdapter extends RecyclerView.Adapter<GroupNoticeHolder> {
    /**
     * Click codes passed to the listener; they are not view types, since every row uses the same
     * layout.
     */
    public final static int TYPE_AVATAR = 1;
    public final static int TYPE_CHECK = 2;
    public final static int TYPE_GROUP = 3;

    private List<GroupMessage> mGroupMessageList;
    private Context mContext;
    private OnItemClickListener listener;

    public GroupNoticeAdapter(Context mContext, List<GroupMessage> mGroupMessageList, OnItemClickListener listener) {
        this.mContext = mContext;
        this.mGroupMessageList = mGroupMessageList;
        this.listener = listener;
    }

    @Override
    public GroupNoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupNoticeHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_group_notice, parent, false));
    }


    @Override
    public void onBindViewHolder(GroupNoticeHolder holder, int position) {
        if (mGroupMessageList != null && mGroupMessageList.size() > 0) {
            GroupMessage groupMessage = mGroupMessageList.get(position);
            if (groupMessage != null) {
                // The avatar URL is built for 56x56, and 0 is passed as the placeholder resource.
                holder.ivAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, groupMessage.getImage(), 56, 56), 0);
                // ctime holds seconds as a string and is converted to milliseconds; for example
                // "60" becomes 60000. A null or non-numeric value makes Long.parseLong throw
                // NumberFormatException.
                holder.tvNoticeDate.setText(TimeUtils.getDayTime(Long.parseLong(groupMessage.getCtime()) * 1000));
                // Types 0, 1, 4, 5 and 6 use the centered-text style, and types 2, 3, 7 and 8 use
                // the name-and-content style. Other types change neither visibility nor listeners
                // in this switch.
                switch (groupMessage.getMessage_type()) {
                    case 0:
                    case 1:
                    case 4:
                    case 5:
                    case 6:
                        setViewVisible(holder.tvNoticeName, false);
                        setViewVisible(holder.tvBottomText, false);
                        setViewVisible(holder.tvNoticeAction, false);
                        setViewVisible(holder.tvGravityText, true);
                        setText(holder.tvGravityText, groupMessage.getContent());
                        // The avatar listener is removed because a recycled holder may still carry
                        // one from a name-style bind.
                        holder.ivAvatar.setOnClickListener(null);
                        holder.ivAvatar.setClickable(false);
                        setonItemClick(holder.layoutGroupNotice, TYPE_GROUP, groupMessage);
                        break;
                    case 2:
                    case 3:
                    case 7:
                    case 8:
                        setViewVisible(holder.tvNoticeName, true);
                        setText(holder.tvNoticeName, groupMessage.getName());
                        setViewVisible(holder.tvBottomText, true);
                        setText(holder.tvBottomText, groupMessage.getContent());
                        setViewVisible(holder.tvNoticeAction, true);
                        setViewVisible(holder.tvGravityText, false);
                        // The row listener is removed so a recycled holder does not keep a
                        // TYPE_GROUP click. Type 3 sets its own row listener below.
                        holder.layoutGroupNotice.setOnClickListener(null);
                        setonItemClick(holder.ivAvatar, TYPE_AVATAR, groupMessage);
                        break;
                }
                // Only type 3 keeps the action button; types 2, 7 and 8 made it visible above and
                // are hidden again here. Status 0 gets the highlighted style, and status 1 or any
                // other value gets the greyed style with different text.
                if (groupMessage.getMessage_type() == 3) {
                    if (groupMessage.getStatus() == 0) {
                        holder.tvNoticeAction.setText("审核");
                        holder.tvNoticeAction.setBackgroundResource(R.drawable.group_notice_bg);
                        holder.tvNoticeAction.setTextColor(mContext.getResources().getColor(R.color.tabTextSelected));
                    } else if (groupMessage.getStatus() == 1) {
                        holder.tvNoticeAction.setText("已通过");
                        holder.tvNoticeAction.setBackgroundResource(R.drawable.group_notice_bg_un_able);
                        holder.tvNoticeAction.setTextColor(mContext.getResources().getColor(R.color.text_normal_gray));
                    } else {
                        holder.tvNoticeAction.setText("已拒绝");
                        holder.tvNoticeAction.setBackgroundResource(R.drawable.group_notice_bg_un_able);
                        holder.tvNoticeAction.setTextColor(mContext.getResources().getColor(R.color.text_normal_gray));
                    }
                    // For type 3 the whole row reports TYPE_CHECK, while the avatar still reports
                    // TYPE_AVATAR.
                    setonItemClick(holder.layoutGroupNotice, TYPE_CHECK, groupMessage);
                } else {
                    setViewVisible(holder.tvNoticeAction, false);
                }
            }
        }
    }

    private void setText(TextView textView, String content) {
        textView.setText(content);
    }

    private void setViewVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null or empty list, otherwise the list size.
        return mGroupMessageList != null && mGroupMessageList.size() > 0 ? mGroupMessageList.size() : 0;
    }

    private void setonItemClick(View view, final int clickType, final GroupMessage groupMessage) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(clickType, groupMessage);
            }
        });
    }

    /**
     * Returning true marks the long press as handled, so no click is delivered after it.
     */
    private void setonLongClick(View view, final GroupMessage groupMessage) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(groupMessage);
                return true;
            }
        });
    }


    /**
     * onItemClick receives one of the TYPE_* codes along with the message that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, GroupMessage groupMessage);

        void onItemLongClick(GroupMessage groupMessage);
    }
}
