/*
 * Lays out a group's members as a sectioned list: the owner at position 0, the manager section
 * from position 1, then the member section. memberList holds only real entries. When managerSize
 * or memberSize is 0, getItemCount adds one placeholder row for that section, and getItemViewType
 * marks it TYPE_EMPTY, so setMemberData maps positions back to list indexes. The section sizes
 * come from the constructor and are replaced, together with groupUserState, through setMemberList.
 * Taps on a row or on its manage view go to the caller's OnItemClickListener with a click type,
 * the state and the member.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.base.Constant;
import com.calnovio.android.holder.EmptyGroupMemberHolder;
import com.calnovio.android.holder.GroupMemberHolder;
import com.calnovio.android.modle.MemberInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;

import java.util.List;
import java.util.Locale;

/**
 * @desc 群成员adapter
 */

public class GroupMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int CLICK_TYPE_LAYOUT = 1;                     //点击布局
    public static final int CLICK_TYPE_MANAGER = 2;                    //点击管理

    /**
     * View types: a placeholder standing in for an empty section, and a real member row.
     */
    public static final int TYPE_EMPTY = 101;
    public static final int TYPE_UN_EMPTY = 102;

    /**
     * These counts appear in the section headers and set the section boundaries. Positions are
     * computed from them and never checked against memberList, so they must match how that list is
     * ordered.
     */
    private int managerSize;
    private int memberSize;
    /**
     * Stays 0 until setMemberList supplies it. It decides whether the manage view shows and is
     * passed back on clicks.
     */
    private int groupUserState;
    private String loginUserId;

    private List<MemberInfo> memberList;
    private Context mContext;
    private GroupMemberAdapter.OnItemClickListener listener;

    /**
     * 构造函数
     *
     * @param memberList  群成员
     * @param context
     * @param managerSize 群管理员
     * @param memberSize  群成员
     */
    public GroupMemberAdapter(List<MemberInfo> memberList, Context context,
                              int managerSize, int memberSize, String userId,
                              GroupMemberAdapter.OnItemClickListener listener) {
        // userId is kept as loginUserId and compared with each member's uid; a match hides the
        // manage view on that row.
        this.memberList = memberList;
        this.mContext = context;
        this.managerSize = managerSize;
        this.memberSize = memberSize;
        this.listener = listener;
        this.loginUserId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Placeholder rows get their own layout and EmptyGroupMemberHolder; every other type gets
        // a GroupMemberHolder.
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_group_member, parent, false);
            return new EmptyGroupMemberHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_member, parent, false);
        return new GroupMemberHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound while memberList is null or empty.
        if (memberList != null && memberList.size() > 0) {
            switch (getItemViewType(position)) {
                case TYPE_UN_EMPTY:
                    GroupMemberHolder memberHolder = (GroupMemberHolder) holder;
                    setMemberData(memberHolder, position);
                    break;
                case TYPE_EMPTY:
                    EmptyGroupMemberHolder emptyHolder = (EmptyGroupMemberHolder) holder;
                    // A placeholder at position 1 is the empty manager section, and one anywhere
                    // else is the empty member section. With managerSize 0 and memberSize 0,
                    // position 1 gets the manager text and position 2 the member text.
                    if(position==1)
                    setEmptyData(emptyHolder, "管理员(0) 每50群成员可设置1名管理员", "还未设置群管理员");
                    else {
                        setEmptyData(emptyHolder, "群成员(0)", "");
                    }
                    break;
            }
        }
    }

    private void setMemberData(GroupMemberHolder holder, int pos) {
        //管理员为空时列表多出一栏空布局，取数据需减一
        int position = pos;
        // Example: managerSize 0, memberSize 3 and a 4-entry list give 5 rows. Position 1 is the
        // placeholder, and positions 2, 3 and 4 read list indexes 1, 2 and 3. When managers exist
        // there is no placeholder before the members, so no shift is applied.
        if(managerSize==0&&pos!=0) position=pos-1;
        // The tip marks each section's first row: 0 for the owner, 1 for managers, and managerSize
        // + 1 for members. When the manager placeholder takes position 1, the member header is at
        // 2 instead. Position 1 arrives here only when managerSize is above 0. Example:
        // managerSize 2 puts the member header at position 3.
        if (pos == 0) {
            //群主
            holder.tvTip.setVisibility(View.VISIBLE);
            holder.tvTip.setText("群主");
        } else if (pos == 1) {
            //管理员
            holder.tvTip.setVisibility(View.VISIBLE);
            holder.tvTip.setText(String.format(Locale.getDefault(),
                    "管理员(%s) 每50群成员可设置1名管理员", managerSize));
        } else if (pos == (managerSize == 0 ? 2 : managerSize + 1)) {
            //群成员
            holder.tvTip.setVisibility(View.VISIBLE);
            holder.tvTip.setText(String.format(Locale.getDefault(), "群成员(%s)", memberSize));
        } else {
            holder.tvTip.setVisibility(View.GONE);
        }
        MemberInfo model = memberList.get(position);
        // A null entry returns after only the header tip has been set.
        if (model == null) {
            return;
        }

        //布局点击
        setonAvatarClick(holder.layoutView, CLICK_TYPE_LAYOUT, groupUserState, model);

        //管理布局
        if (!TextUtils.equals(loginUserId, model.getUid())) {
            if (groupUserState == 2 && model.getGroupType() == Constant.GROUP_TYPE_MEMBER) {
                holder.tvManager.setVisibility(View.VISIBLE);
            } else if (groupUserState == 3) {
                holder.tvManager.setVisibility(View.VISIBLE);
            } else {
                holder.tvManager.setVisibility(View.GONE);
            }
        } else {
            //自己本身
            holder.tvManager.setVisibility(View.GONE);
        }

        setonAvatarClick(holder.tvManager, CLICK_TYPE_MANAGER, groupUserState, model);

        holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getAvatar(), 55, 55), R.drawable.default_head_icon);
        holder.tvName.setText(model.getUname());
        // The drawable name is "year_" + sex + "_" + age, so sex "2" and age "30" give
        // "year_2_30". A result of 0 or less hides the icon.
        int ageResId = ViewIdUtils.getDrawableResourceByName(mContext, "year_" + model.getSex() + "_"
                + model.getAge_value());
        if (ageResId > 0) {
            holder.ivAge.setVisibility(View.VISIBLE);
            holder.ivAge.setImageResource(ageResId);
        } else {
            holder.ivAge.setVisibility(View.GONE);
        }

        // The certificate icon shows only for status "2" or "99".
        if (!TextUtils.isEmpty(model.getStatus())
                && ("2".equals(model.getStatus()) || "99".equals(model.getStatus()))) {
            holder.ivCertificate.setVisibility(View.VISIBLE);
        } else {
            holder.ivCertificate.setVisibility(View.GONE);
        }
        // The flag is hidden when no drawable named "country_" plus the id exists.
        int resId = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + model.getCountry_id());
        if (resId > 0) {
            holder.ivCountry.setVisibility(View.VISIBLE);
            holder.ivCountry.setImageResource(resId);
        } else {
            holder.ivCountry.setVisibility(View.GONE);
        }
    }

    /**
     * 设置空数据
     */
    private void setEmptyData(EmptyGroupMemberHolder holder, String content, String tip) {
        holder.tvTip.setText(content);
        holder.tvEmptyTip.setText(tip);
    }

    /**
     * Replaces the list and all three values together and redraws every row, because the section
     * layout depends on all of them at once.
     */
    public void setMemberList(List<MemberInfo> list, int managerSize, int memberSize, int groupUserState) {
        this.memberList = list;
        this.managerSize = managerSize;
        this.memberSize = memberSize;
        this.groupUserState = groupUserState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: a 1-entry list with managerSize 0 and memberSize 0 gives 3 rows: the owner, the
        // manager placeholder and the member placeholder.
        if (memberList != null) {
            int size = memberList.size();
            if (managerSize == 0) {
                //管理员为空
                size = size + 1;
            }
            if (memberSize == 0) {
                //群成员为空
                size = size + 1;
            }
            return size;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholders sit at position 1 when there are no managers. They sit at 2 when there are
        // neither managers nor members. They sit at managerSize + 1 when managers exist but
        // members do not; for example, managerSize 2 and memberSize 0 make position 3 a
        // placeholder.
        if (position == 1 && managerSize == 0) {
            //管理员栏为空
            return TYPE_EMPTY;
        }
        if (managerSize == 0 && position == 2 && memberSize == 0) {
            //管理员栏为空，会增加一栏
            return TYPE_EMPTY;
        }
        if (managerSize != 0 && position == managerSize + 1 && memberSize == 0) {
            //管理员栏不为空，群成员为空
            return TYPE_EMPTY;
        }
        return TYPE_UN_EMPTY;
    }

    /**
     * Each bind sets a new listener that captures the click type, the groupUserState at bind time
     * and the member. The listener is called without a null check, so clicks need a non-null
     * listener from the constructor.
     */
    private void setonAvatarClick(View view, final int clickType, final int groupUserState, final MemberInfo chatModel) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(clickType, groupUserState, chatModel);
            }
        });
    }

    /**
     * viewType receives CLICK_TYPE_LAYOUT or CLICK_TYPE_MANAGER, along with the state and member
     * captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(int viewType, int groupUserState, MemberInfo imUserHandModel);
    }
}
