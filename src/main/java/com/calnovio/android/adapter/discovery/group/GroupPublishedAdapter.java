/*
 * Lists posts from FreshContentListBean entries, each with a title, first album picture, time and
 * browse count. Tapping a row body opens GroupTalkDetailActivity with true as the third argument.
 * Views are looked up into local variables on each bind, so the adapter keeps nothing tied to one
 * row. setData must run before the list is laid out, because getItemCount reads the list size.
 */
package com.calnovio.android.adapter.discovery.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupPublishedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FreshContentListBean> userInfoList;

    public GroupPublishedAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the reference; no change notification is sent.
     */
    public void setData(List<FreshContentListBean> eventList) {
        this.userInfoList = eventList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_published, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only for a non-empty list and a position other than one past its end.
        if (!userInfoList.isEmpty() && (position != userInfoList.size())) {
            View v = holder.itemView;
            final FreshContentListBean userInfo = userInfoList.get(position);
            TextView title = (TextView) v.findViewById(R.id.txt_result_talk_content);
            NetworkImageView resultPic = (NetworkImageView) v.findViewById(R.id.img_square_result_pic);
            TextView mTxtGroupTalkDate = (TextView) v.findViewById(R.id.txt_result_talk_date);
            TextView mTxtGroupContentNum = (TextView) v.findViewById(R.id.txt_group_content_num);
            RelativeLayout rlSquareSearch = (RelativeLayout) v.findViewById(R.id.rl_square_result_body);
            title.setText(userInfo.title);
            if (userInfo.album.size() > 0) {
                // The first album picture is loaded with default_head_icon passed as the second
                // argument. With no pictures the view turns INVISIBLE, so its space stays in the
                // layout.
                resultPic.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.album.get(0).filepath), R.drawable.default_head_icon);
                resultPic.setVisibility(View.VISIBLE);
            } else {
                resultPic.setVisibility(View.INVISIBLE);
            }

            mTxtGroupTalkDate.setText(TimeUtils.format(userInfo.utime));
            mTxtGroupContentNum.setText(userInfo.browse_count);

            // The tap area is the row body, and the post is opened by its content id.
            rlSquareSearch.setOnClickListener(v1 -> GroupTalkDetailActivity.startGroupTalkDetail(context, userInfo.content_id, true));
        }

    }

    @Override
    public int getItemCount() {
        return userInfoList.size();
    }
}
