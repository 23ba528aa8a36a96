/*
 * Lays out a user's profile from a UserDetail as a fixed sequence of sections: position 0 is the
 * info header, position 1 the album, then events, at most two circles, talks, and finally
 * recommended talks. An empty events, circles or talks list still takes one position, with its own
 * empty view type, so every section has a place. The base class maps positions to view types and
 * binds the header through UserInfoHolder; subclasses supply the create and bind methods for every
 * other section. Before setUserDetail is called, the item count is zero, which keeps the position
 * methods from reaching the null detail.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.UserInfoHolder;
import com.calnovio.android.modle.UserDetail;

public abstract class BaseUserInfoAdapter extends RecyclerView.Adapter {
    /**
     * View type ids used by the create and bind switches; each value must stay distinct.
     */
    public static final int TYPE_USER_INFO = 37;
    public static final int TYPE_USER_ALBUM = 38;
    public static final int TYPE_USER_ALBUM_EMPTY = 39;
    public static final int TYPE_USER_EVENT = 40;
    public static final int TYPE_USER_EVENT_EMPTY = 41;

    public static final int TYPE_USER_CIRCLE = 48;
    public static final int TYPE_USER_CIRCLE_EMPTY = 49;
    public static final int TYPE_USER_TALK = 50;
    public static final int TYPE_USER_TALK_EMPTY = 51;
    public static final int TYPE_USER_RECOMMEND_TALK = 52;

    Context mContext;
    UserDetail mUserDetail;

    /**
     * Package-private, so only subclasses in this package can be built.
     */
    BaseUserInfoAdapter(Context context) {
        mContext = context;
    }


    /**
     * Replaces the whole data set and refreshes every row; the section boundaries are recomputed
     * from the new detail.
     */
    public void setUserDetail(UserDetail userDetail) {
        this.mUserDetail = userDetail;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type falls through and yields a null holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_USER_INFO:
                holder = new UserInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_info, parent, false));
                break;
            case TYPE_USER_ALBUM:
                holder = onCreateAlbumListViewHolder(parent, viewType);
                break;
            case TYPE_USER_ALBUM_EMPTY:
                holder = onCreateEmptyAlbumViewHolder(parent, viewType);
                break;
            case TYPE_USER_EVENT:
                holder = onCreateEventViewHolder(parent, viewType);
                break;
            case TYPE_USER_EVENT_EMPTY:
                holder = onCreateEmptyEventViewHolder(parent, viewType);
                break;
            case TYPE_USER_CIRCLE:
                holder = onCreateCircleViewHolder(parent, viewType);
                break;
            case TYPE_USER_CIRCLE_EMPTY:
                holder = onCreateEmptyCircleViewHolder(parent, viewType);
                break;
            case TYPE_USER_TALK:
                holder = onCreateTalkViewHolder(parent, viewType);
                break;
            case TYPE_USER_TALK_EMPTY:
                holder = onCreateEmptyTalkViewHolder(parent, viewType);
                break;
            case TYPE_USER_RECOMMEND_TALK:
                holder = onCreateRecommendTalkViewHolder(parent, viewType);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Subclasses receive the adapter position, not an index within their section; the
        // get...FirstPosition methods give where each section starts.
        switch (getItemViewType(position)) {
            case TYPE_USER_INFO:
                setUserInfoView((UserInfoHolder) holder);
                break;
            case TYPE_USER_ALBUM:
                onBindAlbumListViewHolder(holder, position);
                break;
            case TYPE_USER_ALBUM_EMPTY:
                onBindEmptyAlbumViewHolder(holder, position);
                break;
            case TYPE_USER_EVENT:
                onBindEventListViewHolder(holder, position);
                break;
            case TYPE_USER_EVENT_EMPTY:
                onBindEmptyEventViewHolder(holder, position);
                break;
            case TYPE_USER_CIRCLE:
                onBindCircleListViewHolder(holder, position);
                break;
            case TYPE_USER_CIRCLE_EMPTY:
                onBindEmptyCircleViewHolder(holder, position);
                break;
            case TYPE_USER_TALK:
                onBindTalkListViewHolder(holder, position);
                break;
            case TYPE_USER_TALK_EMPTY:
                onBindEmptyTalkViewHolder(holder, position);
                break;
            case TYPE_USER_RECOMMEND_TALK:
                onBindRecommendTalkListViewHolder(holder, position);
                break;

        }
    }


    /**
     * 获取条目视图类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Assumes mUserDetail and its album list are non-null; it is reached only while
        // getItemCount is above zero.
        int type = 0;
        switch (position) {
            case 0:
                type = TYPE_USER_INFO;
                break;
            case 1:
                type = mUserDetail.getAlbumList().isEmpty() ? TYPE_USER_ALBUM_EMPTY : TYPE_USER_ALBUM;
                break;
            default:
                type = getItemViewTypeByPosition(position);
                break;
        }

        return type;
    }


    @Override
    public int getItemCount() {
        return computeItemCount();
    }


    /**
     * 计算item的数量
     *
     * @return
     */
    private int computeItemCount() {
        // Example: 3 events, 5 circles, no talks and 4 recommended talks give 2 + 3 + 2 + 1 + 4 =
        // 12 items.
        int itemCount = 0;
        if (mUserDetail != null) {
            //加上个人图片列表以及用户基本信息试图
            itemCount += 2;
            //***发的活动***
            if (mUserDetail.getEventList() != null && mUserDetail.getEventList().size() > 0) {
                itemCount += mUserDetail.getEventList().size();
            } else {
                itemCount += 1;
            }
            //***圈主持圈***
            if (mUserDetail.getCircleList() != null && mUserDetail.getCircleList().size() > 0) {
                itemCount += getCircleListMaxSize();
            } else {
                itemCount += 1;
            }
            //***的说说***
            if (mUserDetail.getTalkList() != null && mUserDetail.getTalkList().size() > 0) {
                itemCount += mUserDetail.getTalkList().size();
            } else {
                itemCount += 1;
            }

            //***推荐去说说***
            itemCount += mUserDetail.getRecommendTalkList().size();
        }

        return itemCount;
    }


    /**
     * Compares the position against each section's last position in turn. With the 12-item
     * example, events fill 2 to 4, circles 5 to 6, the empty talk slot is 7 and recommended talks
     * 8 to 11.
     */
    private int getItemViewTypeByPosition(int position) {
        if (position <= getEventLastPosition()) {
            return mUserDetail.getEventList().isEmpty() ? TYPE_USER_EVENT_EMPTY : TYPE_USER_EVENT;
        } else if (position <= getCircleLastPosition()) {
            return mUserDetail.getCircleList().isEmpty() ? TYPE_USER_CIRCLE_EMPTY : TYPE_USER_CIRCLE;
        } else if (position <= getTalkLastPosition()) {
            return mUserDetail.getTalkList().isEmpty() ? TYPE_USER_TALK_EMPTY : TYPE_USER_TALK;
        } else {
            return TYPE_USER_RECOMMEND_TALK;
        }
    }

    public int getEventFirstPosition() {
        return 2;
    }

    /**
     * An empty event list still takes one slot, so the last position is then 2; 3 events give 2 +
     * 3 - 1 = 4. Unlike computeItemCount, this calls size() directly and needs a non-null list.
     */
    public int getEventLastPosition() {
        int endPosition = getEventFirstPosition() - 1;
        if (mUserDetail.getEventList().size() == 0) {
            endPosition += 1;
        } else {
            endPosition += mUserDetail.getEventList().size();
        }
        return endPosition;
    }

    public int getCircleFirstPosition() {
        return getEventLastPosition() + 1;
    }

    /**
     * The circle section grows only by the capped size, so more than two circles never add rows.
     */
    public int getCircleLastPosition() {
        int endPosition = getCircleFirstPosition() - 1;
        if (mUserDetail.getCircleList().size() == 0) {
            endPosition += 1;
        } else {

            endPosition += getCircleListMaxSize();
        }
        return endPosition;
    }

    public int getTalkFirstPosition() {
        return getCircleLastPosition() + 1;
    }

    public int getTalkLastPosition() {
        int endPosition = getTalkFirstPosition() - 1;
        if (mUserDetail.getTalkList().size() == 0) {
            endPosition += 1;
        } else {
            endPosition += mUserDetail.getTalkList().size();
        }
        return endPosition;
    }

    /**
     * Subtracting this from an adapter position gives the index into the recommended talk list.
     */
    public int getRecommendTalkFirstPosition() {
        return getTalkLastPosition() + 1;
    }

    private void setUserInfoView(UserInfoHolder holder) {
        holder.initView(mUserDetail);
    }


    /**
     * Returns the circle count capped at 2: 5 circles give 2, 1 gives 1, and a null or empty list
     * gives 0.
     */
    private int getCircleListMaxSize() {
        int maxsize = 0;
        if (mUserDetail != null && mUserDetail.getCircleList() != null && !mUserDetail.getCircleList().isEmpty()) {
            int maxValue = 2;
            if (mUserDetail.getCircleList().size() <= maxValue) {
                maxsize = mUserDetail.getCircleList().size();
            } else {
                maxsize = maxValue;
            }
        }
        return maxsize;
    }

    /**
     * 创建用户相册列表
     * @param parent
     * @param viewType
     * @return
     */
    protected abstract RecyclerView.ViewHolder onCreateAlbumListViewHolder(ViewGroup parent, int viewType);

    /**
     * Used for position 1 only, and only when the album list is non-empty.
     */
    protected abstract void onBindAlbumListViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Used for positions getEventFirstPosition through getEventLastPosition when the event list is
     * non-empty.
     */
    protected abstract RecyclerView.ViewHolder onCreateEventViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindEventListViewHolder(RecyclerView.ViewHolder holder, int position);
    /**
     * 持圈
     * @param parent
     * @param viewType
     * @return
     */
    protected abstract RecyclerView.ViewHolder onCreateCircleViewHolder(ViewGroup parent, int viewType);
    /**
     * Bound for at most two rows, however many circles the detail holds.
     */
    protected abstract void onBindCircleListViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder onCreateTalkViewHolder(ViewGroup parent, int viewType);
    /**
     * Bound for each talk from getTalkFirstPosition through getTalkLastPosition.
     */
    protected abstract void onBindTalkListViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder onCreateRecommendTalkViewHolder(ViewGroup parent, int viewType);

    /**
     * Bound for every position after the talk section up to the end of the list.
     */
    protected abstract void onBindRecommendTalkListViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Each empty-section pair below fills the single slot that an empty list reserves.
     */
    protected abstract RecyclerView.ViewHolder onCreateEmptyAlbumViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindEmptyAlbumViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder onCreateEmptyEventViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindEmptyEventViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder onCreateEmptyCircleViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindEmptyCircleViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder onCreateEmptyTalkViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindEmptyTalkViewHolder(RecyclerView.ViewHolder holder, int position);
}
