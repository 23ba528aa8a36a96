/*
 * Fills a RecyclerView with groups, one row per GroupInfo showing the avatar, name, member count
 * and latest notice, and opens the group's detail screen when a row is tapped. The list is given
 * at construction and read directly by getItemCount, so it must not be null. Each optional field
 * either fills its view or clears or hides it, so a row reused by the RecyclerView never shows
 * data from an earlier group.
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
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupRecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GroupInfo> groupInfoList;

    public GroupRecommendListAdapter(Context context, List<GroupInfo> groupInfoList) {
        this.context = context;
        this.groupInfoList = groupInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View adapter_group_list = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recomment_group_list, parent, false);
        // An anonymous holder is enough because the row views are looked up by id on every bind.
        return new RecyclerView.ViewHolder(adapter_group_list) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Bound positions stay below getItemCount, which is the list size, so the size check never
        // skips a real row; an empty list binds nothing.
        if (!groupInfoList.isEmpty() && position != groupInfoList.size()) {
            GroupInfo groupInfo = groupInfoList.get(position);
            View itemView = holder.itemView;
            //圈子头像
            NetworkImageView groupHead = (NetworkImageView) itemView.findViewById(R.id.adapter_group_head);
            // 圈子名称
            TextView groupName = (TextView) itemView.findViewById(R.id.adapter_group_name);
            //成员人数
            TextView groupNumber = (TextView) itemView.findViewById(R.id.group_number);
            //最近公告
            TextView groupAnnouncement = (TextView) itemView.findViewById(R.id.group_announcement);

            // The image is requested only when a file path exists. With no avatar or an empty path
            // the default head icon is shown.
            if (groupInfo.getAvatar()!= null && !TextUtils.isEmpty(groupInfo.getAvatar().getFilepath())) {
                groupHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, groupInfo.getAvatar().getFilepath(), 55, 55), R.drawable.default_head_icon);
            } else {
                groupHead.setImageResource(R.drawable.default_head_icon);
            }

            // Setting an empty string instead of skipping the call clears a name left in a
            // recycled row.
            if(!TextUtils.isEmpty(groupInfo.getName())){
                groupName.setText(groupInfo.getName());
            } else {
                groupName.setText("");
            }

            // User_count is a string: "12" is shown as 12, while null or "" removes the view with
            // GONE.
            if(!TextUtils.isEmpty(groupInfo.getUser_count())){
                groupNumber.setVisibility(View.VISIBLE);
                groupNumber.setText(groupInfo.getUser_count());
            }else {
                groupNumber.setVisibility(View.GONE);
            }

            // An empty notice is handled the same way: the announcement view takes no space
            // instead of showing blank text.
            if (!TextUtils.isEmpty(groupInfo.getNotice())){
                groupAnnouncement.setVisibility(View.VISIBLE);
                groupAnnouncement.setText(groupInfo.getNotice());
            }else {
                groupAnnouncement.setVisibility(View.GONE);
            }

            //圈子item的点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The group id is read from the GroupInfo captured at bind time, so each row
                    // opens its own group.
                    GroupDetailActivity.startActivity(context, groupInfo.getGroup_id(),false);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // A null list throws here, so the constructor needs a non-null list.
        return groupInfoList.size();
    }

}
