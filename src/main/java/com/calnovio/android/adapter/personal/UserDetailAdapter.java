/*
 * Supplies the concrete view holders for a user detail page whose section hooks are declared in
 * BaseUserInfoAdapter. The sections are albums, events, circles, talks and recommended talks, with
 * an empty-state holder for the first four. Each create hook inflates a layout, and each bind hook
 * reads from mUserDetail. List sections turn the adapter position into a list index by subtracting
 * the section's first position from the base class. They then tell the holder whether the item is
 * the first or the second one.
 */
package com.calnovio.android.adapter.personal;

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

    /**
     * All four empty states inflate the same item_user_empty layout. The constant passed to
     * initView at bind time is what tells them apart.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateEmptyAlbumViewHolder(ViewGroup parent, int viewType) {
        return new UserEmptyItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_empty, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAlbumListViewHolder(ViewGroup parent, int viewType) {
        return new UserAlbumListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_ablum_list, parent, false));
    }

    /**
     * TYPE_USER_ALBUM_EMPTY is handed to the shared empty holder, and the event, circle and talk
     * empty binds pass their own constants the same way.
     */
    @Override
    protected void onBindEmptyAlbumViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserEmptyItemHolder) holder).initView(TYPE_USER_ALBUM_EMPTY);
    }

    /**
     * The whole album list goes to one holder together with the ownership flag and user id, so
     * albums take a single row rather than one row per photo.
     */
    @Override
    protected void onBindAlbumListViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserAlbumListHolder) holder).initView(mUserDetail.getAlbumList(), mUserDetail.isMine(), mUserDetail.getUserId());
    }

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
        ((UserEmptyItemHolder) holder).initView(TYPE_USER_EVENT_EMPTY);
    }

    @Override
    protected void onBindEventListViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, if the event section starts at position 4, position 5 gives event index 1,
        // which is passed as the second item.
        int eventIndex = position - getEventFirstPosition();
        Event event = mUserDetail.getEventList().get(eventIndex);
        ((UserEventListHolder) holder).initView(event, mUserDetail.isMine(), eventIndex == 0, eventIndex == 1, mUserDetail.getUserId());
    }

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
        ((UserEmptyItemHolder) holder).initView(TYPE_USER_CIRCLE_EMPTY);
    }

    @Override
    protected void onBindCircleListViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only circle indexes 0 and 1 are bound. If the section starts at 7, positions 7 and 8 get
        // circle data, and any later position leaves its holder unchanged.
        int circleIndex = position - getCircleFirstPosition();
        if (circleIndex <= 1) {
            Circle circle = mUserDetail.getCircleList().get(circleIndex);
            ((UserCircleListHolder) holder).initView(circle, mUserDetail.isMine(), circleIndex == 0, circleIndex == 1);
        }
    }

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
        ((UserEmptyItemHolder) holder).initView(TYPE_USER_TALK_EMPTY);
    }

    @Override
    protected void onBindTalkListViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The talk index comes from the talk section's first position. Talk rows get the ownership
        // flag and the first and second flags, but no user id.
        int talkIndex = position - getTalkFirstPosition();
        NewTalkModel talkModel = mUserDetail.getTalkList().get(talkIndex);
        ((UserTalkListHolder) holder).initView(talkModel, mUserDetail.isMine(), talkIndex == 0, talkIndex == 1);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateRecommendTalkViewHolder(ViewGroup parent, int viewType) {
        return new UserRecommendTalkListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_recommend_talk_list, parent, false));
    }

    @Override
    protected void onBindRecommendTalkListViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recommended talks pass only the talk and whether it is first, with no ownership flag.
        // Unlike the other sections, they have no empty-state hook here.
        int recommendIndex = position - getRecommendTalkFirstPosition();
        NewTalkModel talkModel = mUserDetail.getRecommendTalkList().get(recommendIndex);
        ((UserRecommendTalkListHolder) holder).initView(talkModel, recommendIndex == 0);
    }
}
