/*
 * Shows a flat list of talk topics, one NewTalkHolder per NewTalkModel, with no header row, so
 * adapter positions map directly onto list indexes. Binding passes the row content to
 * NewTalkHolder.initView and attaches a click that opens TalkDetailActivity for the model's thread
 * id. A long-press handler is attached only if setListener was called before the row was bound.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.TalkDetailActivity;
import com.calnovio.android.callback.OnItemClickListener;
import com.calnovio.android.holder.NewTalkHolder;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.NewTalkModel;

import java.util.List;

/**
 * Function: 话议话题列表Adapter
 */
public class TalkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Item-type values; the three-argument constructor stores the one it is given, and the
     * two-argument constructor uses ITEM_TYPE_COMMON.
     */
    public static final int ITEM_TYPE_COMMON = 2;
    public static final int ITEM_TYPE_ASK = 1;
    private Context mContext;
    private List<NewTalkModel> mDataList;
    private int mItemType = ITEM_TYPE_COMMON;
    private String userId;
    private OnItemClickListener listener;

    public TalkListAdapter(Context context, List<NewTalkModel> dataList) {
        this(context, dataList, ITEM_TYPE_COMMON);
    }

    public TalkListAdapter(Context context, List<NewTalkModel> dataList, int itemType) {
        this.mContext = context;
        this.mDataList = dataList;
        // The login uid is read once, at construction.
        userId = AccountManager.newInstance().getLoginUid();
        this.mItemType = itemType;
    }

    @Override
    public NewTalkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent and attachToRoot false, so the row gets the RecyclerView's
        // layout params; viewType is not consulted.
        NewTalkHolder viewHolder = new NewTalkHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_talk, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewTalkModel model = mDataList.get(position);
        // A null entry is skipped, which leaves the recycled holder's previous content and
        // listeners in place.
        if (model != null) {
            setData((NewTalkHolder)holder, model, position);
        }
    }

    private void setData(NewTalkHolder holder, final NewTalkModel model, final int position) {

        // The listener is read at bind time, so rows bound before setListener get no long-press
        // handler until they are rebound; the long press reports the position captured at bind and
        // always consumes the event.
        if (listener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemClick(v, position);
                    return true;
                }
            });
        }

        holder.initView(model, false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkDetailActivity.startActivity(mContext, model.getThread_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null; its size is the row count.
        return mDataList.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
