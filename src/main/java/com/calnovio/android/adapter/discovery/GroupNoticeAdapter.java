/*
 * Shows a list of group notices, choosing one of two row layouts for each message type and routing
 * taps back to the OnItemClickListener given at construction. Types 0, 1, 4, 5 and 6 show only the
 * centred content text, and the whole row reports TYPE_GROUP. Types 2, 3, 7 and 8 show the name,
 * the bottom text and the action label, and the avatar reports TYPE_AVATAR. After the switch, only
 * type 3 keeps the action label, styled by its status, and its row reports TYPE_CHECK; every other
 * type hides the label again. The list is held by reference and may be null or empty, which gives
 * no rows.
 */
package com.calnovio.android.adapter.discovery;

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

    private Context mContext;
    private List<GroupMessage> mGroupMessageList;
    private OnItemClickListener listener;
    /**
     * These values are passed to onItemClick to say which part of a row was tapped: the avatar,
     * the review action of a type 3 row, or the row as a whole.
     */
    public static final int TYPE_AVATAR = 1;
    public static final int TYPE_CHECK = 2;
    public static final int TYPE_GROUP = 3;

    public GroupNoticeAdapter(Context context,List<GroupMessage> groupMessageList,OnItemClickListener listener) {
        this.mContext = context;
        this.mGroupMessageList = groupMessageList;
        this.listener = listener;
    }

    @Override
    public GroupNoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the layout params come from the
        // RecyclerView, which attaches the view itself.
        return new GroupNoticeHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_group_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupNoticeHolder holder, int position) {

        // getItemCount already returns 0 for a null or empty list, so this return only guards
        // direct calls.
        if (mGroupMessageList == null || mGroupMessageList.size() <= 0) {
            return;
        }
        GroupMessage groupMessage = mGroupMessageList.get(position);

        // A null entry binds nothing, so that row keeps whatever its recycled holder showed
        // before.
        if (groupMessage == null) {
            return;
        }

        holder.ivAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, groupMessage.getImage(), 56, 56), 0);
        // ctime is a decimal string in seconds and is multiplied by 1000 to get milliseconds, so
        // "90" becomes 90000. A non-numeric string makes Long.parseLong throw
        // NumberFormatException during the bind.
        holder.tvNoticeDate.setText(TimeUtils.getDayTime(Long.parseLong(groupMessage.getCtime()) * 1000));
        // The click listeners of a recycled holder are cleared first, and the avatar passes taps
        // to the row again. Types outside 0–8 match no case and keep the visibilities the
        // recycled holder last had.
        holder.ivAvatar.setOnClickListener(null);
        holder.ivAvatar.setClickable(false);
        holder.layoutGroupNotice.setOnClickListener(null);
        // Every case sets the visibility of all four text views, so a recycled row cannot keep
        // another type's layout. The action label made visible here for types 2, 7 and 8 is hidden
        // again after the switch.
        switch (groupMessage.getMessage_type()) {
            case 0:
                setViewVisible(holder.tvNoticeName, false);
                setViewVisible(holder.tvBottomText, false);
                setViewVisible(holder.tvNoticeAction, false);
                setViewVisible(holder.tvGravityText, true);
                setText(holder.tvGravityText, groupMessage.getContent());
                setonItemClick(holder.layoutGroupNotice, TYPE_GROUP, groupMessage);
                break;
            case 1:
                setViewVisible(holder.tvNoticeName, false);
                setViewVisible(holder.tvBottomText, false);
                setViewVisible(holder.tvNoticeAction, false);
                setViewVisible(holder.tvGravityText, true);
                setText(holder.tvGravityText, groupMessage.getContent());
                setonItemClick(holder.layoutGroupNotice, TYPE_GROUP, groupMessage);
                break;
            case 2:
                setViewVisible(holder.tvNoticeName, true);
                setText(holder.tvNoticeName, groupMessage.getName());
                setViewVisible(holder.tvBottomText, true);
                setText(holder.tvBottomText, groupMessage.getContent());
                setViewVisible(holder.tvNoticeAction, true);
                setViewVisible(holder.tvGravityText, false);
                setonItemClick(holder.ivAvatar, TYPE_AVATAR, groupMessage);
                break;
            case 3:
                setViewVisible(holder.tvNoticeName, true);
                setText(holder.tvNoticeName, groupMessage.getName());
                setViewVisible(holder.tvBottomText, true);
                setText(holder.tvBottomText, groupMessage.getContent());
                setViewVisible(holder.tvNoticeAction, true);
                setViewVisible(holder.tvGravityText, false);
                setonItemClick(holder.ivAvatar, TYPE_AVATAR, groupMessage);
                break;
            case 4:
                setViewVisible(holder.tvNoticeName, false);
                setViewVisible(holder.tvBottomText, false);
                setViewVisible(holder.tvNoticeAction, false);
                setViewVisible(holder.tvGravityText, true);
                setText(holder.tvGravityText, groupMessage.getContent());
                setonItemClick(holder.layoutGroupNotice, TYPE_GROUP, groupMessage);
                break;
            case 5:
                setViewVisible(holder.tvNoticeName, false);
                setViewVisible(holder.tvBottomText, false);
                setViewVisible(holder.tvNoticeAction, false);
                setViewVisible(holder.tvGravityText, true);
                setText(holder.tvGravityText, groupMessage.getContent());
                setonItemClick(holder.layoutGroupNotice, TYPE_GROUP, groupMessage);
                break;
            case 6:
                setViewVisible(holder.tvNoticeName, false);
                setViewVisible(holder.tvBottomText, false);
                setViewVisible(holder.tvNoticeAction, false);
                setViewVisible(holder.tvGravityText, true);
                setText(holder.tvGravityText, groupMessage.getContent());
                setonItemClick(holder.layoutGroupNotice, TYPE_GROUP, groupMessage);
                break;
            case 7:
                setViewVisible(holder.tvNoticeName, true);
                setText(holder.tvNoticeName, groupMessage.getName());
                setViewVisible(holder.tvBottomText, true);
                setText(holder.tvBottomText, groupMessage.getContent());
                setViewVisible(holder.tvNoticeAction, true);
                setViewVisible(holder.tvGravityText, false);
                setonItemClick(holder.ivAvatar, TYPE_AVATAR, groupMessage);
                break;
            case 8:
                setViewVisible(holder.tvNoticeName, true);
                setText(holder.tvNoticeName, groupMessage.getName());
                setViewVisible(holder.tvBottomText, true);
                setText(holder.tvBottomText, groupMessage.getContent());
                setViewVisible(holder.tvNoticeAction, true);
                setViewVisible(holder.tvGravityText, false);
                setonItemClick(holder.ivAvatar, TYPE_AVATAR, groupMessage);
                break;
        }
        // For type 3, status 0 shows an enabled 审核 (review) label in the selected tab colour,
        // status 1 shows a greyed 已通过 (approved) label, and any other status shows a greyed 已拒绝
        // (rejected) label. These rows get both the avatar listener from the switch and this row
        // listener, so the two taps report different types.
        if (groupMessage.getMessage_type() == 3) {
            if (groupMessage.getStatus() == 0) {
                holder.tvNoticeAction.setText("审核");
                holder.tvNoticeAction.setBackgroundResource(R.drawable.group_notice_bg);
                holder.tvNoticeAction.setTextColor(mContext.getResources().getColor(R.color.tabTextSelected));
            }else if (groupMessage.getStatus()==1){
                holder.tvNoticeAction.setText("已通过");
                holder.tvNoticeAction.setBackgroundResource(R.drawable.group_notice_bg_un_able);
                holder.tvNoticeAction.setTextColor(mContext.getResources().getColor(R.color.text_normal_gray));
            }else {
                holder.tvNoticeAction.setText("已拒绝");
                holder.tvNoticeAction.setBackgroundResource(R.drawable.group_notice_bg_un_able);
                holder.tvNoticeAction.setTextColor(mContext.getResources().getColor(R.color.text_normal_gray));
            }

            setonItemClick(holder.layoutGroupNotice, TYPE_CHECK, groupMessage);
        } else {
            // This also undoes the VISIBLE set by cases 2, 7 and 8, so a type 7 row ends with no
            // action label.
            setViewVisible(holder.tvNoticeAction, false);
        }
    }

    private void setText(TextView textView, String msg) {
        textView.setText(msg);
    }

    /**
     * GONE, not INVISIBLE, so a hidden view takes no space in the layout.
     */
    private void setViewVisible(View view, boolean isVisible) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Both null and empty give 0; any other list gives its size.
        return mGroupMessageList != null && mGroupMessageList.size() > 0 ? mGroupMessageList.size() : 0;
    }

    /**
     * Passed in through the constructor. onItemClick receives one of the TYPE_ constants and the
     * message of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, GroupMessage groupMessage);

        /**
         * In this adapter, onItemLongClick is reached only through setonLongClick.
         */
        void onItemLongClick(GroupMessage groupMessage);
    }

    //点击
    private void setonItemClick(View view, int type, GroupMessage groupMessage) {
        // Each bind creates a new listener that captures this message and replaces the one the
        // recycled view had. The listener field must be non-null when a tap happens.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(type, groupMessage);
            }
        });
    }

    //长按
    private void setonLongClick(View view, GroupMessage groupMessage) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(groupMessage);
                // Returning true consumes the long press, so no normal click is delivered after
                // it.
                return true;
            }
        });
    }
}
