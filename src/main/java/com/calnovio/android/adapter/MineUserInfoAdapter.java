/*
 * Supplies the view holders and the binding for each section of the current user's own profile
 * list: album, events, circles, talks and recommended talks. Each section has an empty variant and
 * a filled variant, and each create method inflates that section's layout and wraps it in its
 * holder. Binding reads from mUserDetail, held by the base class. It turns an adapter position
 * into an index within a section by subtracting that section's first position, which the base
 * class reports. The empty event, circle and talk sections share one layout and one holder type
 * and differ only in the number passed to initView.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.UserAlbumListHolder;
import com.calnovio.android.holder.UserCircleListHolder;
import com.calnovio.android.holder.UserEmptyAlbumOfMineHolder;
import com.calnovio.android.holder.UserEmptyItemOfMineHolder;
import com.calnovio.android.holder.UserEventListHolder;
import com.calnovio.android.holder.UserRecommendTalkListHolder;
import com.calnovio.android.holder.UserTalkListHolder;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.NewTalkModel;

public class MineUserInfoAdapter extends BaseUserInfoAdapter {

    public MineUserInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateEmptyAlbumViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context; the parent is still given with attachToRoot false,
        // so its layout params apply without attaching the view.
        View emptyAlbumView = LayoutInflater.from(mContext).inflate(R.layout.item_user_empty_ablum_of_mine, parent, false);
        return new UserEmptyAlbumOfMineHolder(emptyAlbumView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAlbumListViewHolder(ViewGroup parent, int viewType) {
        View albumListView = LayoutInflater.from(mContext).inflate(R.layout.item_user_ablum_list, parent, false);
        return new UserAlbumListHolder(albumListView);
    }

    @Override
    protected void onBindEmptyAlbumViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserEmptyAlbumOfMineHolder viewHolder = (UserEmptyAlbumOfMineHolder) holder;
        // The empty album holder needs only the owner's user id.
        viewHolder.initView(mUserDetail.getUserId());
    }

    @Override
    protected void onBindAlbumListViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserAlbumListHolder viewHolder = (UserAlbumListHolder) holder;
        // The whole album list goes to one holder, together with the ownership flag and the user
        // id.
        viewHolder.initView(mUserDetail.getAlbumList(), mUserDetail.isMine(), mUserDetail.getUserId());
    }

    @Override
    protected RecyclerView.ViewHolder onCreateEmptyEventViewHolder(ViewGroup parent, int viewType) {
        View emptyPostsView = LayoutInflater.from(mContext).inflate(R.layout.item_user_empty_mine, parent, false);
        return new UserEmptyItemOfMineHolder(emptyPostsView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateEventViewHolder(ViewGroup parent, int viewType) {
        View postsView = LayoutInflater.from(mContext).inflate(R.layout.item_user_event_list, parent, false);
        return new UserEventListHolder(postsView);
    }

    @Override
    protected void onBindEmptyEventViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserEmptyItemOfMineHolder emptyPostsHolder = (UserEmptyItemOfMineHolder) holder;
        // Each empty section passes its own fixed value to the shared holder; the circle and talk
        // sections below pass 49 and 51.
        emptyPostsHolder.initView(41);
    }

    @Override
    protected void onBindEventListViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserEventListHolder eventListHolder = (UserEventListHolder) holder;
        // Example: if events start at position 3, position 4 gives eventIndex 1. That reads the
        // second event and sets only the second of the two first-row and second-row flags.
        int eventIndex = position - getEventFirstPosition();
        Event event = mUserDetail.getEventList().get(eventIndex);
        eventListHolder.initView(event, mUserDetail.isMine(), eventIndex == 0, eventIndex == 1, mUserDetail
                .getUserId());
    }

    @Override
    protected RecyclerView.ViewHolder onCreateEmptyCircleViewHolder(ViewGroup parent, int viewType) {
        View emptyPostsView = LayoutInflater.from(mContext).inflate(R.layout.item_user_empty_mine, parent, false);
        return new UserEmptyItemOfMineHolder(emptyPostsView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCircleViewHolder(ViewGroup parent, int viewType) {
        View postsView = LayoutInflater.from(mContext).inflate(R.layout.item_user_circle_list, parent, false);
        return new UserCircleListHolder(postsView);
    }

    @Override
    protected void onBindEmptyCircleViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserEmptyItemOfMineHolder emptyCircleHolder = (UserEmptyItemOfMineHolder) holder;
        emptyCircleHolder.initView(49);
    }

    @Override
    protected void onBindCircleListViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserCircleListHolder circleListHolder = (UserCircleListHolder) holder;
        // Example: with circles starting at position 5, positions 5 and 6 map to indexes 0 and 1
        // and are bound; a position mapping above 1 is not bound.
        int circleIndex = position - getCircleFirstPosition();
        if (circleIndex <=1) {//最多只显示两条数据
            Circle circle = mUserDetail.getCircleList().get(circleIndex);
            circleListHolder.initView(circle, mUserDetail.isMine(), circleIndex == 0, circleIndex == 1);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateEmptyTalkViewHolder(ViewGroup parent, int viewType) {
        View emptyPostsView = LayoutInflater.from(mContext).inflate(R.layout.item_user_empty_mine, parent, false);
        return new UserEmptyItemOfMineHolder(emptyPostsView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTalkViewHolder(ViewGroup parent, int viewType) {
        View talkView = LayoutInflater.from(mContext).inflate(R.layout.item_user_talk_list, parent, false);
        return new UserTalkListHolder(talkView);
    }

    @Override
    protected void onBindEmptyTalkViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserEmptyItemOfMineHolder emptyTalkHolder = (UserEmptyItemOfMineHolder) holder;
        emptyTalkHolder.initView(51);
    }

    @Override
    protected void onBindTalkListViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserTalkListHolder talkListHolder = (UserTalkListHolder) holder;
        // Same mapping as events: indexes 0 and 1 set the first-row and second-row flags passed
        // along with the talk and the ownership flag.
        int talkIndex = position - getTalkFirstPosition();
        NewTalkModel talk = mUserDetail.getTalkList().get(talkIndex);
        talkListHolder.initView(talk, mUserDetail.isMine(), talkIndex == 0, talkIndex == 1);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateRecommendTalkViewHolder(ViewGroup parent, int viewType) {
        View recommendTalkView = LayoutInflater.from(mContext).inflate(R.layout.item_user_recommend_talk_list,
                parent, false);
        return new UserRecommendTalkListHolder(recommendTalkView);
    }

    @Override
    protected void onBindRecommendTalkListViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserRecommendTalkListHolder recommendTalkHolder = (UserRecommendTalkListHolder) holder;
        // Recommended talks mark only their first row and take no ownership flag.
        int recommendTalkIndex = position - getRecommendTalkFirstPosition();
        NewTalkModel talk = mUserDetail.getRecommendTalkList().get(recommendTalkIndex);
        recommendTalkHolder.initView(talk, recommendTalkIndex == 0);
    }

}
