/*
 * Binds group summaries into adapter_group_list rows and opens the group's detail screen when a
 * row is tapped. The list is kept by reference and may be null; then the adapter reports zero rows
 * and binding returns early. Each bind finds the row's views and fills in the avatar, name, member
 * count, notice and formatted distance. The count and notice are hidden when empty.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.GroupDetailActivity;
import com.calnovio.android.modle.GroupInfo;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GroupInfo> groupInfoList;
    private Context mContext;

    public GroupListUserAdapter(Context context, List<GroupInfo> infoList) {
        this.mContext = context;
        this.groupInfoList = infoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.adapter_group_list, parent, false);
        // The subclass is anonymous because ViewHolder is abstract. No views are cached, so each
        // bind looks them up again.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (groupInfoList == null) {
            return;
        }
        // No bounds check is needed here, since RecyclerView only passes positions below
        // getItemCount, which is the list size.
        final GroupInfo groupInfo = groupInfoList.get(position);
        View itemView = holder.itemView;

        NetworkImageView imgHead = (NetworkImageView) itemView.findViewById(R.id.adapter_group_head);
        TextView txtGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
        TextView tvMemberCount = (TextView) itemView.findViewById(R.id.tv_group_member_count);
        TextView tvNotice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        TextView tvDistance = (TextView) itemView.findViewById(R.id.tv_group_distance);

        // The avatar is requested at 55x55, only when both the avatar object and its filepath are
        // present. Otherwise the default head icon is shown.
        if (groupInfo.getAvatar() != null && !TextUtils.isEmpty(groupInfo.getAvatar().getFilepath())) {
            imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, groupInfo.getAvatar().getFilepath(), 55, 55), R
                    .drawable.default_head_icon);
        } else {
            imgHead.setImageResource(R.drawable.default_head_icon);
        }
        // Name and distance are written only when non-empty. An empty value clears the view's
        // current text.
        if (!TextUtils.isEmpty(groupInfo.getName())) {
            txtGroupName.setText(groupInfo.getName());
        } else {
            txtGroupName.setText("");
        }
        if (!TextUtils.isEmpty(groupInfo.getDistance())) {
            String distance = DistanceUtils.getFormatDistance(groupInfo.getDistance());
            tvDistance.setText(distance);
        } else {
            tvDistance.setText("");
        }
        // Member count and notice are hidden rather than blanked when empty, so they take no
        // space. Each branch sets visibility explicitly because a recycled view keeps the previous
        // group's state.
        if (!TextUtils.isEmpty(groupInfo.getUser_count())) {
            tvMemberCount.setVisibility(View.VISIBLE);
            tvMemberCount.setText(groupInfo.getUser_count());
        } else {
            tvMemberCount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(groupInfo.getNotice())) {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(groupInfo.getNotice());
        } else {
            tvNotice.setVisibility(View.GONE);
        }
        // Opens GroupDetailActivity with the tapped group's id and false. A new listener on each
        // bind keeps the captured group matching the row shown.
        itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                GroupDetailActivity.startActivity(mContext, groupInfo.getGroup_id(),false);
                }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, matching the null check in onBindViewHolder.
        return groupInfoList != null ? groupInfoList.size() : 0;
    }



}
