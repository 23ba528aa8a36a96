/*
 * Shows talk search results in a RecyclerView. When there are talks, position 0 is a header row
 * and positions 1 to n hold the n talks. When the list is null or empty, the view holds a single
 * empty-state row instead. getItemCount and getItemViewType build that layout from the stored
 * list, and onCreateViewHolder inflates one layout per type. onBindViewHolder fills only talk
 * rows, through setBannerView2, which maps each position back to a list index.
 */
package com.calnovio.android.adapter.discovery.square;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity;
import com.calnovio.android.adapter.discovery.square.holder.SquareSearchResultEmptyHolder;
import com.calnovio.android.adapter.discovery.square.holder.SquareSearchResultTalkHolder;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;

import java.util.List;

/**
 * 发现圈子搜索结果页面
 */
public class GroupTalkSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view type values only need to differ from each other, because they are matched in
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int VIEW_TYPE_TALK = 38;
    public static final int VIEW_TYPE_EMPTY2 = 40;

    /**
     * Null until setData is called; a null list and an empty list both produce the single empty
     * row.
     */
    private List<FreshContentListBean> mSquareSearchList;
    private Context mContext;

    public GroupTalkSearchResultAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the given list reference as is and does not notify the RecyclerView, so rows change
     * only the next time this adapter is refreshed.
     */
    public void setData(List<FreshContentListBean> list) {
        this.mSquareSearchList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TALK:
                return new SquareSearchResultTalkHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_result_talk, parent, false));
            case VIEW_TYPE_EMPTY2:
                return new SquareSearchResultEmptyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_result_empty2, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty rows need no binding, so only the talk type has a case here.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TALK:
                setBannerView2((SquareSearchResultTalkHolder) holder, position);
                break;
        }
    }

    /**
     * Binds one talk row. Position 0 and position 1 both read list item 0: position 0 uses it only
     * to fill the hidden body under the header, and every later position p reads item p-1. With 3
     * talks, positions 0 to 3 read items 0, 0, 1 and 2.
     */
    private void setBannerView2(SquareSearchResultTalkHolder holder, final int position) {
        // 第0项是标题栏，列表数据从第1项开始
        int pos = position;
        if (position > 0) {
            pos = position - 1;
        }
        FreshContentListBean mData = mSquareSearchList.get(pos);

        holder.mSearchResultTitle.setText(mData.title);
        holder.mTxtTalkName.setText(mData.user_info.uname);
        holder.mTxtSearchTalkNum.setText(mData.browse_count);
        holder.mSearchResultDate.setText(TimeUtils.format(mData.utime));
        holder.mImgSearchResultPic.setImageWithUrl(PictureUtil.getAvatarUrl(mData.user_info.avatar), R.drawable.default_head_icon);
        if (mData.album.size() > 0) {  //如果图片数量大于0
            holder.mImgSearchResultPic.setImageWithUrl(PictureUtil.getAvatarUrl(mData.album.get(0).filepath), R.drawable.default_head_icon);
            holder.mImgSearchResultPic.setVisibility(View.VISIBLE);
        } else {    //如果图片数量为0
            holder.mImgSearchResultPic.setVisibility(View.INVISIBLE);
        }
        holder.mImgUserTalkPic.setImageWithUrl(PictureUtil.getAvatarUrl(mData.user_info.avatar), R.drawable.default_head_icon);

        // Position 0 shows the header block and hides the body, so the body's click listener
        // cannot be reached on the header row.
        if (position == 0) {
            holder.mRlSquareSearch.setVisibility(View.VISIBLE);
            holder.mRlSquareSearchBody.setVisibility(View.GONE);
        } else {
            holder.mRlSquareSearch.setVisibility(View.GONE);
            holder.mRlSquareSearchBody.setVisibility(View.VISIBLE);
        }

        holder.mRlSquareSearchBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupTalkDetailActivity.startGroupTalkDetail(mContext, mData.content_id, true);
            }
        });

        // The last position equals the list size (3 for 3 talks), so only the final talk row has
        // its divider hidden.
        if (position == mSquareSearchList.size()) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        holder.mTxtTalkMore.setVisibility(View.GONE);

    }

    @Override
    public int getItemViewType(int position) {
        if (mSquareSearchList == null || mSquareSearchList.size() <= 0) {  //无话题
            return VIEW_TYPE_EMPTY2;
        } else {  //话题
            return VIEW_TYPE_TALK;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header on top of the talks, or counts a single empty row when the
        // list is null or empty.
        int num = 0;
        if (mSquareSearchList != null && mSquareSearchList.size() > 0) {  //如果话题长度大于0
            num += mSquareSearchList.size() + 1;
        } else {
            num += 1;
        }
        return num;
    }
}
