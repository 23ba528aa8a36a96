/*
 * Shows a mixed list of groups, group lists, empty markers and section titles, all held as plain
 * Objects in a RecyclerArrayAdapter. getViewType picks the row type from each item's runtime
 * class, and OnCreateViewHolder builds the matching holder for that type. The class of each item
 * alone therefore decides its layout; the Context is passed on to the two group holders.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.view.ViewGroup;

import com.calnovio.android.holder.EmptyGroupListHolder;
import com.calnovio.android.holder.MyGroup2ListHolder;
import com.calnovio.android.holder.MyGroupListHolder;
import com.calnovio.android.holder.MyGroupTitleHolder;
import com.calnovio.android.modle.group.MyGroupBean;
import com.calnovio.android.modle.group.MyGroupListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

public class MyGroupListAdapter extends RecyclerArrayAdapter<Object> {

    public static final int TYPE_EMPTY = 101;
    public static final int TYPE_GROUP = 102;
    public static final int TYPE_GROUP_LIST = 103;
    public static final int TYPE_TITLE = 104;
    private Context mContext;

    public MyGroupListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getViewType(int position) {
        // A MyGroupBean gives TYPE_GROUP, a MyGroupListBean gives TYPE_GROUP_LIST, a Boolean gives
        // the empty row, and a String gives a title row.
        if (getItem(position) instanceof MyGroupBean) {
            return TYPE_GROUP;
        } else if (getItem(position) instanceof MyGroupListBean) {
            return TYPE_GROUP_LIST;
        } else if (getItem(position) instanceof Boolean) {
            return TYPE_EMPTY;
        } else if (getItem(position) instanceof String) {
            return TYPE_TITLE;
        }
        // Any other item class gets 0. OnCreateViewHolder has no case for 0 and answers it with
        // InvalidParameterException.
        return 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY:
                return new EmptyGroupListHolder(parent);
            case TYPE_GROUP:
                return new MyGroup2ListHolder(parent, mContext);
            case TYPE_GROUP_LIST:
                return new MyGroupListHolder(parent, mContext);
            case TYPE_TITLE:
                return new MyGroupTitleHolder(parent);
        }
        throw new InvalidParameterException();
    }

}
