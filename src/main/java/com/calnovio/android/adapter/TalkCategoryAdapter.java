/*
 * Feeds the home list of the talk section with rows in a fixed order. An optional banner row sits
 * at position 0 when the banner list is non-empty, then come at most eight category rows, then one
 * row per talk. getItemCount, getItemViewType and onBindViewHolder all work out positions from the
 * same offset: the shown category count, plus one when a banner row exists. Talks with more than
 * two album images get the multi-image row type and the rest get the plain talk row.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.BannerAdvertiseHolder;
import com.calnovio.android.holder.NewTalkHolder;
import com.calnovio.android.holder.NewTalkWithMultiImageHolder;
import com.calnovio.android.holder.TalkCategoryHolder;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.modle.TalkMainModel;
import com.calnovio.android.util.AndroidUtils;

import java.util.List;

/**
 * 谈天说地首页标签列表页
 */
public class TalkCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These four constants are the only values getItemViewType returns, so the default branch in
     * onCreateViewHolder is not reached through it.
     */
    public static final int VIEW_TYPE_BANNER = 0x25;
    public static final int VIEW_TYPE_CATEGORY = 0x26;
    public static final int VIEW_TYPE_TALK = 0x27;
    public static final int VIEW_TYPE_TALK_WITH_MULTI_IMAGE = 0x28;

    private List<BannerAD> mBannerList;
    private List<TalkMainModel> mTalkCategoryList;// 标签
    /**
     * Talk rows follow the category rows, and each entry's album count picks its row type.
     */
    private List<NewTalkModel> mTalkList;
    private Context mContext;

    public TalkCategoryAdapter(List<BannerAD> bannerList, List<TalkMainModel> categoryList, List<NewTalkModel> newTalkList, Context context) {
        this.mBannerList = bannerList;
        this.mTalkCategoryList = categoryList;
        this.mTalkList = newTalkList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_BANNER:
                holder = new BannerAdvertiseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_viewpager, parent, false)
                        , AndroidUtils.dip2px(mContext, 140));
                break;
            case VIEW_TYPE_CATEGORY:
                holder = new TalkCategoryHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_category, parent, false));
                break;
            case VIEW_TYPE_TALK:
                holder = new NewTalkHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_talk, parent, false));
                break;
            case VIEW_TYPE_TALK_WITH_MULTI_IMAGE:
                holder = new NewTalkWithMultiImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_talk_with_multi_image, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index;
        switch (getItemViewType(position)) {
            case VIEW_TYPE_BANNER:
                setBannerView((BannerAdvertiseHolder) holder);
                break;
            case VIEW_TYPE_CATEGORY:
                // Category indexes skip the banner row when there is one, so with a banner,
                // position 1 maps to index 0.
                if (mBannerList != null && mBannerList.size() > 0) {
                    index = position - 1;
                } else {
                    index = position;
                }
                // The eighth shown category (index 7) is flagged only when more than eight
                // categories exist, so that slot can lead to the rest. With ten categories and a
                // banner, position 8 gives index 7 and the flag is true; with exactly eight
                // categories it is false.
                setCategoryView((TalkCategoryHolder) holder,mTalkCategoryList.get(index),mTalkCategoryList.size() > 8 && index == 7);
                break;
            case VIEW_TYPE_TALK:
                // Uses the same offset as getTalkListIndex. With a banner and eight or more
                // categories, position 9 is talk 0; with no banner and three categories, position
                // 3 is talk 0.
                index = position - (mBannerList != null && mBannerList.size() > 0 ?
                        getMaxCategorySize() + 1 : getMaxCategorySize());
                setTalkView((NewTalkHolder)holder,mTalkList.get(index));
                break;
            case VIEW_TYPE_TALK_WITH_MULTI_IMAGE:
                index = position - (mBannerList != null && mBannerList.size() > 0 ?
                        getMaxCategorySize() + 1 : getMaxCategorySize());
                setTalkView((NewTalkWithMultiImageHolder)holder,mTalkList.get(index));
                break;
        }
    }


    private void setBannerView(BannerAdvertiseHolder holder) {
        holder.initView(mBannerList);
    }

    private void setCategoryView(TalkCategoryHolder holder,TalkMainModel model,boolean needShowMoreCategory) {
        holder.initView(model,needShowMoreCategory);
    }

    private void setTalkView(NewTalkHolder holder,NewTalkModel model) {
        holder.initView(model,true);
    }

    private void setTalkView(NewTalkWithMultiImageHolder holder,NewTalkModel model) {
        holder.initView(model,true);
    }

    @Override
    public int getItemCount() {
        // Reserves one row per shown category (at most 8), plus one row for a non-empty banner
        // list and one row per talk. A banner, 8 or more categories and 5 talks give 14 rows.
        int itemCount = getMaxCategorySize();
        if (mBannerList != null && mBannerList.size() > 0) {
            itemCount++;
        }
        if (mTalkList != null && mTalkList.size() > 0) {
            itemCount += mTalkList.size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = VIEW_TYPE_CATEGORY;
        // Talk positions are reached only when talks exist, because getItemCount adds talk rows
        // only for a non-empty talk list.
        if (mBannerList != null && mBannerList.size() > 0) {
            if (position == 0) {
                itemType = VIEW_TYPE_BANNER;
            } else if (position >= 1 && position <= getMaxCategorySize()) {
                itemType = VIEW_TYPE_CATEGORY;
            } else {
                List<Album> albums = mTalkList.get(getTalkListIndex(position)).getAlbum();
                // Three or more album images select the multi-image row; zero to two images, or a
                // null album list, select the plain row.
                itemType = albums != null && albums.size() > 2 ? VIEW_TYPE_TALK_WITH_MULTI_IMAGE : VIEW_TYPE_TALK;
            }
        } else {
            if (position < getMaxCategorySize()) {
                itemType = VIEW_TYPE_CATEGORY;
            } else {
                List<Album> albums = mTalkList.get(getTalkListIndex(position)).getAlbum();
                itemType = albums != null && albums.size() > 2 ? VIEW_TYPE_TALK_WITH_MULTI_IMAGE : VIEW_TYPE_TALK;
            }
        }
        return itemType;
    }

    /**
     * 根据个数返回可显示的标签个数（最多8个）
     *
     * @return
     */
    private int getMaxCategorySize() {
        // Caps the shown categories at eight. The category list must be non-null, because every
        // count and position method calls this.
        return mTalkCategoryList.size() <= 8 ? mTalkCategoryList.size() : 8;
    }

    /**
     * 将列表位置换算为话题列表中的下标
     */
    private int getTalkListIndex(int position) {
        // For example, a banner and five categories give an offset of 6, so position 7 is talk
        // index 1.
        return position - (mBannerList != null && mBannerList.size() > 0 ?
                getMaxCategorySize() + 1 : getMaxCategorySize());
    }

}
