/*
 * Builds the square search page list from a GroupHistory in two sections. The history section is a
 * "历史记录" header row plus one row per hisList entry. The hot-search section follows, with a "热门搜索"
 * header row plus one row per netHisList entry. A section is left out entirely when its list is
 * empty. getItemCount and getItemViewType set the section boundaries, and onBindViewHolder sends
 * history rows to setBannerView and hot rows to setBannerView2; both convert the position back to
 * a list index. Tapping a term posts a FinishActivityEvent through EventBus that carries the term
 * text.
 */
package com.calnovio.android.adapter.discovery.square;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.finalteam.galleryfinal.model.GroupHistory;

import com.solririx.common.library.util.ListDataSave;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.square.holder.SquareSearchHolder;
import com.calnovio.android.event.FinishActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 发现圈子搜索页面
 */
public class SquareSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both types inflate the same item_square_search layout; they differ only in which bind method
     * fills it.
     */
    public static final int VIEW_TYPE_HEAD = 37;
    public static final int VIEW_TYPE_FEATURED = 38;

    /**
     * Must be set through setData before the RecyclerView asks for its count, because getItemCount
     * and getItemViewType read its lists directly.
     */
    private GroupHistory mSquareSearchList;
    private Context mContext;

    public SquareSearchAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(GroupHistory list) {
        this.mSquareSearchList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                return new SquareSearchHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_search, parent, false));
            case VIEW_TYPE_FEATURED:
                return new SquareSearchHolder(LayoutInflater.from(mContext).inflate(R.layout.item_square_search, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEAD:
                setBannerView((SquareSearchHolder) holder, position);
                break;
            case VIEW_TYPE_FEATURED:
                setBannerView2((SquareSearchHolder) holder, position);
                break;
        }
    }

    /**
     * Binds a history row. Position 0 is the header and keeps an empty title. Position p, from 1
     * up to the history size, shows hisList[p-1]; with 2 entries, positions 1 and 2 show entries 0
     * and 1.
     */
    private void setBannerView(SquareSearchHolder holder, final int position) {
        String title = "";
        int pos = position;
        if (position > 0) {
            pos = position - 1;
            title = mSquareSearchList.hisList.get(pos).hislist;
        }
        if (position == 0) {
            holder.mSearchTitle.setVisibility(View.VISIBLE);
            holder.mRlSquareSearch.setVisibility(View.GONE);
            holder.mSearchTitle.setText("历史记录");
        } else {
            holder.mSearchTitle.setVisibility(View.GONE);
            holder.mRlSquareSearch.setVisibility(View.VISIBLE);
        }
        // Hides the divider on the header and on the last history row, whose position equals the
        // history size.
        if (position == 0 || position == mSquareSearchList.hisList.size()) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        holder.mImgSearchDetail.setVisibility(View.VISIBLE);
        holder.mTitle.setText(title);
        // Fixes the list index at bind time so the listeners, which run later, act on this row's
        // entry.
        final int finalPos = pos;
        holder.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_SQUARE_SEARCH_CLICK);
                event.setAppId(mSquareSearchList.hisList.get(finalPos).hislist);
                EventBus.getDefault().post(event);
            }
        });
        holder.mImgSearchDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the entry at the same index from the list stored under "square_search",
                // then posts a FinishActivityEvent with code 121.
                ListDataSave saveList = new ListDataSave(mContext, "square_search");
                saveList.delete("string", Integer.valueOf(finalPos));
                EventBus.getDefault().post(new FinishActivityEvent(121));
            }
        });
    }

    /**
     * Binds a hot-search row. With history present, the hot header sits at history size + 1 and
     * maps to index 0, and each later position maps to position - (history size + 2). With 3
     * history entries, positions 4, 5 and 6 read netHisList entries 0, 0 and 1. Without history,
     * the header is position 0 and position p maps to p-1.
     */
    private void setBannerView2(SquareSearchHolder holder, final int position) {
        int pos = 0;
        int hisSize = mSquareSearchList.hisList.size();
        if (mSquareSearchList.hisList.size() > 0) {
            //如果历史记录大于0
            if (position > mSquareSearchList.hisList.size() + 1){
                //如果位置大于两个长度之和
                pos = position - (mSquareSearchList.hisList.size() + 2);
            }else {
                pos = position - (mSquareSearchList.hisList.size() + 1);
            }
        } else {
            //如果历史记录长度等于0
            if (position > 0){
                pos = position - 1;
            }
        }
        //热门搜索
        holder.mTitle.setText(mSquareSearchList.netHisList.get(pos).netHisList);
        //搜索栏显示
        if ((position == hisSize + 1 && hisSize > 0) || position == 0) {
            holder.mSearchTitle.setVisibility(View.VISIBLE);
            holder.mRlSquareSearch.setVisibility(View.GONE);
            holder.mSearchTitle.setText("热门搜索");
        } else {
            holder.mSearchTitle.setVisibility(View.GONE);
            holder.mRlSquareSearch.setVisibility(View.VISIBLE);
        }
        final int finalPos = pos;
        holder.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_SQUARE_SEARCH_CLICK);
                event.setAppId(mSquareSearchList.netHisList.get(finalPos).netHisList);
                EventBus.getDefault().post(event);
            }
        });
        // Hides the divider on the hot header row, which is at history size + 1, or at 0 when
        // there is no history.
        if (mSquareSearchList.hisList.size() > 0) {
            if (position == mSquareSearchList.hisList.size() + 1) {
                holder.mViewLine.setVisibility(View.GONE);
            } else {
                holder.mViewLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (position == 0) {
                holder.mViewLine.setVisibility(View.GONE);
            } else {
                holder.mViewLine.setVisibility(View.VISIBLE);
            }
        }
        // Hot-search rows have no delete icon.
        holder.mImgSearchDetail.setVisibility(View.GONE);

    }

    @Override
    public int getItemViewType(int position) {
        // While history exists, every position up to the history size is a history row. All later
        // positions, and every position when there is no history, are hot-search rows.
        if (position < mSquareSearchList.hisList.size() + 1
                && mSquareSearchList.hisList.size() > 0) {
            return VIEW_TYPE_HEAD;
        } else {
            return VIEW_TYPE_FEATURED;
        }
    }

    @Override
    public int getItemCount() {
        int num = 0;
        // Each non-empty list adds its entries plus one header. For example, 3 history terms and 5
        // hot terms give 4 + 6 = 10 rows, and two empty lists give none.
        if (mSquareSearchList.hisList != null && mSquareSearchList.hisList.size() > 0) {  //如果历史搜索长度大于0
            num += mSquareSearchList.hisList.size() + 1;
        }
        if (mSquareSearchList.netHisList != null && mSquareSearchList.netHisList.size() > 0) {  //如果热门搜索长度大于0
            num += mSquareSearchList.netHisList.size() + 1;
        }
        return num;
    }
}
