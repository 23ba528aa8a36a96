/*
 * Supplies the view holders for the user's own profile page by overriding the create and bind
 * hooks of BaseUserInfoAdapter for the album, event, circle, talk and recommended-talk sections.
 * Each section except recommended talks has a content holder and a placeholder for when it is
 * empty, and the placeholders use the "of mine" layouts. The bind methods read mUserDetail from
 * the base class. They turn the adapter position into an index into the section's list by
 * subtracting that section's first position. Content holders also receive whether that index is 0
 * or 1.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
        return new UserEmptyAlbumOfMineHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_empty_ablum_of_mine, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateAlbumListViewHolder(ViewGroup parent, int viewType) {
        return new UserAlbumListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_ablum_list, parent, false));
    }

    @Override
    protected void onBindEmptyAlbumViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserEmptyAlbumOfMineHolder holder = ((UserEmptyAlbumOfMineHolder) viewHolder);
        // The album placeholder is given only the user's id.
        holder.initView(mUserDetail.getUserId());
    }

    @Override
    protected void onBindAlbumListViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserAlbumListHolder holder = ((UserAlbumListHolder) viewHolder);
        // A single holder receives the whole album list, together with the ownership flag and user
        // id, rather than one album item per bind.
        holder.initView(mUserDetail.getAlbumList(), mUserDetail.isMine(), mUserDetail.getUserId());
    }

    @Override
    protected RecyclerView.ViewHolder onCreateEmptyEventViewHolder(ViewGroup parent, int viewType) {
        // The event, circle and talk placeholders share this layout and holder class; the type
        // constant passed in bind tells the holder which section it stands for.
        return new UserEmptyItemOfMineHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_empty_mine, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateEventViewHolder(ViewGroup parent, int viewType) {
        return new UserEventListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_event_list, parent, false));
    }

    @Override
    protected void onBindEmptyEventViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserEmptyItemOfMineHolder holder = ((UserEmptyItemOfMineHolder) viewHolder);
        holder.initView(TYPE_USER_EVENT_EMPTY);
    }

    @Override
    protected void onBindEventListViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Example: if the event section starts at adapter position 3, position 4 maps to event
        // index 1, which sets the second flag. The index is only correct while
        // getEventFirstPosition matches the row layout the base class builds; a mismatch selects
        // the wrong event or an index outside the list.
        int pos = position - getEventFirstPosition();
        Event event = mUserDetail.getEventList().get(pos);
        UserEventListHolder holder = ((UserEventListHolder) viewHolder);
        holder.initView(event, mUserDetail.isMine(), pos == 0, pos == 1, mUserDetail.getUserId());
    }

    @Override
    protected RecyclerView.ViewHolder onCreateEmptyCircleViewHolder(ViewGroup parent, int viewType) {
        return new UserEmptyItemOfMineHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_empty_mine, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCircleViewHolder(ViewGroup parent, int viewType) {
        return new UserCircleListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_circle_list, parent, false));
    }

    @Override
    protected void onBindEmptyCircleViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserEmptyItemOfMineHolder holder = ((UserEmptyItemOfMineHolder) viewHolder);
        holder.initView(TYPE_USER_CIRCLE_EMPTY);
    }

    @Override
    protected void onBindCircleListViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int pos = position - getCircleFirstPosition();
        // Only circle indexes 0 and 1 are bound; for a later index nothing is set, so the holder
        // keeps whatever it showed before.
        if (pos <= 1) {
            Circle circle = mUserDetail.getCircleList().get(pos);
            UserCircleListHolder holder = ((UserCircleListHolder) viewHolder);
            holder.initView(circle, mUserDetail.isMine(), pos == 0, pos == 1);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateEmptyTalkViewHolder(ViewGroup parent, int viewType) {
        return new UserEmptyItemOfMineHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_empty_mine, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTalkViewHolder(ViewGroup parent, int viewType) {
        return new UserTalkListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_talk_list, parent, false));
    }

    @Override
    protected void onBindEmptyTalkViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserEmptyItemOfMineHolder holder = ((UserEmptyItemOfMineHolder) viewHolder);
        holder.initView(TYPE_USER_TALK_EMPTY);
    }

    @Override
    protected void onBindTalkListViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the same offset rule as events: the position minus the talk section's first
        // position is the index into getTalkList.
        int pos = position - getTalkFirstPosition();
        NewTalkModel talk = mUserDetail.getTalkList().get(pos);
        UserTalkListHolder holder = ((UserTalkListHolder) viewHolder);
        holder.initView(talk, mUserDetail.isMine(), pos == 0, pos == 1);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateRecommendTalkViewHolder(ViewGroup parent, int viewType) {
        return new UserRecommendTalkListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_recommend_talk_list, parent, false));
    }

    @Override
    protected void onBindRecommendTalkListViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int pos = position - getRecommendTalkFirstPosition();
        NewTalkModel talk = mUserDetail.getRecommendTalkList().get(pos);
        UserRecommendTalkListHolder holder = ((UserRecommendTalkListHolder) viewHolder);
        // Recommended talks receive only the talk and whether it is the first one; there is no
        // ownership flag and no empty placeholder for this section.
        holder.initView(talk, pos == 0);
    }
}
