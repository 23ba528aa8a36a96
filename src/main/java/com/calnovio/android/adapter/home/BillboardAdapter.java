/*
 * RecyclerView adapter for a billboard list that keeps a rank list, one RankListInfo entry, a
 * title and a url. With a non-empty list, position 0 is a BillboardHolder inflated from
 * item_user_billboard, and every other position is a plain holder inflated from adapter_billboard.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.modle.RankListInfo;

import java.util.ArrayList;
import java.util.List;

public class BillboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int TYPE_ADVERTISE = 0x10;
    public static final int TYPE_USER = 0x11;
    private Context context;
    private List<RankListInfo> userInfoList;
    private RankListInfo mRankListInfo;
    private String title;
    private String url;

    public BillboardAdapter(Context context, List<RankListInfo> userInfoList,
                            RankListInfo entry_list, String title, String url) {
        super();
        this.context = context;
        this.userInfoList = userInfoList;
        mRankListInfo = entry_list;
        this.title = title;
        this.url = url;
        // A null list is replaced by an empty one, so the size checks below see 0 rather than
        // null.
        if (this.userInfoList == null) {
            this.userInfoList = new ArrayList<>();
        }
    }

    public void setRank(RankListInfo entry_list) {
        mRankListInfo = entry_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADVERTISE) {
            return new BillboardHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_user_billboard, parent, false));
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the inflated row.
        return new RecyclerView.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_billboard, parent,
                        false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        // The count is the list size minus two, floored at zero: 5 entries give 3 rows, while 0, 1
        // or 2 entries give none.
        return userInfoList == null ? 0 : Math.max(0, userInfoList.size() - 2);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives TYPE_ADVERTISE and all other positions give TYPE_USER; an empty list
        // falls back to the base default type, which onCreateViewHolder maps to the plain row.
        if (userInfoList != null && userInfoList.size() > 0) {
            if (position == 0) {
                return TYPE_ADVERTISE;
            } else {
                return TYPE_USER;
            }
        }
        return super.getItemViewType(position);
    }
}
