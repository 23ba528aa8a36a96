/*
 * Shows a group's posts, one row each, with title, first album picture, author avatar and name,
 * browse count and time; tapping the row body opens GroupTalkDetailActivity for that post. Views
 * are looked up from the row on every bind and stored in adapter fields, so those fields refer to
 * the row bound most recently rather than to any one row. setData must supply the list before the
 * RecyclerView asks for getItemCount.
 */
package com.calnovio.android.adapter.discovery.group;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity;
import com.calnovio.android.modle.group.GroupTeamDetail;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;

/**
 * 热门互动
 */
public class GroupDetailTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplied by setData and read directly by both getItemCount and onBindViewHolder.
     */
    private ArrayList<GroupTeamDetail.ContentList> eventList;
    private Activity context;
    /**
     * Reassigned on every bind, so they always hold the views of the row bound last.
     */
    private TextView mTxtGroupName, mTxtGroupContentNum, mTxtGroupTalkDate;
    public TextView mSearchResultTitle;
    public NetworkImageView mImgSearchResultPic, mImgSearchTalkPic;
    public RelativeLayout mRlSquareSearch, mRlSquareSearchBody;
    public View mViewLine;

    public GroupDetailTalkAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_detail_talk, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row; it keeps
        // no view references, which is why binding looks the views up each time.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only when the list has entries and the position is not one past its end.
        if (!eventList.isEmpty() && (position != eventList.size())) {
            final GroupTeamDetail.ContentList groupdetails = eventList.get(position);
            View v = holder.itemView;
            mImgSearchResultPic = (NetworkImageView) v.findViewById(R.id.img_square_result_pic);
            mImgSearchTalkPic = (NetworkImageView) v.findViewById(R.id.img_result_talk_pic);
            mSearchResultTitle = (TextView) v.findViewById(R.id.txt_result_talk_content);
            mTxtGroupContentNum = (TextView) v.findViewById(R.id.txt_group_content_num);
            mTxtGroupName = (TextView) v.findViewById(R.id.txt_group_name);
            mTxtGroupTalkDate = (TextView) v.findViewById(R.id.txt_result_talk_date);
            mViewLine = v.findViewById(R.id.view_line);
            mRlSquareSearch = (RelativeLayout) v.findViewById(R.id.rl_square_result_talk);
            mRlSquareSearchBody = (RelativeLayout) v.findViewById(R.id.rl_square_result_body);

            mSearchResultTitle.setText(groupdetails.title);
            // Shows the first album image at 45 by 45. With no images the picture becomes
            // INVISIBLE, which, unlike GONE, keeps the space it takes in the layout.
            if (groupdetails.album.size() > 0) {
                mImgSearchResultPic.setImageWithUrl(PictureUtil.getAvatarUrl(context, groupdetails.album.get(0).filepath, 45, 45));
                mImgSearchResultPic.setVisibility(View.VISIBLE);
            } else {
                mImgSearchResultPic.setVisibility(View.INVISIBLE);
            }

            mRlSquareSearchBody.setOnClickListener(v1 -> {
                // Opens the post detail with the content id and false as the third argument;
                // GroupPublishedAdapter makes the same call with true.
                GroupTalkDetailActivity.startGroupTalkDetail(context, groupdetails.content_id, false);
            });
            mImgSearchTalkPic.setImageWithUrl(PictureUtil.getAvatarUrl(context, groupdetails.user_info.avatar, 25, 25));
            mTxtGroupName.setText(groupdetails.user_info.uname);
            mTxtGroupContentNum.setText(groupdetails.browse_count);
            mTxtGroupTalkDate.setText(TimeUtils.format(groupdetails.utime));
        }

    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    public void setData(ArrayList<GroupTeamDetail.ContentList> eventList) {
        // Only keeps the reference; the RecyclerView is not notified here.
        this.eventList = eventList;
    }
}
