/*
 * Supplies the concrete view holders for a user detail list built on BaseUserInfoAdapter, which
 * provides mContext and mUserDetail. Five sections are covered: album, event, circle, talk and
 * recommended talk. Every section except recommended talk has a create/bind pair for an empty row
 * and a pair for its content. The empty rows all use item_user_empty with UserEmptyItemHolder and
 * differ only in the number passed to initView. The album section binds its whole list into one
 * holder, while the other sections bind one item per row by subtracting the section's first
 * position from the adapter position.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.UserAlbumListHolder;
import com.calnovio.android.holder.UserCircleListHolder;
import com.calnovio.android.holder.UserEmptyItemHolder;
import com.calnovio.android.holder.UserEventListHolder;
import com.calnovio.android.holder.UserRecommendTalkListHolder;
import com.calnovio.android.holder.UserTalkListHolder;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.NewTalkModel;

public class UserDetailAdapter extends BaseUserInfoAdapter {

    public UserDetailAdapter(Context context) {
        super(context);
    }

    //相册
    @Override
    protected RecyclerView.ViewHolder onCreateEmptyAlbumViewHolder(ViewGroup parent, int viewType) {
        return new UserEmptyItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_empty, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAlbumListViewHolder(ViewGroup parent, int viewType) {
        return new UserAlbumListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_ablum_list, parent, false));
    }

    @Override
    protected void onBindEmptyAlbumViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserEmptyItemHolder) holder).initView(39);
    }

    /**
     * The whole album list, the isMine flag and the user id go to a single UserAlbumListHolder, so
     * this row does not depend on position.
     */
    @Override
    protected void onBindAlbumListViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserAlbumListHolder) holder).initView(mUserDetail.getAlbumList(), mUserDetail.isMine(), mUserDetail.getUserId());
    }

    //活动
    @Override
    protected RecyclerView.ViewHolder onCreateEmptyEventViewHolder(ViewGroup parent, int viewType) {
        return new UserEmptyItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_empty, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateEventViewHolder(ViewGroup parent, int viewType) {
        return new UserEventListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_event_list, parent, false));
    }

    @Override
    protected void onBindEmptyEventViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserEmptyItemHolder) holder).initView(41);
    }

    /**
     * Subtracting getEventFirstPosition() turns the adapter position into an index into
     * getEventList(). The two booleans tell the holder whether the item is the first or the second
     * of the section. Example: if the first event row is at 5, position 6 gives index 1 and passes
     * false then true.
     */
    @Override
    protected void onBindEventListViewHolder(RecyclerView.ViewHolder holder, int position) {
        int eventPosition = position - getEventFirstPosition();
        Event event = mUserDetail.getEventList().get(eventPosition);
        ((UserEventListHolder) holder).initView(event, mUserDetail.isMine(), eventPosition == 0, eventPosition == 1, mUserDetail.getUserId());
    }

    //圈子
    @Override
    protected RecyclerView.ViewHolder onCreateEmptyCircleViewHolder(ViewGroup parent, int viewType) {
        return new UserEmptyItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_empty, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCircleViewHolder(ViewGroup parent, int viewType) {
        return new UserCircleListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_circle_list, parent, false));
    }

    @Override
    protected void onBindEmptyCircleViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserEmptyItemHolder) holder).initView(49);
    }

    /**
     * Only the first two circle rows are bound. A row with index 2 or more keeps whatever it
     * showed when created or last bound, and getCircleList() is not read for it.
     */
    @Override
    protected void onBindCircleListViewHolder(RecyclerView.ViewHolder holder, int position) {
        int circlePosition = position - getCircleFirstPosition();
        if (circlePosition <= 1) {
            Circle circle = mUserDetail.getCircleList().get(circlePosition);
            ((UserCircleListHolder) holder).initView(circle, mUserDetail.isMine(), circlePosition == 0, circlePosition == 1);
        }
    }

    //动态
    @Override
    protected RecyclerView.ViewHolder onCreateEmptyTalkViewHolder(ViewGroup parent, int viewType) {
        return new UserEmptyItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_empty, parent, false));

    }

    @Override
    protected RecyclerView.ViewHolder onCreateTalkViewHolder(ViewGroup parent, int viewType) {
        return new UserTalkListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_talk_list, parent, false));
    }

    @Override
    protected void onBindEmptyTalkViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserEmptyItemHolder) holder).initView(51);

    }

    /**
     * Uses the same offset and first/second flags as the event section, indexing getTalkList().
     */
    @Override
    protected void onBindTalkListViewHolder(RecyclerView.ViewHolder holder, int position) {
        int talkPosition = position - getTalkFirstPosition();
        NewTalkModel talkModel = mUserDetail.getTalkList().get(talkPosition);
        ((UserTalkListHolder) holder).initView(talkModel, mUserDetail.isMine(), talkPosition == 0, talkPosition == 1);
    }

    //推荐动态
    @Override
    protected RecyclerView.ViewHolder onCreateRecommendTalkViewHolder(ViewGroup parent, int viewType) {
        return new UserRecommendTalkListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_recommend_talk_list, parent, false));
    }

    /**
     * Indexes getRecommendTalkList() the same way, but passes only the is-first flag, with no
     * ownership flag or user id.
     */
    @Override
    protected void onBindRecommendTalkListViewHolder(RecyclerView.ViewHolder holder, int position) {
        int recommendTalkPosition = position - getRecommendTalkFirstPosition();
        NewTalkModel talkModel = mUserDetail.getRecommendTalkList().get(recommendTalkPosition);
        ((UserRecommendTalkListHolder) holder).initView(talkModel, recommendTalkPosition == 0);
    }

}
