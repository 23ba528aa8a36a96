/*
 * Merges two lists into one RecyclerView: contacts that can be followed come first, then contacts
 * that can be invited by SMS. getItemViewType picks the section from the position and the follow
 * list size, onCreateViewHolder chooses the layout and holder by that type, and onBindViewHolder
 * maps the position back into the matching list. Button taps go to the OnItemClickListener with
 * the type and the bean; the adapter changes no bean itself. notifyData swaps both lists and both
 * header counts, then redraws every row.
 */
package com.calnovio.android.adapter.personal;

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
     * These view-type values are also handed to the listener, telling it whether the data is a
     * FollowBean or an InviteBean.
     */
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_INVITE = 2;
    private List<InviteBean> mInviteList;
    private List<FollowBean> mFollowList;
    private Context mContext;
    /**
     * The numbers shown in the two section headers are taken from the caller, not derived from the
     * list sizes.
     */
    private int followNum;
    private int inviteNum;
    private OnItemClickListener mListener;

    public AddressListAdapter(List<InviteBean> mInviteList, List<FollowBean> mFollowList, int followNum, int inviteNum,
                              Context context, OnItemClickListener listener) {
        this.mInviteList = mInviteList;
        this.mFollowList = mFollowList;
        this.followNum = followNum;
        this.inviteNum = inviteNum;
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == TYPE_FOLLOW ? R.layout
                .item_address_follow : R.layout.item_address_invite, parent, false);
        // The casts in onBindViewHolder depend on this pairing of view type and holder class.
        return viewType == TYPE_FOLLOW ? new AddressListHolder(view) : new AddressListInviteHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_FOLLOW:
                // Follow rows start at position 0, so the position is the list index as is.
                final FollowBean data = mFollowList.get(position);
                if (data != null) {
                    setFollowView((AddressListHolder) holder, data, position);
                }
                break;
            case TYPE_INVITE:
                // Invite positions are shifted back by the follow count; with 3 follows and 2
                // invites, positions 3 and 4 map to invite indexes 0 and 1. With no follows the
                // position is used as is.
                int actPo = position;
                if (mFollowList != null && mFollowList.size() > 0) {
                    actPo = position - mFollowList.size();
                }
                final InviteBean inviteData = mInviteList.get(actPo);
                if (inviteData != null) {
                    setInviteView((AddressListInviteHolder) holder, inviteData, position);
                }
                break;
        }


    }

    private void setFollowView(AddressListHolder holder, final FollowBean data, int position) {
        // Only the first follow row shows the header; the others hide it because recycled rows may
        // have shown it before.
        holder.tvFollowNumber.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.tvFollowNumber.setText(String.format(Locale.getDefault(), "%d位通讯录好友可关注", followNum));
        holder.tvFollowUserName.setText(data.getUname());
        holder.tvFollowListName.setText(String.format(Locale.getDefault(), "通讯录好友:%s", data.getName()));
        // Only followed "0" enables the button with the selected color and the add-follow text;
        // any other value, including null, shows it disabled with the already-followed text.
        boolean canFollow = "0".equals(data.getFollowed());
        holder.tvFollow.setEnabled(canFollow);
        holder.tvFollow.setText(canFollow ? "添加关注" : "您已关注");
        holder.tvFollow.setTextColor(canFollow ? mContext.getResources().getColor(R.color.tabTextSelected) :
                mContext.getResources().getColor(R.color.tabTextNormal));

        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(TYPE_FOLLOW, data);
            }
        });

    }

    private void setInviteView(final AddressListInviteHolder holder, final InviteBean data, int
            position) {
        // The first invite row sits right after the follow rows; with 3 follows the invite header
        // shows on position 3, and with none on position 0.
        int actualPo = 0;
        if (mFollowList != null && mFollowList.size() > 0) {
            actualPo += mFollowList.size();
        }
        holder.tvInviteNumber.setVisibility(position == actualPo ? View.VISIBLE : View.GONE);
        holder.tvInviteNumber.setText(String.format(Locale.getDefault(), "%d位通讯录好友可邀请", inviteNum));
        holder.tvInviteName.setText(data.getName());

        boolean canInvite = "0".equals(data.getInvited());
        holder.tvInvite.setEnabled(canInvite);
        holder.tvInvite.setTextColor(canInvite ?
                mContext.getResources().getColor(R.color.tabTextSelected) : mContext.getResources()
                .getColor(R.color.tabTextNormal));

        // The invited value is mapped to a number; a value other than "0", "1" or "2" leaves it at
        // -1, and then no text is set in this bind.
        int typeValue = -1;
        switch (data.getInvited()) {
            case "0":
                typeValue = 0;
                break;
            case "1":
                typeValue = 1;
                break;
            case "2":
                typeValue = 2;
                break;
        }
        switch (typeValue) {
            case 0:
                holder.tvInvite.setText("短信邀请");
                break;
            case 1:
                holder.tvInvite.setText("您已邀请");
                break;
            case 2:
                holder.tvInvite.setText("号码无效");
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
        // A null or empty list adds nothing, so the count is 0 when both are missing.
        int count = 0;
        if (mInviteList != null && mInviteList.size() > 0) {
            count += mInviteList.size();
        }
        if (mFollowList != null && mFollowList.size() > 0) {
            count += mFollowList.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With a null or empty follow list, every position is an invite row.
        if (mFollowList != null && mFollowList.size() > 0) {
            if (position >= mFollowList.size()) {
                return TYPE_INVITE;
            } else {
                return TYPE_FOLLOW;
            }
        } else {
            return TYPE_INVITE;
        }
    }

    /**
     * 刷新数据
     */
    public void notifyData(List<InviteBean> inviteBeanList, List<FollowBean> followBeanList,
                           int followNum, int inviteNum) {
        // The references are replaced, and notifyDataSetChanged rebinds every row, so headers and
        // position offsets follow the new sizes.
        mInviteList = inviteBeanList;
        mFollowList = followBeanList;
        this.followNum = followNum;
        this.inviteNum = inviteNum;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * data is a FollowBean when type is TYPE_FOLLOW and an InviteBean when it is TYPE_INVITE.
         */
        void onItemClick(int type, Object data);
    }
}
