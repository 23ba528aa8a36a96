/*
 * Builds the ranking honor wall as one mixed list in which each element's class picks the row
 * type: title, subtitle, medal grid, ranking grid, or an empty placeholder given as a Boolean. The
 * medal and ranking rows each host a nested EasyRecyclerView with its own RecyclerArrayAdapter.
 * Medals use a 3-column grid and regions a 2-column grid, and both are built fresh in every
 * setData. Tapping a ranking cell opens the rank share screen with that region's rank info, and
 * the empty placeholder opens RankActivity. The context passed in must be an Activity, because the
 * constructor casts it.
 */
package com.calnovio.android.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.home.RankActivity;
import com.calnovio.android.activity.home.RankShareActivity;
import com.calnovio.android.modle.group.HonorInfoBean;
import com.calnovio.android.modle.group.HonorInfoChirldTitleBean;
import com.calnovio.android.modle.group.HonorInfoMedalBean;
import com.calnovio.android.modle.group.HonorInfoRegionBean;
import com.calnovio.android.modle.group.HonorInfoTitleBean;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 排名荣誉墙
 */
public class HonorPersonAdapter extends RecyclerArrayAdapter<Object> {

    /**
     * Used by every holder to load drawables, build nested adapters and start screens.
     */
    private Activity context;

    /**
     * Distinct view-type values that getViewType and OnCreateViewHolder must agree on.
     */
    private static final int VIEW_TYPE_TITLE = 37;
    private static final int VIEW_TYPE_CHIRD_TITLE = 38;
    private static final int VIEW_TYPE_RANK = 39;
    private static final int VIEW_TYPE_LIST = 40;
    private static final int VIEW_TYPE_EMPTY = 41;


    public HonorPersonAdapter(Context context) {
        super(context);
        // A Context that is not an Activity makes this cast throw ClassCastException.
        this.context = (Activity) context;
    }

    @Override
    public int getViewType(int position) {
        // Elements are matched by class; any Boolean, true or false, becomes the empty row, and
        // other classes fall back to the base class's type.
        Object object = getItem(position);
        if (object instanceof HonorInfoTitleBean) {
            return VIEW_TYPE_TITLE;
        } else if (object instanceof HonorInfoMedalBean) {
            return VIEW_TYPE_LIST;
        } else if (object instanceof HonorInfoChirldTitleBean) {
            return VIEW_TYPE_CHIRD_TITLE;
        } else if (object instanceof HonorInfoRegionBean) {
            return VIEW_TYPE_RANK;
        } else if (object instanceof Boolean) {
            return VIEW_TYPE_EMPTY;
        }
        return super.getViewType(position);
    }

    /**
     * Maps each view type to its holder; types not listed are passed to the base class's
     * onCreateViewHolder.
     */
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new HonorPersonTitleHolder(parent);
            case VIEW_TYPE_CHIRD_TITLE:
                return new HonorPersonChrildTitleHolder(parent);
            case VIEW_TYPE_RANK:
                return new HonorPersonRankHolder(parent);
            case VIEW_TYPE_LIST:
                return new HonorPersonHolder(parent);
            case VIEW_TYPE_EMPTY:
                return new HonorPersonEmptyHolder(parent);
            default:
                return onCreateViewHolder(parent, viewType);
        }
    }


    /**
     * @des 荣誉标题
     */
    public class HonorPersonTitleHolder extends BaseViewHolder<HonorInfoTitleBean> {

        public TextView mTxtHonorTitle;

        public HonorPersonTitleHolder(ViewGroup parent) {
            super(parent, R.layout.item_honor_title);
            mTxtHonorTitle = $(R.id.txt_honor_title);
        }

        @Override
        public void setData(HonorInfoTitleBean data) {
            mTxtHonorTitle.setText(data.infoTitle);
            // infoPic is a drawable resource id, drawn at the left of the title text.
            mTxtHonorTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, data.infoPic), null, null, null);
        }
    }

    /**
     * @des 荣誉子标题
     */
    public class HonorPersonChrildTitleHolder extends BaseViewHolder<HonorInfoChirldTitleBean> {

        private TextView mTxtHonorChirld;
        private TextView mTxtHonorCityChirld;

        public HonorPersonChrildTitleHolder(ViewGroup parent) {
            super(parent, R.layout.item_honor_chrild_title);
            mTxtHonorChirld = $(R.id.txt_honor_chirld);
            mTxtHonorCityChirld = $(R.id.txt_honor_chirld_city);

        }

        @Override
        public void setData(HonorInfoChirldTitleBean data) {
            mTxtHonorChirld.setText(data.infoTitle);
            // The left text shows infoTitle and the second view shows infoChirldTitle.
            mTxtHonorCityChirld.setText(data.infoChirldTitle);
        }
    }

    /**
     * @des 荣誉勋章
     */
    public class HonorPersonHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<HonorInfoMedalBean> {
        private EasyRecyclerView mRecyViewGrid;

        public HonorPersonHolder(ViewGroup parent) {
            super(parent, R.layout.item_honor_rank_select_gird);
            mRecyViewGrid = $(R.id.recyclerView_grid);
        }

        @Override
        public void setData(HonorInfoMedalBean data) {
            // A new nested adapter and layout manager are made on every bind, so the grid is
            // rebuilt each time the row is bound.
            final HonorPersonListAdapter mHonorInfoAdapter = new HonorPersonListAdapter(context);
            mRecyViewGrid.setAdapterWithProgress(mHonorInfoAdapter);
            final GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 3);
            // The span lookup comes from the nested adapter and is sized for the same 3-column
            // grid.
            mGridLayoutManager.setSpanSizeLookup(mHonorInfoAdapter.obtainGridSpanSizeLookUp(3));
            mRecyViewGrid.setLayoutManager(mGridLayoutManager);
            mHonorInfoAdapter.clear();
            // data.medalData supplies the grid's cells, one HonorPersonListHolder each.
            mHonorInfoAdapter.addAll(data.medalData);
        }

    }

    /**
     * @des 荣誉勋章列表
     */
    private class HonorPersonListAdapter extends RecyclerArrayAdapter<HonorInfoBean.HonorInfo> {

        public HonorPersonListAdapter(Context context) {
            super(context);
        }

        @Override
        public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Every item gets the same holder, whatever viewType is passed.
            return new HonorPersonListHolder(parent);
        }
    }

    private class HonorPersonListHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<HonorInfoBean.HonorInfo> {

        private TextView mTxtHonorContent;
        private NetworkImageView mImgHonor;

        public HonorPersonListHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_honor_rank_select);
            mTxtHonorContent = $(R.id.tv_honor_contnet);
            mImgHonor = $(R.id.img_honor);
        }

        @Override
        public void setData(HonorInfoBean.HonorInfo data) {
            mTxtHonorContent.setText(data.name);
            // The medal image is loaded from icon_big through the avatar URL helper.
            mImgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(data.icon_big));
        }
    }


    /**
     * @des 排行分类荣誉墙
     */
    public class HonorPersonRankHolder extends BaseViewHolder<HonorInfoRegionBean> {

        private EasyRecyclerView mRecyViewGrid;

        public HonorPersonRankHolder(ViewGroup parent) {
            super(parent, R.layout.item_honor_rank_select_gird2);
            mRecyViewGrid = $(R.id.recyclerView_grid);
        }

        @Override
        public void setData(HonorInfoRegionBean data) {
            final HonorPersonRankAdapter mHonorInfoAdapter = new HonorPersonRankAdapter(context);
            mRecyViewGrid.setAdapterWithProgress(mHonorInfoAdapter);
            // Region cells are laid out two per row, and the span lookup is given the same count
            // of 2.
            final GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 2);
            mGridLayoutManager.setSpanSizeLookup(mHonorInfoAdapter.obtainGridSpanSizeLookUp(2));
            mRecyViewGrid.setLayoutManager(mGridLayoutManager);
            // Unlike the medal row, there is no clear() here; the adapter was just created, so it
            // starts empty either way.
            mHonorInfoAdapter.addAll(data.regionData);
        }

    }

    /**
     * @des 排行、地区
     */
    private class HonorPersonRankAdapter extends RecyclerArrayAdapter<HonorInfoBean.Region> {

        public HonorPersonRankAdapter(Context context) {
            super(context);
        }

        @Override
        public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new HonorPersonRankItemHolder(parent);
        }
    }

    private class HonorPersonRankItemHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<HonorInfoBean.Region> {

        private NetworkImageView mImgHonorRank;
        private TextView mTxtHonor;
        private TextView mTxtHonorTop;
        private TextView mTxtHonorNum;
        private LinearLayout mLlHonor;

        public HonorPersonRankItemHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_honor_rank);
            mImgHonorRank = $(R.id.img_honor_rank);
            mTxtHonor = $(R.id.txt_honor_pic);
            mTxtHonorTop = $(R.id.txt_honor_top);
            mTxtHonorNum = $(R.id.txt_honor_num);
            mLlHonor = $(R.id.ll_honor);
        }

        @Override
        public void setData(HonorInfoBean.Region information) {
            mImgHonorRank.setImageWithUrl(PictureUtil.getAvatarUrl(information.icon));
            mTxtHonor.setText(information.name);
            // The rank is shown as "Top " plus ranking, so a ranking of 5 reads "Top 5", and the
            // line below joins rankname and rankvalue with ": ".
            mTxtHonorTop.setText("Top " + information.ranking);
            mTxtHonorNum.setText(information.rankname + ": " + information.rankvalue);

            // Tapping anywhere in the cell's ll_honor area opens the share screen with this
            // region's rank_info.
            mLlHonor.setOnClickListener(view -> {
                RankShareActivity.startRankShareAc(context,information.rank_info);
            });
        }
    }

    private class HonorPersonEmptyHolder extends BaseViewHolder<Boolean> {
        private LinearLayout mLlRankEmpty;

        public HonorPersonEmptyHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_honor_rank_empty);
            mLlRankEmpty = $(R.id.ll_rank_empty);
        }

        @Override
        public void setData(Boolean data) {
            // The Boolean value itself is ignored; the row only needs a click that opens
            // RankActivity.
            mLlRankEmpty.setOnClickListener(view -> {
                JumpUtils.gotoActivity(context, RankActivity.class);
            });
        }
    }
}
