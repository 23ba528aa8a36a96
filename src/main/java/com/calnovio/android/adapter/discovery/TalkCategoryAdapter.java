/*
 * Builds the rows of a discovery list from three lists: an optional banner row, up to eight
 * category rows, then one row per talk. getItemCount and getItemViewType lay out the rows from the
 * current list sizes. onCreateViewHolder inflates a holder for the chosen type, and
 * onBindViewHolder maps the adapter position back to an index in the matching list before handing
 * the item to its holder. The count, type and bind methods each work out the banner offset on
 * their own, so they must stay in step whenever the row layout changes.
 */
package com.calnovio.android.adapter.discovery;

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
 * 发现-闲聊下的 item 适配器
 */

public class TalkCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes returned by getItemViewType and switched on when creating and binding
     * holders; they only need to differ from each other.
     */
    public static final int VIEW_TYPE_BANNER = 0x25;
    public static final int VIEW_TYPE_CATEGORY = 0x26;
    public static final int VIEW_TYPE_TALK = 0x27;
    public static final int VIEW_TYPE_TALK_WITH_MULTI_IMAGE = 0x28;

    /**
     * The lists are kept by reference, not copied, so changes to them show on the next count or
     * bind. mTalkCategoryList is read without a null check, so it must not be null.
     */
    private List<BannerAD> mBannerList;
    private List<TalkMainModel> mTalkCategoryList;
    private List<NewTalkModel> mTalkList;
    private Context mContext;

    public TalkCategoryAdapter(List<BannerAD> bannerList, List<TalkMainModel> mTalkCategoryList, List<NewTalkModel> mTalkList, Context mContext) {
        this.mBannerList = bannerList;
        this.mTalkCategoryList = mTalkCategoryList;
        this.mTalkList = mTalkList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case VIEW_TYPE_BANNER:
                // The banner holder gets its height as 140 dip passed through AndroidUtils.dip2px.
                return new BannerAdvertiseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_viewpager, parent, false),
                        AndroidUtils.dip2px(mContext, 140.0F));
            case VIEW_TYPE_CATEGORY:
                return new TalkCategoryHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_category, parent, false));
            case VIEW_TYPE_TALK:
                return new NewTalkHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_talk, parent, false), false, true);
            case VIEW_TYPE_TALK_WITH_MULTI_IMAGE:
                return new NewTalkWithMultiImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_talk_with_multi_image, parent, false), false, true);
        }
        // Only the four type constants above produce a holder; any other viewType falls through to
        // null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType){
            case VIEW_TYPE_BANNER:
                setBannerView((BannerAdvertiseHolder) holder);
                break;
            case VIEW_TYPE_CATEGORY:
                // With a banner row present, category rows start at position 1, so one is taken
                // off to index the category list.
                if (mBannerList != null && mBannerList.size() > 0){
                    position = position - 1;
                }
                // The divider flag is true only on the eighth shown category, and only when there
                // are more categories than can be shown. For example, with 10 categories and a
                // banner, position 8 gives index 7, so the divider shows.
                setCategoryView((TalkCategoryHolder) holder, mTalkCategoryList.get(position), mTalkCategoryList.size() > 8 && position == 7);
                break;
            case VIEW_TYPE_TALK:
                // Talk rows come after the banner and the capped category rows. For example, with
                // a banner and 8 categories, position 9 gives 9 - 8 - 1 = talk 0; this is the same
                // arithmetic as getTalkListIndex.
                if (mBannerList != null && mBannerList.size() > 0){
                    position = position - getMaxCategorySize() - 1;
                } else {
                    position = position - getMaxCategorySize();
                }
                setTalkView((NewTalkHolder) holder, mTalkList.get(position));
                break;
            case VIEW_TYPE_TALK_WITH_MULTI_IMAGE:
                if (mBannerList != null && mBannerList.size() > 0){
                    position = position - getMaxCategorySize() - 1;
                } else {
                    position = position - getMaxCategorySize();
                }
                setTalkView((NewTalkWithMultiImageHolder) holder, mTalkList.get(position));
                break;
        }
    }

    private void setBannerView(BannerAdvertiseHolder holder){
        holder.initView(mBannerList);
    }

    private void setCategoryView(TalkCategoryHolder holder, TalkMainModel model, boolean isShowDivider){
        holder.initView(model, isShowDivider);
    }

    private void setTalkView(NewTalkHolder holder, NewTalkModel model){
        holder.initView(model, true);
    }

    private void setTalkView(NewTalkWithMultiImageHolder holder, NewTalkModel model){
        holder.initView(model, true);
    }

    @Override
    public int getItemCount() {
        // Rows are an optional banner, then up to eight category rows, then one row per talk. For
        // example, banners plus 8 categories plus 5 talks gives 1 + 8 + 5 = 14 rows.
        int size = getMaxCategorySize();
        if (mBannerList != null && mBannerList.size() > 0){
            size = size + 1;
        }
        if (mTalkList != null && mTalkList.size() > 0){
            size = size + mTalkList.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {

        // With a banner, position 0 is the banner and up to 1–8 are categories; without one,
        // categories are up to 0–7.
        if (mBannerList != null && mBannerList.size() > 0){
            if (position == 0){
                return VIEW_TYPE_BANNER;
            } else if (position >= 1 && position <= getMaxCategorySize()){
                return VIEW_TYPE_CATEGORY;
            } else {
                // A talk with more than imgSize (2) album pictures uses the multi-image layout.
                // Three pictures give VIEW_TYPE_TALK_WITH_MULTI_IMAGE, while two pictures or a
                // null album give VIEW_TYPE_TALK.
                List<Album> albumList = mTalkList.get(getTalkListIndex(position)).getAlbum();
                int imgSize = 2;
                if (albumList != null && albumList.size() > imgSize){
                    return VIEW_TYPE_TALK_WITH_MULTI_IMAGE;
                } else {
                    return VIEW_TYPE_TALK;
                }
            }
        } else {
            // Without a banner, position 0 is the first category and the first talk follows right
            // after the last shown category.
            if (position < getMaxCategorySize()){
                return VIEW_TYPE_CATEGORY;
            } else {
                List<Album> albumList = mTalkList.get(getTalkListIndex(position)).getAlbum();
                int imgSize = 2;
                if (albumList != null && albumList.size() > imgSize){
                    return VIEW_TYPE_TALK_WITH_MULTI_IMAGE;
                } else {
                    return VIEW_TYPE_TALK;
                }
            }
        }
    }

    private int getMaxCategorySize(){
        // Capped at 8, the most category rows counted in getItemCount.
        return mTalkCategoryList.size() > 8 ? 8 : mTalkCategoryList.size();
    }

    /**
     * Maps an adapter position in the talk section to an index in mTalkList by removing the banner
     * row and the shown category rows. For example, with no banner and 3 categories, position 5
     * gives talk 2.
     */
    private int getTalkListIndex(int position){
        if (mBannerList != null && mBannerList.size() > 0){
            position = position - getMaxCategorySize() - 1;
        } else {
            position = position - getMaxCategorySize();
        }
        return position;
    }
}
