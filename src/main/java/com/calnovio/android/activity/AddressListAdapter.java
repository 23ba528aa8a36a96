/*
 * Shows two contact-based lists in one RecyclerView. Every follow row comes first, then every
 * invite row, so positions below the follow list's size map to follow items and the rest are
 * shifted down by that size to index the invite list. getItemViewType picks the row kind from the
 * position, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * the row. The first row of each section also shows a count header, taken from the followNum or
 * inviteNum passed in rather than from the list sizes. Button taps go to the OnItemClickListener
 * with the row type and its bean, and notifyData swaps both lists and counts before redrawing
 * everything.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.AddressListHolder;
import com.calnovio.android.holder.AddressListInviteHolder;
import com.calnovio.android.modle.FollowBean;
import com.calnovio.android.modle.InviteBean;

import java.util.List;
import java.util.Locale;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and also passed as the first argument of
     * onItemClick, so a listener can tell which bean type the Object holds.
     */
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_INVITE = 2;

    private Context mContext;
    private List<InviteBean> mInviteList;
    private List<FollowBean> mFollowList;
    /**
     * Counts shown in the section headers; they are set by the caller and are never compared with
     * the list sizes.
     */
    private int inviteNum;
    private int followNum;
    private OnItemClickListener mListener;

    public AddressListAdapter(List<InviteBean> inviteList, List<FollowBean> followList, int followNum,int inviteNum, Context context, OnItemClickListener listener) {
        mInviteList = inviteList;
        mFollowList = followList;
        this.followNum = followNum;
        this.inviteNum = inviteNum;
        mContext = context;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_FOLLOW gets the invite layout and holder, which matches
        // getItemViewType, since it only ever returns the two constants.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(viewType == TYPE_FOLLOW ? R.layout.item_address_follow : R.layout.item_address_invite,
                        parent, false);
        if (viewType == TYPE_FOLLOW) {
            return new AddressListHolder(view);
        } else {
            return new AddressListInviteHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_FOLLOW:
                final FollowBean data = mFollowList.get(position);
                if (data != null) {
                    setFollowView((AddressListHolder) holder, data, position);
                }
                break;
            case TYPE_INVITE:
                // Invite rows follow all follow rows, so the invite index is the position minus
                // the follow count; e.g. with 3 follow items, position 4 reads mInviteList.get(1).
                // When the follow list is null or empty, the position is used as it is.
                int invitePosition = position;
                if (mFollowList != null && mFollowList.size() > 0) {
                    invitePosition = invitePosition - mFollowList.size();

                }
                final InviteBean inviteData = mInviteList.get(invitePosition);
                if (inviteData != null) {
                    setInviteView((AddressListInviteHolder) holder, inviteData, position);
                }
                break;
        }
    }


    /**
     * 填充关注列表
     */
    private void setFollowView(AddressListHolder holder, final FollowBean data, int position) {
        // The header is shown on the first follow row and hidden on every other row, because a
        // recycled holder would otherwise keep it visible.
        holder.tvFollowNumber.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.tvFollowNumber.setText(String.format(Locale.getDefault(), "%d位通讯录好友可关注", followNum));
        holder.tvFollowUserName.setText(data.getUname());
        holder.tvFollowListName.setText(String.format(Locale.getDefault(), "通讯录好友:%s", data.getName()));
        // Only a followed value of "0" means not yet followed: that row's button is enabled, with
        // the add label and the selected colour. Any other value, null included, disables it.
        boolean isFollow = "0".equals(data.getFollowed());
        holder.tvFollow.setEnabled(isFollow);
        holder.tvFollow.setText(isFollow ? "添加关注" : "您已关注");
        holder.tvFollow.setTextColor(isFollow ? mContext.getResources().getColor(R.color.tabTextSelected) : mContext.getResources().getColor(R.color.tabTextNormal));
        // A new listener is set on each bind so the tap reports this row's bean and not the one
        // the recycled holder showed before.
        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(TYPE_FOLLOW, data);
            }
        });
    }

    /**
     * 填充邀请列表
     */
    private void setInviteView(AddressListInviteHolder holder, final InviteBean data, int position) {

        // The first invite row sits at the follow list size, e.g. position 3 when there are 3
        // follow items, and only that row shows the invite header.
        int invitedNumPosition = 0;
        if (mFollowList != null && mFollowList.size() > 0) {
            invitedNumPosition += mFollowList.size();

        }
        holder.tvInviteNumber.setVisibility(position == invitedNumPosition? View.VISIBLE : View.GONE);
        holder.tvInviteNumber.setText(String.format(Locale.getDefault(), "%d位通讯录好友可邀请", inviteNum));
        holder.tvInviteName.setText(data.getName());
        // Only "0" enables the invite button, and the text colour follows the same test.
        boolean canInvite = "0".equals(data.getInvited());
        holder.tvInvite.setEnabled(canInvite);
        holder.tvInvite.setTextColor(canInvite ? mContext.getResources().getColor(R.color.tabTextSelected) : mContext.getResources().getColor(R.color.tabTextNormal));
        final int INVITE_NORMAL = 0;
        final int INVITE_COMPLETE = 1;
        final int INVITE_ERROR = 2;
        int INVITE_TYPE = -1;
        // The invited code picks the label: "0" gives the SMS invite text, "1" the already-invited
        // text and "2" the invalid-number text. Any other code leaves INVITE_TYPE at -1 and the
        // label unchanged.
        switch (data.getInvited()) {
            case "0":
                INVITE_TYPE = INVITE_NORMAL;
                break;
            case "1":
                INVITE_TYPE = INVITE_COMPLETE;
                break;
            case "2":
                INVITE_TYPE = INVITE_ERROR;
                break;
        }
        switch (INVITE_TYPE) {
            case INVITE_NORMAL:
                holder.tvInvite.setText("短信邀请");
                break;
            case INVITE_COMPLETE:
                holder.tvInvite.setText("您已邀请");
                break;
            case INVITE_ERROR:
                holder.tvInvite.setText("号码无效");
                break;
            default:
                break;
        }
        holder.tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(TYPE_INVITE, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists add nothing, so the count is the sum of whichever lists have items;
        // e.g. 3 follow and 5 invite items give 8.
        int num = 0;
        if (mInviteList != null && mInviteList.size() > 0) {
            num += mInviteList.size();
        }
        if (mFollowList != null && mFollowList.size() > 0) {
            num += mFollowList.size();
        }
        return num;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the index shift in onBindViewHolder: positions below the follow size are
        // follow rows, and all others are invite rows.
        return mFollowList != null && mFollowList.size() > 0 && position < mFollowList.size() ? TYPE_FOLLOW : TYPE_INVITE;
    }

    //刷新数据
    public void notifyData(List<InviteBean> inviteList, List<FollowBean> followList, int followNum, int inviteNum) {
        // The new lists are kept by reference, and notifyDataSetChanged rebinds every visible row,
        // which also refreshes both headers.
        mInviteList = inviteList;
        mFollowList = followList;
        this.followNum =followNum;
        this.inviteNum = inviteNum;
        notifyDataSetChanged();
    }

    /**
     * Called from a row's button with either TYPE_FOLLOW and a FollowBean or TYPE_INVITE and an
     * InviteBean.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, Object data);
    }
}
