/*
 * Lays out group members in three sections (first entry, manager section and member section) over
 * one flat list. A placeholder row is inserted where a section count is zero. getItemCount and
 * getItemViewType add these placeholders from managerSize and memberSize. setMemberData then
 * shifts positions back to list indexes and puts a section tip on the first row of each section.
 * Avatar rows and manager buttons report clicks to an OnItemClickListener, together with the
 * current groupUserState.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.EmptyGroupMemberHolder;
import com.calnovio.android.holder.GroupMemberHolder;
import com.calnovio.android.modle.MemberInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;

import java.util.List;
import java.util.Locale;

public class GroupMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes: TYPE_EMPTY rows use the placeholder layout and TYPE_UN_EMPTY rows use the
     * member layout.
     */
    public final static int TYPE_EMPTY = 101;
    public final static int TYPE_UN_EMPTY = 102;

    private List<MemberInfo> memberList;
    private Context mContext;
    private int managerSize;
    private int memberSize;
    private String loginUserId;
    private OnItemClickListener listener;

    /**
     * Click codes passed to OnItemClickListener, telling a tap on the whole row apart from a tap
     * on the manager button.
     */
    public static final int CLICK_TYPE_LAYOUT = 1;
    public static final int CLICK_TYPE_MANAGER = 2;

    /**
     * Stays 0 until setMemberList is called, because the constructor does not take it.
     */
    private int groupUserState;

    public GroupMemberAdapter(List<MemberInfo> list, Context c, int manager, int member, String loginUserId, OnItemClickListener listener) {
        memberList = list;
        mContext = c;
        managerSize = manager;
        memberSize = member;
        this.listener = listener;
        this.loginUserId = loginUserId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY:
                return new EmptyGroupMemberHolder(LayoutInflater.from(mContext).inflate(R.layout.item_empty_group_member, parent, false));
            case TYPE_UN_EMPTY:
            default:
                // Any view type other than TYPE_EMPTY falls through to the member holder.
                return new GroupMemberHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_member, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (memberList != null && memberList.size() > 0) {
            switch (getItemViewType(position)) {
                case TYPE_EMPTY:
                    // Placeholders appear only at position 1 when managerSize is 0, or after the
                    // managers when memberSize is 0. Position 1 therefore gets the manager-section
                    // text, and any other placeholder gets the member-section text with a count of
                    // 0.
                    if (position == 1) {
                        setEmptyData((EmptyGroupMemberHolder) holder, "管理员(0) 每50群成员可设置1名管理员", "还未设置群管理员");
                    } else {
                        setEmptyData((EmptyGroupMemberHolder) holder, "群成员(0)", "");
                    }
                    break;
                case TYPE_UN_EMPTY:
                    setMemberData((GroupMemberHolder) holder, position);
                    break;
            }
        }
    }

    /**
     * 设置成员数据
     */
    private void setMemberData(GroupMemberHolder holder, int position) {
        // When managerSize is 0, position 1 is a placeholder, so later positions are one ahead of
        // the list. For example, with list [owner, m1, m2] and managerSize 0, position 2 maps to
        // index 1 (m1) and position 3 maps to index 2. A trailing member placeholder needs no
        // shift because nothing follows it.
        int tempPos = position;
        if (managerSize == 0) {
            if (position == 0) {
                tempPos = position;
            } else {
                tempPos = position - 1;
            }
        }
        // Section tips go on position 0, position 1 (manager count) and the first member row. With
        // managerSize 0 the first member row is position 2, after the placeholder. Otherwise it is
        // position managerSize + 1; with 2 managers, for example, members start at position 3.
        if (position == 0) {
            holder.tvTip.setVisibility(View.VISIBLE);
            holder.tvTip.setText("群主");
        } else if (position == 1) {
            holder.tvTip.setVisibility(View.VISIBLE);
            holder.tvTip.setText(String.format(Locale.getDefault(), "管理员(%s) 每50群成员可设置1名管理员", managerSize));
        } else if (position == (managerSize == 0 ? 2 : (managerSize + 1))) {
            holder.tvTip.setVisibility(View.VISIBLE);
            holder.tvTip.setText(String.format(Locale.getDefault(), "群成员(%s)", memberSize));
        } else {
            holder.tvTip.setVisibility(View.GONE);
        }
        final MemberInfo memberInfo = memberList.get(tempPos);
        if (memberInfo != null) {
            setonAvatarClick(holder.layoutView, CLICK_TYPE_LAYOUT, groupUserState, memberInfo);
            // The manager button is never shown on the logged-in user's own row. Otherwise it
            // shows for state 3, or for state 2 when the member's group type is 104.
            if (!TextUtils.equals(loginUserId, memberInfo.getUid())) {
                if (groupUserState == 2 && memberInfo.getGroupType() == 104) {
                    holder.tvManager.setVisibility(View.VISIBLE);
                } else if (groupUserState == 3) {
                    holder.tvManager.setVisibility(View.VISIBLE);
                } else {
                    holder.tvManager.setVisibility(View.GONE);
                }
            } else {
                holder.tvManager.setVisibility(View.GONE);
            }
            // The listener is attached even when the button is GONE; a hidden view receives no
            // taps.
            setonAvatarClick(holder.tvManager, CLICK_TYPE_MANAGER, groupUserState, memberInfo);
            holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, memberInfo.getAvatar(), 55, 55),
                    R.drawable.default_head_icon);

            holder.tvName.setText(memberInfo.getUname());
            // The age badge drawable is looked up by a name built from sex and age value. It is
            // shown only when the lookup returns a positive resource id and hidden otherwise.
            int resourceId = ViewIdUtils.getDrawableResourceByName(mContext, "year_" + memberInfo.getSex() + "_" + memberInfo.getAge_value());
            if (resourceId > 0) {
                holder.ivAge.setVisibility(View.VISIBLE);
                holder.ivAge.setImageResource(resourceId);
            } else {
                holder.ivAge.setVisibility(View.GONE);
            }

            // The certificate badge shows only for status strings "2" or "99".
            if (!TextUtils.isEmpty(memberInfo.getStatus()) && ("2".equals(memberInfo.getStatus()) || "99".equals(memberInfo.getStatus()))) {
                holder.ivCertificate.setVisibility(View.VISIBLE);
            } else {
                holder.ivCertificate.setVisibility(View.GONE);
            }

            // The country flag uses the same name-based lookup as the age badge and is hidden when
            // no drawable matches.
            int countryresourceId = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + memberInfo.getCountry_id());
            if (countryresourceId > 0) {
                holder.ivCountry.setVisibility(View.VISIBLE);
                holder.ivCountry.setImageResource(countryresourceId);
            } else {
                holder.ivCountry.setVisibility(View.GONE);
            }
        }

    }

    private void setEmptyData(EmptyGroupMemberHolder holder, String textTip, String textEmptyTip) {
        holder.tvTip.setText(textTip);
        holder.tvEmptyTip.setText(textEmptyTip);
    }

    /**
     * Replaces the list, both counts and the user state together. A full notifyDataSetChanged is
     * needed because the item count and view types depend on the counts.
     */
    public void setMemberList(List<MemberInfo> list, int manager, int member, int state) {
        memberList = list;
        managerSize = manager;
        memberSize = member;
        groupUserState = state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Total equals list size plus one placeholder for each empty section. For example, list
        // [owner] with both counts 0 gives 1 + 1 + 1 = 3 rows.
        int size = 0;
        if (memberList != null) {
            size = memberList.size();
            if (managerSize == 0) {
                size = size + 1;
            }
            if (memberSize == 0) {
                size = size + 1;
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        //管理员或群成员为0人时,该位置显示空布局
        if ((position == 1 && managerSize == 0) || (position == 2 && managerSize == 0 && memberSize == 0) || (position == (managerSize + 1) && memberSize == 0)) {
            type = TYPE_EMPTY;
        } else {
            type = TYPE_UN_EMPTY;
        }
        return type;
    }

    private void setonAvatarClick(View view, final int clickType, final int groupUserState, final MemberInfo chatModel) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the adapter must be built with a
                // non-null listener.
                listener.onItemClick(clickType, groupUserState, chatModel);
            }
        });
    }

    /**
     * Receives a CLICK_TYPE_* code, the state current at the last bind, and the member of the
     * tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, int groupUserState, MemberInfo memberInfo);
    }
}
