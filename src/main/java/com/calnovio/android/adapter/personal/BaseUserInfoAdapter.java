package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.UserInfoHolder;
import com.calnovio.android.modle.UserDetail;

/**
 * 用户活动圈相关Adapter适配器基类
 */
public abstract class BaseUserInfoAdapter extends RecyclerView.Adapter {

    Context mContext;

    /**
     * ViewHolder类型-用户信息
     */
    public static final int TYPE_USER_INFO = 37;

    /**
     * ViewHolder类型-个人相册
     */
    public static final int TYPE_USER_ALBUM = 38;
    /**
     * ViewHolder类型-个人相册-空view 到相册选择页
     */
    public static final int TYPE_USER_ALBUM_EMPTY = 39;

    /**
     * ViewHolder类型-个人活动列表
     */
    public static final int TYPE_USER_EVENT = 40;
    /**
     * ViewHolder类型-个人活动列表-空view 到活动发布页
     */
    public static final int TYPE_USER_EVENT_EMPTY = 41;

    /**
     * ViewHolder类型-个人康过圈列表
     */
    public static final int TYPE_USER_CIRCLE = 48;
    /**
     * ViewHolder类型-个人康过圈列表-空view
     */
    public static final int TYPE_USER_CIRCLE_EMPTY = 49;

    /**
     * ViewHolder类型-个人好声帖
     */
    public static final int TYPE_USER_TALK = 50;
    /**
     * ViewHolder类型-个人好声帖空View 到发布好声帖页
     */
    public static final int TYPE_USER_TALK_EMPTY = 51;

    /**
     * ViewHolder类型-推荐好声帖
     */
    public static final int TYPE_USER_RECOMMEND_TALK = 52;
    /**
     * Null until setUserDetail is called. While null the adapter reports zero rows, so none of the
     * position methods that read it are reached.
     */
    UserDetail mUserDetail;

    BaseUserInfoAdapter(Context pContext)
    {
        mContext = pContext;
    }

    /**
     * 绑定数据
     * @param mUserDetail user detail
     */
    public void setUserDetail(UserDetail mUserDetail)
    {
        this.mUserDetail = mUserDetail;
        // Every row's type and position comes from this object, so the whole list is redrawn
        // rather than a range.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only returned for a view type outside the constants above. getItemViewType never
        // produces one for a position below getItemCount.
        RecyclerView.ViewHolder view = null;
        switch (viewType){
            case TYPE_USER_INFO:
                return new UserInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_info, parent, false));
            case TYPE_USER_ALBUM:
                return onCreateAlbumListViewHolder(parent, viewType);
            case TYPE_USER_ALBUM_EMPTY:
                return onCreateEmptyAlbumViewHolder(parent, viewType);
            case TYPE_USER_EVENT:
                return onCreateEventViewHolder(parent, viewType);
            case TYPE_USER_EVENT_EMPTY:
                return onCreateEmptyEventViewHolder(parent, viewType);
            case TYPE_USER_CIRCLE:
                return onCreateCircleViewHolder(parent, viewType);
            case TYPE_USER_CIRCLE_EMPTY:
                return onCreateEmptyCircleViewHolder(parent, viewType);
            case TYPE_USER_TALK:
                return onCreateTalkViewHolder(parent, viewType);
            case TYPE_USER_TALK_EMPTY:
                return onCreateEmptyTalkViewHolder(parent, viewType);
            case TYPE_USER_RECOMMEND_TALK:
                return onCreateRecommendTalkViewHolder(parent, viewType);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed here, so it must match the one RecyclerView used when the holder
        // was created. Replacing mUserDetail without notifying can break the cast below.
        int viewType = getItemViewType(position);
        switch (viewType) {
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
                // Bind callbacks receive the adapter position, not a list index. The first event
                // row arrives as 2, so subtract the matching first-position method.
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

    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        switch (position){
            case 0:
                viewType = TYPE_USER_INFO;
                break;
            case 1:
                // Row 1 is a single album row whatever the album size. The album list must be
                // non-null here because only isEmpty() is checked.
                viewType = mUserDetail.getAlbumList().isEmpty() ? TYPE_USER_ALBUM_EMPTY
                        : TYPE_USER_ALBUM;
                break;
            default:
                viewType = getItemViewTypeByPosition(position);
                break;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        return computeItemCount();
    }

    /**
     * @return item count，active dialog and circle dialog item counts
     */
    private int computeItemCount() {
        // Row layout: 0 user info, 1 album, then events (one row each, or one empty row), circles
        // (at most 2, or one empty row), talks (one each, or one empty row), then recommended
        // talks with no empty row. Example: 3 events, 5 circles, no talks and 4 recommended give 2
        // + 3 + 2 + 1 + 4 = 12 rows. The recommended list must be non-null once mUserDetail is
        // set.
        int count = 0;
        if(mUserDetail != null){
            //  0. user info
            //  1. album
            count = 2;
            //2. active dialog list
            if(mUserDetail.getEventList() != null && mUserDetail.getEventList().size() > 0){
                //如果存在活动对话列表 并且 对话列表大于0,就把活动对话列表的所有数目算进来，否则计1
                count += mUserDetail.getEventList().size();
            }else{
                count += 1;
            }
            //3. circle dialog list
            if(mUserDetail.getCircleList() != null && mUserDetail.getCircleList().size() > 0){
                // Capped by getCircleListMaxSize, so 5 circles add only 2 rows. Must stay in step
                // with getCircleLastPosition.
                count +=  getCircleListMaxSize();
            }else{
                count += 1;
            }
            //4. talk dialog list
            if(mUserDetail.getTalkList() != null && mUserDetail.getTalkList().size() > 0){
                count += mUserDetail.getTalkList().size();
            }else{
                count += 1;
            }

            //5. recommend talk list
            count += mUserDetail.getRecommendTalkList().size();
        }
        return count;
    }

    /**
     * 根据position 获取对应的ViewType
     * @param pPosition pos
     * @return view type
     */
    private int getItemViewTypeByPosition(int pPosition)
    {
        // Sections are tested in order against inclusive last positions, so each branch only sees
        // positions past the previous section. With the example above: events 2 to 4, circles 5 to
        // 6, empty talk row 7, recommended 8 to 11. These checks call isEmpty() directly, so each
        // list must be non-null here.
        int viewType = -1;
        //在活动列表内
        if(pPosition <= getEventLastPosition()){
            //活动列表为空
            viewType = mUserDetail.getEventList().isEmpty() ? TYPE_USER_EVENT_EMPTY :
                    TYPE_USER_EVENT;
        }
        //在朋友圈内
        else if(pPosition <= getCircleLastPosition()){
            viewType = mUserDetail.getCircleList().isEmpty()?TYPE_USER_CIRCLE_EMPTY:
                    TYPE_USER_CIRCLE;
        }
        //在好声帖内
        else if(pPosition <= getTalkLastPosition()){
            viewType = mUserDetail.getTalkList().isEmpty()?TYPE_USER_TALK_EMPTY : TYPE_USER_TALK;
        }
        //在推荐好声帖内
        else {
            // Everything after the talk section. RecyclerView only asks for positions below
            // getItemCount.
            viewType = TYPE_USER_RECOMMEND_TALK;
        }
        return viewType;
    }

    /**
     * 返回活动组件第一个pos
     * @return pos
     */
    public int getEventFirstPosition()
    {
        // Fixed because rows 0 and 1 are always the user info and album rows.
        return 2;
    }

    /**
     * 返回活动组件最后的Pos
     * @return pos
     */
    public int getEventLastPosition()
    {
        // Starts at the album row (1). 3 events give last position 4, and no events give 2 for the
        // single empty row.
        int position = 1;

        if(mUserDetail.getEventList() != null && mUserDetail.getEventList().size() != 0){
            //如果存在活动对话列表 并且 对话列表大于0,就把活动对话列表的所有数目算进来，否则计1
            position += mUserDetail.getEventList().size();
        }else{
            position += 1;
        }
        return position;
    }

    /**
     * 返回朋友圈第一个pos
     * @return pos
     */
    public int getCircleFirstPosition()
    {
        return getEventLastPosition() + 1;
    }

    /**
     * 返回朋友圈最后一个pos
     * @return pos
     */
    public int getCircleLastPosition()
    {
        // Each last-position method builds on the previous section, so changing one section's row
        // count shifts every later section.
        int position = getEventLastPosition();

        if(mUserDetail.getCircleList() != null && mUserDetail.getCircleList().size() != 0){
            //如果存在圈子列表，就把最多显示的数目算进来，否则计1
            position += getCircleListMaxSize();
        }else{
            position += 1;
        }
        return position;
    }

    /**
     * 获取圈子列表中最多显示的数据
     * @return count
     */
    private int getCircleListMaxSize()
    {
        if(mUserDetail == null || mUserDetail.getCircleList() == null || mUserDetail.getCircleList().isEmpty()){
            return 0;
        }
        // At most 2 circles are shown: 5 gives 2, 1 gives 1, null or empty gives 0.
        return mUserDetail.getCircleList().size() > 2 ? 2: mUserDetail.getCircleList().size();
    }

    /**
     * 获取好声帖第一个pos
     * @return pos
     */
    public int getTalkFirstPosition()
    {
        return getCircleLastPosition() + 1 ;
    }

    /**
     * 获取好声帖最后一个pos
     * @return pos
     */
    public int getTalkLastPosition()
    {
        int position = getCircleLastPosition();

        if(mUserDetail.getTalkList() != null && mUserDetail.getTalkList().size() != 0){
            //如果存在好声帖列表，就把好声帖列表的所有数目算进来，否则计1
            position += mUserDetail.getTalkList().size();
        }else{
            position += 1;
        }
        return position;
    }

    /**
     * 推荐好声帖第一个position
     * @return pos
     */
    public int getRecommendTalkFirstPosition()
    {
        // When there are no recommended talks this equals getItemCount, one past the last row.
        return getTalkLastPosition() + 1;
    }

    /**
     * 设置头像
     * @param viewHolder user header view holder
     */
    private void setUserInfoView(UserInfoHolder viewHolder){
        //设置用户概要
        viewHolder.initView(mContext, mUserDetail);
    }


    /**
     * 初始化相册
     * @param pParent parent
     * @param pType view type
     * @return holder
     */
    protected abstract RecyclerView.ViewHolder onCreateAlbumListViewHolder(ViewGroup pParent, int pType);

    /**
     * 初始化相册为空
     * @param pParent parent
     * @param pType view type
     * @return holder
     */
    protected abstract RecyclerView.ViewHolder onCreateEmptyAlbumViewHolder(ViewGroup pParent, int pType);

    /**
     * 初始化活动列表
     * @param pParent parent
     * @param pType view type
     * @return holder
     */
    protected abstract RecyclerView.ViewHolder onCreateEventViewHolder(ViewGroup pParent, int pType);

    /**
     * 初始化活动为空
     * @param pParent parent
     * @param pType view type
     * @return holder
     */
    protected abstract RecyclerView.ViewHolder onCreateEmptyEventViewHolder(ViewGroup pParent, int pType);

    /**
     * 初始化朋友圈列表
     * @param pParent parent
     * @param pType view type
     * @return holder
     */
    protected abstract RecyclerView.ViewHolder onCreateCircleViewHolder(ViewGroup pParent, int pType);

    /**
     * 初始化朋友圈为空
     * @param pParent parent
     * @param pType view type
     * @return holder
     */
    protected abstract RecyclerView.ViewHolder onCreateEmptyCircleViewHolder(ViewGroup pParent, int pType);

    /**
     * 初始化好声帖列表
     * @param pParent parent
     * @param pType view type
     * @return holder
     */
    protected abstract RecyclerView.ViewHolder onCreateTalkViewHolder(ViewGroup pParent, int pType);

    /**
     * 初始化好声帖为空
     * @param pParent parent
     * @param pType view type
     * @return holder
     */
    protected abstract RecyclerView.ViewHolder onCreateEmptyTalkViewHolder(ViewGroup pParent, int pType);

    /**
     * 初始化推荐好声帖
     * @param pParent parent
     * @param pType view type
     * @return holder
     */
    protected abstract RecyclerView.ViewHolder onCreateRecommendTalkViewHolder(ViewGroup pParent, int pType);

    /**
     * 绑定相册为空
     * @param holder holder
     * @param pos pos
     */
    protected abstract void onBindEmptyAlbumViewHolder(
            RecyclerView.ViewHolder holder, int pos);

    /**
     * 绑定活动为空圈
     * @param holder holder
     * @param pos pos
     */
    protected abstract void onBindEmptyEventViewHolder(
            RecyclerView.ViewHolder holder, int pos);

    /**
     * 绑定朋友圈为空
     * @param holder holder
     * @param pos pos
     */
    protected abstract void onBindEmptyCircleViewHolder(
            RecyclerView.ViewHolder holder, int pos);

    /**
     * 绑定好声贴为空
     * @param holder holder
     * @param pos pos
     */
    protected abstract void onBindEmptyTalkViewHolder(
            RecyclerView.ViewHolder holder, int pos);

    /**
     * 绑定相册信息
     * @param holder holder
     * @param pos pos
     */
    protected abstract void onBindAlbumListViewHolder(
            RecyclerView.ViewHolder holder, int pos);

    /**
     * bind active dialog
     *
     * @param viewHolder view holder
     * @param position position
     */
    protected abstract void onBindEventListViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    /**
     * 绑定个人圈子
     * @param holder holder
     * @param pos pos
     */
    protected abstract void onBindCircleListViewHolder(
            RecyclerView.ViewHolder holder, int pos);

    /**
     * 绑定个人好声帖
     *
     * @param holder holder
     * @param pos pos
     */
    protected abstract void onBindTalkListViewHolder(
            RecyclerView.ViewHolder holder, int pos);

    /**
     * 绑定好声帖
     * @param holder holder
     * @param pos pos
     */
    protected abstract void onBindRecommendTalkListViewHolder(
            RecyclerView.ViewHolder holder, int pos);
}
