/*
 * Adapts a list of NewTalkModel entries into RecyclerView rows that all use the item_new_talk
 * layout and NewTalkHolder, whatever the view type. Binding hands each non-null model to setData.
 * setData lets the holder fill its views, opens TalkDetailActivity for the row's thread id on tap,
 * and forwards long presses to an optional OnItemClickListener. The listener must be set before
 * rows are bound, because setData attaches the long-press handler only when a listener is already
 * present.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.callback.OnItemClickListener;
import com.calnovio.android.holder.NewTalkHolder;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.NewTalkModel;

import java.util.List;

public class TalkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_TYPE_COMMON = 2;
    public static final int ITEM_TYPE_ASK = 1;

    private Context mContext;
    private List<NewTalkModel> mDataList;
    private String userId;
    private int mItemType = ITEM_TYPE_COMMON;
    private OnItemClickListener listener;

    /**
     * Reads the logged-in user id from AccountManager once, at construction, rather than on each
     * bind.
     */
    public TalkListAdapter(Context context, List<NewTalkModel> mDataList, int itemType) {
        super();
        this.mContext = context;
        this.mDataList = mDataList;
        this.userId = AccountManager.newInstance().getLoginUid();
        this.mItemType = itemType;
    }

    /**
     * Defaults the item type to ITEM_TYPE_COMMON.
     */
    public TalkListAdapter(Context context, List<NewTalkModel> mDataList) {
        this(context, mDataList, ITEM_TYPE_COMMON);
    }

    @Override
    public NewTalkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewTalkHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_talk, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry skips setData, so a reused holder keeps showing whatever it was last bound
        // to.
        NewTalkModel model = mDataList.get(position);
        if (model != null) {
            setData((NewTalkHolder) holder, model, position);

        }
    }

    private void setData(NewTalkHolder holder, final NewTalkModel model, final int position) {
        if (listener != null) {
            // Returning true from onLongClick consumes the press, so the regular click handler
            // does not also fire for the same gesture.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemClick(v, position);
                    return true;
                }
            });
        }

        holder.initView(model,false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // model is captured on each bind, so a tap opens the thread of whichever model was
                // last bound into this row.
                TalkDetailActivity.startActivity(mContext, model.getThread_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
