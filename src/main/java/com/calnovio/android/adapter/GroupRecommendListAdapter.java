/*
 * Shows recommended groups as rows from adapter_recomment_group_list, each with avatar, name,
 * member count and notice, and opens the group detail screen on tap. Unlike the other group list,
 * it shows no distance and expects a non-null list, since it calls isEmpty and size directly.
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
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupRecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GroupInfo> groupInfoList;

    public GroupRecommendListAdapter(Context context, List<GroupInfo> userInfos) {
        this.context = context;
        this.groupInfoList = userInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recomment_group_list, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns early for an empty list or a position equal to the list size, leaving the row as
        // it was inflated.
        if (groupInfoList.isEmpty() || position == groupInfoList.size()) {
            return;
        }
        final GroupInfo groupInfo = groupInfoList.get(position);
        View view = holder.itemView;
        NetworkImageView imgHead = (NetworkImageView) view.findViewById(R.id.adapter_group_head);
        TextView tvName = (TextView) view.findViewById(R.id.adapter_group_name);
        TextView tvNumber = (TextView) view.findViewById(R.id.group_number);
        TextView tvAnnouncement = (TextView) view.findViewById(R.id.group_announcement);
        // The default icon is set first so a recycled row without an avatar path does not keep the
        // previous image. It is replaced only when a non-empty file path exists.
        imgHead.setImageResource(R.drawable.default_head_icon);
        if (groupInfo.getAvatar() != null) {
            if (!TextUtils.isEmpty(groupInfo.getAvatar().getFilepath())) {
                // The URL is requested at 55x55, with the default icon as the fallback while
                // loading or on failure.
                imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, groupInfo.getAvatar().getFilepath(), 55, 55),
                        R.drawable.default_head_icon);
            }
        }
        if (!TextUtils.isEmpty(groupInfo.getName())) {
            tvName.setText(groupInfo.getName());
        } else {
            tvName.setText("");
        }
        // An empty count or notice hides its view with GONE instead of leaving a blank line.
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

        // The listener is reset on every bind and captures this row's group, so recycled rows open
        // the right group id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupDetailActivity.startActivity(context, groupInfo.getGroup_id(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupInfoList.size();
    }
}
