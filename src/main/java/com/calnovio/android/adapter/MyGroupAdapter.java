/*
 * Shows GroupInfo rows in two sections, created groups first and then joined groups, each headed
 * by a tip label. The list holds both sections back to back, and the two counts tell where the
 * split falls. When a section is empty, a TYPE_EMPTY placeholder row stands in for it, which
 * shifts later positions. getItemCount adds that row and getItemViewType picks it out. When no
 * groups were created, setUnEmptyView and the click handler subtract one to get back to a list
 * index. A group tap goes to the item listener if one was given; otherwise it opens
 * GroupDetailActivity.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.GroupDetailActivity;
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
     * Number of created groups at the start of the list; the joined groups follow them.
     */
    private int mCreateGroupSize;
    private int mJoinGroupSize;
    private OnItemClickListener listener;

    public MyGroupAdapter(Context context, List<GroupInfo> list, int createGroupSize, int joinGroupSize) {
        this(context, list, createGroupSize, joinGroupSize, null);
    }

    public MyGroupAdapter(Context context, List<GroupInfo> list, int createGroupSize, int joinGroupSize, OnItemClickListener listener) {
        mContext = context;
        mGroupInfoList = list;
        mCreateGroupSize = createGroupSize;
        mJoinGroupSize = joinGroupSize;
        this.listener = listener;
    }

    /**
     * Replaces the list and both counts together and redraws, since every position and view type
     * depends on all three.
     */
    public void setGroupInfoList(List<GroupInfo> list, int createGroupSize, int joinGroupSize) {
        mGroupInfoList = list;
        mCreateGroupSize = createGroupSize;
        mJoinGroupSize = joinGroupSize;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_group_member, parent, false);
            return new EmptyGroupMemberHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_group, parent, false);
            MyGroupHolder holder = new MyGroupHolder(view);
            return holder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_EMPTY:
                setEmptyView((EmptyGroupMemberHolder) viewHolder, position);
                break;
            case TYPE_UN_EMPTY:
                setUnEmptyView((MyGroupHolder) viewHolder, position);
                break;
            default:
                break;
        }
    }

    /**
     * Position 0 is the created-groups placeholder. The joined placeholder sits at position 1 when
     * nothing was created, else at mCreateGroupSize. Example: 2 created and 0 joined give rows 0
     * and 1 for groups and row 2 for the placeholder.
     */
    private void setEmptyView(EmptyGroupMemberHolder holder, int position) {
        if (position == 0) {
            holder.tvTip.setText("创建的群组");
            holder.tvEmptyTip.setText("该用户暂未创建任何群组");
        } else if (position == (mCreateGroupSize == 0 ? 1 : mCreateGroupSize)) {
            holder.tvTip.setText("加入的群组");
            holder.tvEmptyTip.setText("该用户暂未加入任何群组");
        }
    }

    private void setUnEmptyView(final MyGroupHolder holder, int position) {
        int realPosition = position;
        if (mCreateGroupSize == 0) {
            realPosition = position - 1;//由于创建的群组数量为空,在getItemCount的时候增加了一个空布局的item.所以有数据的position需要-1,下面才能获取到数据
        }
        final GroupInfo groupInfo = mGroupInfoList.get(realPosition);
        AvatarEntity avatarEntity = groupInfo.getAvatar();
        // Headers show on the first row of each section. Example: with 0 created and 3 joined, row
        // 1 maps to list index 0 and carries the joined header; with 2 created, row 2 starts the
        // joined section.
        if (position == 0) {
            holder.mTvGroupTip.setVisibility(View.VISIBLE);
            holder.mTvGroupTip.setText("创建的群组");
        } else if (position == (mCreateGroupSize == 0 ? 1 : mCreateGroupSize)) {
            holder.mTvGroupTip.setVisibility(View.VISIBLE);
            holder.mTvGroupTip.setText("加入的群组");
        } else {
            holder.mTvGroupTip.setVisibility(View.GONE);
        }
        // Without a file path no avatar URL is built, and the call gets an empty string along with
        // the default head icon.
        if (!TextUtils.isEmpty(avatarEntity.getFilepath())) {
            holder.mHeadImageView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, avatarEntity.getFilepath(), 55, 55),
                    R.drawable.default_head_icon);
        } else {
            holder.mHeadImageView.setImageWithUrl("", R.drawable.default_head_icon);
        }
        holder.mTvGroupMemberCount.setText(groupInfo.getUser_count());
        if (TextUtils.isEmpty(groupInfo.getNotice())) {
            holder.mTvGroupNotice.setVisibility(View.GONE);
        } else {
            holder.mTvGroupNotice.setVisibility(View.VISIBLE);
            holder.mTvGroupNotice.setText(groupInfo.getNotice());
        }
        holder.mTvGroupDistance.setText(DistanceUtils.getFormatDistance(groupInfo.getDistance()));
        holder.mTvGroupName.setText(groupInfo.getName());
        holder.mGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    GroupDetailActivity.startActivity(mContext, groupInfo.getGroup_id(), false);
                } else {
                    // The listener gets a list index rather than an adapter position, so one is
                    // subtracted when the created-groups placeholder takes row 0. The position is
                    // read at click time, not at bind time.
                    listener.onItemClick(v, mCreateGroupSize == 0 ? holder.getAdapterPosition() - 1 : holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholder rows are row 0 when nothing was created, row 1 when both sections are empty,
        // and row mCreateGroupSize when groups were created but none joined.
        if ((mCreateGroupSize == 0 && (position == 0 || (mJoinGroupSize) == 0 && position == 1)) || (mCreateGroupSize != 0 && mJoinGroupSize == 0 && position == mCreateGroupSize)) {
            return TYPE_EMPTY;
        }
        return TYPE_UN_EMPTY;
    }

    @Override
    public int getItemCount() {
        // One empty section adds one placeholder row; a null or empty list gives 2 rows, the two
        // placeholders.
        if (mGroupInfoList != null && mGroupInfoList.size() > 0) {
            if (mCreateGroupSize == 0 || mJoinGroupSize == 0) {
                return mGroupInfoList.size() + 1;
            } else {
                return mGroupInfoList.size();
            }
        }
        return 2;
    }
}
