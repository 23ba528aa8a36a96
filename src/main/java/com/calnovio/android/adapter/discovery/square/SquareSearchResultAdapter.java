/*
 * Lays out combined square search results from a SquareSearchBean in two sections. The group
 * section is a header plus one row per groupteam entry, or one empty row that opens
 * GroupAddActivity. The talk section follows, as a header plus one row per content entry, or one
 * empty row. getItemCount and getItemViewType fix where each section starts, and
 * onCreateViewHolder inflates one layout per type. onBindViewHolder fills group, talk and
 * group-empty rows, and each bind method turns the position back into a list index. The "more"
 * links pass the bean's keyWord on to fuller result screens.
 */
package com.calnovio.android.adapter.discovery.square;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupAddActivity;
import com.calnovio.android.activity.discovery.group.GroupContentSearchActivity;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.activity.discovery.group.GroupFeaturedActivity;
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity;
import com.calnovio.android.adapter.discovery.square.holder.SquareSearchResultEmptyHolder;
import com.calnovio.android.adapter.discovery.square.holder.SquareSearchResultGroupHolder;
import com.calnovio.android.adapter.discovery.square.holder.SquareSearchResultTalkHolder;
import com.calnovio.android.modle.SquareSearchBean;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;

/**
 * 发现圈子搜索结果页面
 */
public class SquareSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The four type values only need to be distinct within this adapter.
     */
    public static final int VIEW_TYPE_GROUP = 37;
    public static final int VIEW_TYPE_TALK = 38;
    public static final int VIEW_TYPE_EMPTY = 39;
    public static final int VIEW_TYPE_EMPTY2 = 40;

    /**
     * Must be set through setData before the count is requested, because groupteam, content and
     * keyWord are read on every bind.
     */
    private SquareSearchBean mSquareSearchList;
    private Context mContext;

    public SquareSearchResultAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(SquareSearchBean list) {
        this.mSquareSearchList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_GROUP:
                return new SquareSearchResultGroupHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_result_group, parent, false));
            case VIEW_TYPE_TALK:
                return new SquareSearchResultTalkHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_result_talk, parent, false));
            case VIEW_TYPE_EMPTY:
                return new SquareSearchResultEmptyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_result_empty, parent, false));
            case VIEW_TYPE_EMPTY2:
                return new SquareSearchResultEmptyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_result_empty2, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_GROUP:
                setBannerView((SquareSearchResultGroupHolder) holder, position);
                break;
            case VIEW_TYPE_TALK:
                setBannerView2((SquareSearchResultTalkHolder) holder, position);
                break;
            // The talk-empty type has no case, so its row shows the inflated
            // item_square_result_empty2 layout with nothing bound.
            case VIEW_TYPE_EMPTY:
                setBannerView3((SquareSearchResultEmptyHolder) holder);
                break;
        }
    }

    /**
     * Makes the group-empty row open GroupAddActivity when tapped.
     */
    private void setBannerView3(SquareSearchResultEmptyHolder holder) {
        holder.mSearchResultEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.gotoActivity(mContext, GroupAddActivity.class);
            }
        });
    }

    /**
     * Binds a group row. Position 0 is the section header, filled from groupteam[0] but with its
     * body hidden. Position p, from 1 up to the group count, shows groupteam[p-1].
     */
    private void setBannerView(SquareSearchResultGroupHolder holder, int position) {
        int pos = position;
        if (position > 0) {
            pos = position - 1;
        }
        SquareSearchBean.GroupteamList mData = mSquareSearchList.groupteam.get(pos);
        if (position == 0) {
            holder.mRlSquareSearch.setVisibility(View.VISIBLE);
            holder.mRlSquareSearchBody.setVisibility(View.GONE);
        } else {
            holder.mRlSquareSearch.setVisibility(View.GONE);
            holder.mRlSquareSearchBody.setVisibility(View.VISIBLE);
        }

        // Hides the divider on the header and on the last group row, whose position equals the
        // group count.
        if (position == 0 || position == mSquareSearchList.groupteam.size()) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }
        holder.mSearchResultTitle.setText(mData.name);
        holder.mSearchResultDescription.setText(mData.des);
        holder.mImgSearchResultPic.setImageWithUrl(PictureUtil.getAvatarUrl(mData.avatar), R.drawable.default_head_icon);
        holder.mSearchResultNum.setText(mData.people_num + " 人");

        holder.mRlSquareSearchBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is local to this bind, so each row's listener opens the detail page of the
                // group that row was bound with.
                GroupDetailActivity.startGroupDetail(mContext, mData.groupteam_id);
            }
        });

        holder.mTxtGroupMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupFeaturedActivity.startGroupFeatured(mContext, mSquareSearchList.keyWord);
            }
        });

        // The "more groups" link appears only when there are three or more groups.
        if (mSquareSearchList.groupteam.size() < 3) {
            holder.mTxtGroupMore.setVisibility(View.GONE);
        } else {
            holder.mTxtGroupMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a talk row. The talk section starts at group count + 1, or at 1 when there are no
     * groups, because the group-empty row holds position 0. The section's first position is the
     * talk header and reads content[0]; each later position reads content[position - start - 1].
     * With 2 groups and 3 talks, positions 3 to 6 read content entries 0, 0, 1 and 2.
     */
    private void setBannerView2(SquareSearchResultTalkHolder holder, final int position) {
        int pos = 0;
        if (mSquareSearchList.groupteam.size() > 0) {
            //如果群组大于0
            if (position > mSquareSearchList.groupteam.size() + 1){
                //如果位置大于两个长度之和
                pos = position - (mSquareSearchList.groupteam.size() + 2);
            }else {
                pos = position - (mSquareSearchList.groupteam.size() + 1);
            }
        } else {
            //如果群组长度等于0
            if (position > 1){
                pos = position - 2;
            }
        }
        SquareSearchBean.ContentList mData = mSquareSearchList.content.get(pos);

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

        // The talk header is at group count + 1, which is also 1 when there are no groups,
        // matching the start position used above.
        if (position == mSquareSearchList.groupteam.size() + 1) {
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

        // The second position tested is the last row, because talk rows end at group count + talk
        // count + 1; with 2 groups and 3 talks, that is position 6.
        if (position == mSquareSearchList.groupteam.size() + 1
                || position == (mSquareSearchList.content.size() + mSquareSearchList.groupteam.size() + 1)) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        holder.mTxtTalkMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupContentSearchActivity.startGroupContent(mContext, "0", mSquareSearchList.keyWord);
            }
        });
        // The "more talks" link appears only when there are three or more talks.
        if (mSquareSearchList.content.size() < 3) {
            holder.mTxtTalkMore.setVisibility(View.GONE);
        } else {
            holder.mTxtTalkMore.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters. The group-empty row is claimed first at position 0, then
        // the talk-empty row at group count + 1. As a result, the group and talk tests below only
        // see positions inside non-empty sections. With no groups and no talks, position 0 is
        // EMPTY and position 1 is EMPTY2.
        if (mSquareSearchList.groupteam.size() <= 0 && position == 0) {
            return VIEW_TYPE_EMPTY;    //无群组
        } else if (mSquareSearchList.content.size() <= 0 && mSquareSearchList.groupteam.size() + 1 == position) {
            return VIEW_TYPE_EMPTY2;
        } else if (position < mSquareSearchList.groupteam.size() + 1 && mSquareSearchList.groupteam.size() > 0) {
            return VIEW_TYPE_GROUP;    //群组
        } else if (mSquareSearchList.content.size() > 0) {  //话题
            return VIEW_TYPE_TALK;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // Each section adds its entries plus a header, or one empty row when its list is null or
        // empty, so the count is never below 2. For example, 2 groups and 3 talks give 3 + 4 = 7
        // rows.
        int num = 0;
        if (mSquareSearchList.groupteam != null && mSquareSearchList.groupteam.size() > 0) {  //如果群组长度大于0
            num += mSquareSearchList.groupteam.size() + 1;
        } else {
            num += 1;
        }
        if (mSquareSearchList.content != null && mSquareSearchList.content.size() > 0) {  //如果话题长度大于0
            num += mSquareSearchList.content.size() + 1;
        } else {
            num += 1;
        }
        return num;
    }
}
