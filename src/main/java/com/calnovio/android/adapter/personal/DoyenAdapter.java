/*
 * Supplies a ranking RecyclerView whose first row uses DoyenHolder with the item_user_doyen layout
 * and whose other rows use the adapter_billboard layout. The row count is the size of the user
 * list, and a null list is replaced by an empty one. The rank record, title and url are stored as
 * given.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.modle.RankListInfo;

import java.util.ArrayList;
import java.util.List;

public class DoyenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RankListInfo> userInfoList;
    /**
     * Row types from getItemViewType: position 0 is TYPE_ADVERTISE, and every later row is
     * TYPE_USER.
     */
    public static final int TYPE_ADVERTISE = 0x10;
    public static final int TYPE_USER = 0x11;
    private RankListInfo mRankListInfo;
    private String url;
    private String title;


    public DoyenAdapter(Context context, List<RankListInfo> userInfoList, RankListInfo rankListInfo,String title,String url) {

        this.context = context;
        this.userInfoList = userInfoList;
        this.mRankListInfo = rankListInfo;
        this.title = title;
        this.url = url;
        if(userInfoList==null) this.userInfoList = new ArrayList<>();
    }

    public void setRank(RankListInfo rank) {
        // No refresh is triggered here.
        this.mRankListInfo = rank;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADVERTISE) {
            return new DoyenHolder(LayoutInflater.from(context).inflate(R.layout.item_user_doyen, parent, false));
        } else {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .adapter_billboard, parent, false)) {
            };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return userInfoList == null ? 0 : userInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no users getItemCount is 0. The default type 0 matches neither constant and would
        // fall to the billboard branch.
        if (userInfoList == null || userInfoList.size() <= 0)
            return super.getItemViewType(position);

        return position == 0 ? TYPE_ADVERTISE : TYPE_USER;
    }

}
