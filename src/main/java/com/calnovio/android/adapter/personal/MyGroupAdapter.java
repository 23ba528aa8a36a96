/*
 * Shows a user's groups in two sections, created groups first and joined groups after, from one
 * flat list whose first mCreateGroupSize entries are the created ones. When a section is empty, a
 * placeholder row takes its place, so adapter positions run one ahead of list indexes while the
 * created section is empty. getItemCount, getItemViewType and the two bind helpers all derive this
 * layout from the two counts, which must agree with the list; setGroupInfoList replaces all three
 * together before redrawing. Taps go to the optional OnItemClickListener with a list index, or
 * open GroupDetailActivity when no listener was given.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.GroupDetailActivity;
import com.calnovio.android.callback.OnItemClickListener;
import com.calnovio.android.holder.EmptyGroupMemberHolder;
import com.calnovio.android.holder.MyGroupHolder;
import com.calnovio.android.modle.AvatarEntity;
import com.calnovio.android.modle.GroupInfo;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;

import java.util.List;

public class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int TYPE_EMPTY = 101;
    public static final int TYPE_UN_EMPTY = 102;
    private Context mContext;
    private List<GroupInfo> mGroupInfoList;
    /**
     * Counts of created and joined groups in mGroupInfoList; they decide where placeholders and
     * section headers fall.
     */
    private int mCreateGroupSize, mJoinGroupSize;
    private OnItemClickListener listener;

    public MyGroupAdapter(Context mContext, List<GroupInfo> mGroupInfoList, int mCreateGroupSize, int mJoinGroupSize) {
        this(mContext, mGroupInfoList, mCreateGroupSize, mJoinGroupSize, null);
    }

    public MyGroupAdapter(Context mContext, List<GroupInfo> mGroupInfoList, int mCreateGroupSize, int mJoinGroupSize, OnItemClickListener listener) {
        this.mContext = mContext;
        this.mGroupInfoList = mGroupInfoList;
        this.mCreateGroupSize = mCreateGroupSize;
        this.mJoinGroupSize = mJoinGroupSize;
        this.listener = listener;
    }

    public void setGroupInfoList(List<GroupInfo> groupInfoList, int mCreateGroupSize, int mJoinGroupSize) {
        mGroupInfoList = groupInfoList;
        this.mCreateGroupSize = mCreateGroupSize;
        this.mJoinGroupSize = mJoinGroupSize;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new EmptyGroupMemberHolder(LayoutInflater.from(mContext).inflate(R.layout.item_empty_group_member, parent, false));
        } else {
            return new MyGroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_group, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_EMPTY:
                setEmptyView((EmptyGroupMemberHolder) holder, position);
                break;
            case TYPE_UN_EMPTY:
                setUnEmptyView((MyGroupHolder) holder, position);
                break;
        }
    }

    private void setEmptyView(EmptyGroupMemberHolder emptyHolder, int position) {
        if (position == 0) {
            // The created-groups placeholder is always at position 0.
            emptyHolder.tvTip.setText("创建的群组");
            emptyHolder.tvEmptyTip.setText("该用户暂未创建任何群组");
        } else {
            // The joined-groups placeholder sits just after the created rows, or at 1 when the
            // created section is itself a placeholder: with 2 created and 0 joined it is at
            // position 2.
            if (position == (mCreateGroupSize == 0 ? 1 : mCreateGroupSize)) {
                emptyHolder.tvTip.setText("加入的群组");
                emptyHolder.tvEmptyTip.setText("该用户暂未加入任何群组");
            }
        }

    }

    private void setUnEmptyView(final MyGroupHolder holder, int pos) {
        // With no created groups, row 0 is the placeholder, so row 1 maps to list index 0.
        int position = pos;
        if (mCreateGroupSize == 0) {
            position = position - 1;
        }
        final GroupInfo groupInfo = mGroupInfoList.get(position);
        final AvatarEntity avatar = groupInfo.getAvatar();

        // The section header appears on the first row of each section: with 2 created and 3 joined
        // groups, headers show at positions 0 and 2. The else branch hides it because holders are
        // reused.
        if (pos == 0) {
            holder.mTvGroupTip.setVisibility(View.VISIBLE);
            holder.mTvGroupTip.setText("创建的群组");
        } else {
            if (pos == (mCreateGroupSize == 0 ? 1 : mCreateGroupSize)) {
                holder.mTvGroupTip.setVisibility(View.VISIBLE);
                holder.mTvGroupTip.setText("加入的群组");
            } else {
                holder.mTvGroupTip.setVisibility(View.GONE);
            }
        }

        // The avatar is set only when it has a file path; otherwise the holder shows the default
        // head.
        if (!TextUtils.isEmpty(avatar.getFilepath())) {
            holder.mHeadImageView
                    .setImageWithUrl(
                            PictureUtil.getAvatarUrl(mContext,
                                    avatar.getFilepath(),
                                    55, 55), R.drawable.default_head_icon);
        } else {
            holder.mHeadImageView.setImageWithUrl("", R.drawable.default_head_icon);
        }
        holder.mTvGroupMemberCount.setText(groupInfo.getUser_count());

        String groupNotice = "";
        // Visibility is set in both branches so a reused holder does not keep an earlier group's
        // notice.
        if (TextUtils.isEmpty(groupInfo.getNotice())) {
            holder.mTvGroupNotice.setVisibility(View.GONE);
        } else {
            holder.mTvGroupNotice.setVisibility(View.VISIBLE);
            groupNotice = groupInfo.getNotice();
            holder.mTvGroupNotice.setText(groupNotice);
        }

        holder.mTvGroupDistance.setText(DistanceUtils.getFormatDistance(groupInfo.getDistance()));

        holder.mTvGroupName.setText(groupInfo.getName());
        holder.mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    GroupDetailActivity.startActivity(mContext, groupInfo.getGroup_id(), false);
                } else {
                    // The listener receives the list index, not the adapter position: with no
                    // created groups, adapter position 1 is reported as 0. The position is read at
                    // click time, so it stays current if rows move after binding.
                    listener.onItemClick(view, mCreateGroupSize == 0 ? holder.getAdapterPosition() - 1 : holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemViewType(int pos) {
        // Trace with 0 created and 3 joined: position 0 is the created placeholder and positions 1
        // to 3 are groups. With both counts zero, positions 0 and 1 are both placeholders.
        if (mCreateGroupSize == 0 && (pos == 0 || (mJoinGroupSize == 0 && pos == 1))) {
            return TYPE_EMPTY;
        }
        // With created groups but no joined ones, the row just past the created rows is the joined
        // placeholder, e.g. position 2 when 2 are created.
        if (mCreateGroupSize != 0 && mJoinGroupSize == 0 && pos == mCreateGroupSize) {
            return TYPE_EMPTY;
        }
        return TYPE_UN_EMPTY;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields two rows, one placeholder per section. Otherwise one
        // extra row is added when either count is zero: 2 created and 0 joined gives 3 rows, while
        // 2 created and 3 joined gives exactly 5.
        if (mGroupInfoList == null || mGroupInfoList.size() <= 0) {
            return 2;
        }
        return (mCreateGroupSize == 0 || mJoinGroupSize == 0) ? (mGroupInfoList.size() + 1) : mGroupInfoList.size();
    }
}
