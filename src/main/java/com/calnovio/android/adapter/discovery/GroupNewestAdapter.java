/*
 * Renders a list of content items in a RecyclerView, one row per item, each showing a title, an
 * optional first album picture, the author's avatar and name, a formatted time and a browse count.
 * The caller hands the list in through setData. onBindViewHolder then looks every view up by id
 * and fills it from the item at that position. A tap on the row body opens the item's detail
 * screen. The list is null until setData runs, and getItemCount and onBindViewHolder both read it
 * directly, so setData has to come first.
 */
package com.calnovio.android.adapter.discovery;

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

/**
 * 圈子最新内容
 *
 */

public class GroupNewestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FreshContentListBean> mGroupBeanList;
    private Context context;

    public GroupNewestAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the reference is kept and no change notification is sent here, so rows change only on
     * the adapter's next refresh.
     */
    public void setData(List<FreshContentListBean> mGroupBeanList) {
        this.mGroupBeanList = mGroupBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_detail_talk, parent, false);
        // An anonymous holder is enough because the views are found with findViewById on every
        // bind instead of being cached.
        return new RecyclerView.ViewHolder(inflate) {

        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount returns the list size, so bound positions run from 0 to size - 1 and the
        // size check never skips a real row; an empty list binds nothing.
        if (!mGroupBeanList.isEmpty() && position != mGroupBeanList.size()) {
            View itemView = holder.itemView;
            TextView mTxtResult = (TextView) itemView.findViewById(R.id.txt_result_talk_content);
            NetworkImageView mImgSquarePic = (NetworkImageView) itemView.findViewById(R.id.img_square_result_pic);
            NetworkImageView mImgTalkPic = (NetworkImageView) itemView.findViewById(R.id.img_result_talk_pic);
            TextView mTxtGroup = (TextView) itemView.findViewById(R.id.txt_group_name);
            TextView mTxtDate = (TextView) itemView.findViewById(R.id.txt_result_talk_date);
            TextView mTxtCommentNum = (TextView) itemView.findViewById(R.id.txt_group_content_num);
            RelativeLayout mRlTalk = (RelativeLayout) itemView.findViewById(R.id.rl_square_result_body);

            FreshContentListBean freshContentListBean = mGroupBeanList.get(position);
            mTxtResult.setText(freshContentListBean.title);
            // Only the first album entry is shown. INVISIBLE rather than GONE keeps the picture's
            // space, so rows with and without a picture keep the same layout.
            if (freshContentListBean.album.size() > 0) {
                mImgSquarePic.setImageWithUrl(PictureUtil.getAvatarUrl(freshContentListBean.album.get(0).filepath), R.drawable.default_head_icon);
                mImgSquarePic.setVisibility(View.VISIBLE);
            } else {
                mImgSquarePic.setVisibility(View.INVISIBLE);
            }

            mImgTalkPic.setImageWithUrl(PictureUtil.getAvatarUrl(freshContentListBean.user_info.avatar), R.drawable.default_head_icon);

            mTxtGroup.setText(freshContentListBean.user_info.uname);

            mTxtDate.setText(TimeUtils.format(freshContentListBean.ctime));
            mTxtCommentNum.setText(freshContentListBean.browse_count);
            // The lambda captures this row's bean, so a recycled holder gets a new listener for
            // the item now bound to it.
            mRlTalk.setOnClickListener(view -> GroupTalkDetailActivity.startGroupTalkDetail(context, freshContentListBean.content_id, true));
        }
    }

    @Override
    public int getItemCount() {
        return mGroupBeanList.size();
    }
}
