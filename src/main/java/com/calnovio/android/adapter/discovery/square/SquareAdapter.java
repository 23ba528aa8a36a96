/*
 * Feeds the discovery square screen from an EasyRecyclerView RecyclerArrayAdapter that holds mixed
 * items. getViewType picks a view type from each item's SquareBean class, and OnCreateViewHolder
 * builds the matching holder. Every item must be a PlazaHeader, PlazaList, TypeChildren or
 * GroupTeam. Any other object gets type 0, which OnCreateViewHolder rejects with
 * InvalidParameterException.
 */
package com.calnovio.android.adapter.discovery.square;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.calnovio.android.adapter.discovery.square.holder.SquareContentHolder;
import com.calnovio.android.adapter.discovery.square.holder.SquareHeadHolder;
import com.calnovio.android.adapter.discovery.square.holder.SquareIndustryHolder;
import com.calnovio.android.adapter.discovery.square.holder.SquarePlazaHolder;
import com.calnovio.android.modle.group.SquareBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

/**
 * 发现页面 广场adapter
 */
public class SquareAdapter extends RecyclerArrayAdapter<Object> {

    /** 广场头部 */
    public static final int VIEW_TYPE_HEAD = 37;
    public static final int VIEW_TYPE_FEATURED = 38;
    public static final int VIEW_TYPE_COMMERCE = 39;
    /** 圈子广场 */
    public static final int VIEW_TYPE_PLAZA = 40;

    private Activity context;

    /**
     * The context must be an Activity, because it is cast here and passed to three of the holders;
     * any other Context throws ClassCastException during construction.
     */
    public SquareAdapter(Context context) {
        super(context);
        this.context = (Activity) context;
    }

    @Override
    public int getViewType(int position) {
        if (getItem(position) instanceof SquareBean.PlazaHeader) {
            return VIEW_TYPE_HEAD;
        } else if (getItem(position) instanceof SquareBean.PlazaList) {
            return VIEW_TYPE_PLAZA;
        } else if (getItem(position) instanceof SquareBean.TypeChildren) {
            return VIEW_TYPE_FEATURED;
        } else if (getItem(position) instanceof SquareBean.GroupTeam) {
            return VIEW_TYPE_COMMERCE;
        }
        // Zero matches no case in OnCreateViewHolder, so an unrecognized item ends in the
        // exception thrown there.
        return 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                return new SquareHeadHolder(parent, context);
            case VIEW_TYPE_FEATURED:
                return new SquareIndustryHolder(parent, context);
            case VIEW_TYPE_COMMERCE:
                return new SquareContentHolder(parent, context);
            case VIEW_TYPE_PLAZA:
                // The plaza holder is built from the parent alone and receives no Activity.
                return new SquarePlazaHolder(parent);
        }
        throw new InvalidParameterException();
    }
}
