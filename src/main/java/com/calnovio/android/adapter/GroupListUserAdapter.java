/*
 * Shows a list of GroupInfo entries as rows inflated from adapter_group_list. Each row shows the
 * group avatar, name, formatted distance, member count and notice, and tapping it opens the group
 * detail screen. The holders are anonymous and cache nothing, so every bind looks up its child
 * views by id on the row. A null list yields zero rows.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.GroupDetailActivity;
import com.calnovio.android.modle.GroupInfo;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<GroupInfo> groupInfoList;

    public GroupListUserAdapter(Context context, List<GroupInfo> groupInfoList) {
        mContext = context;
        this.groupInfoList = groupInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params;
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_list, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the row; all view lookups happen in onBindViewHolder.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (groupInfoList != null) {
            final GroupInfo groupInfo = groupInfoList.get(position);
            View view = holder.itemView;
            NetworkImageView imgHead = (NetworkImageView) view.findViewById(R.id.adapter_group_head);
            TextView tvName = (TextView) view.findViewById(R.id.tv_group_name);
            TextView tvNumber = (TextView) view.findViewById(R.id.tv_group_member_count);
            TextView tvAnnouncement = (TextView) view.findViewById(R.id.tv_group_notice);
            TextView tvDis = (TextView) view.findViewById(R.id.tv_group_distance);
            // A remote avatar needs both a non-null avatar object and a non-empty path; the URL is
            // built for a 55x55 size with the default icon as fallback. The else branch resets the
            // image so a recycled row does not keep the previous group's avatar.
            if (groupInfo.getAvatar() != null && !TextUtils.isEmpty(groupInfo.getAvatar().getFilepath())) {
                    imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, groupInfo.getAvatar().getFilepath(), 55, 55),
                            R.drawable.default_head_icon);
            } else {
                imgHead.setImageResource(R.drawable.default_head_icon);
            }
            if (!TextUtils.isEmpty(groupInfo.getName())) {
                tvName.setText(groupInfo.getName());
            } else {
                // Setting an explicit empty string clears text left over from the group this
                // recycled row showed before.
                tvName.setText("");
            }
            if (!TextUtils.isEmpty(groupInfo.getDistance())) {
                tvDis.setText(DistanceUtils.getFormatDistance(groupInfo.getDistance()));
            } else {
                tvDis.setText("");
            }
            // The count and notice views are hidden with GONE rather than emptied, so they take no
            // space when the value is empty.
            if (!TextUtils.isEmpty(groupInfo.getUser_count())) {
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setText(groupInfo.getUser_count());
            } else {
                tvNumber.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(groupInfo.getNotice())) {
                tvAnnouncement.setVisibility(View.VISIBLE);
                tvAnnouncement.setText(groupInfo.getNotice());
            } else {
                tvAnnouncement.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind and captures this position's groupInfo, so a
            // recycled row opens the group it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupDetailActivity.startActivity(mContext, groupInfo.getGroup_id(), false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so RecyclerView never calls onBindViewHolder in that
        // case.
        return groupInfoList != null ? groupInfoList.size() : 0;
    }
}
