/*
 * Lists talk posts and picks one of two row layouts by how many album images a post has. Posts
 * with more than two images use the multi-image holder. All other posts use NewTalkHolder, which
 * also gets a tap handler that opens TalkDetailActivity and, when a listener is set, a long-press
 * handler that reports the position. The list is read directly from the reference given to the
 * constructor.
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
import com.calnovio.android.holder.NewTalkWithMultiImageHolder;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.NewTalkModel;

import java.util.List;

public class NewTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Distinct view type ids returned by getItemViewType; any type other than VIEW_TYPE_TALK
     * creates the multi-image holder.
     */
    public static final int VIEW_TYPE_TALK = 0X27;
    public static final int VIEW_TYPE_TALK_WITH_MULTI_IMAGE = 0X28;

    private Context mContext;

    private OnItemClickListener listener;

    private List<NewTalkModel> mDataList;

    public NewTalkAdapter(Context context, List<NewTalkModel> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TALK) {
            View postsView = LayoutInflater.from(mContext).inflate(R.layout.item_new_talk, parent, false);
            return new NewTalkHolder(postsView, true);
        } else {
            View talkWithMultiImageView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_new_talk_with_multi_image, parent, false);
            return new NewTalkWithMultiImageHolder(talkWithMultiImageView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewTalkModel newTalkModel = mDataList.get(position);
        if (newTalkModel == null) {
            return;
        }
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TALK:
                setData((NewTalkHolder) holder, newTalkModel, position);
                break;
            case VIEW_TYPE_TALK_WITH_MULTI_IMAGE:
                setTalkView((NewTalkWithMultiImageHolder) holder, newTalkModel);
                break;
            default:
                break;
        }
    }

    private void setTalkView(NewTalkWithMultiImageHolder holder, final NewTalkModel newTalkModel) {
        // The multi-image row gets true as the second initView argument and no click handlers from
        // this adapter, while setData passes false.
        holder.initView(newTalkModel, true);
    }

    /**
     * The listener must be set before a row is bound for that row to get the long-press handler.
     * The position is captured at bind time and reported on long press.
     */
    private void setData(NewTalkHolder holder, final NewTalkModel newTalkModel, final int position) {
        if (listener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listener.onItemClick(view, position);
                    // Returning true consumes the long press, so the tap handler does not also
                    // fire.
                    return true;
                }
            });
        }
        holder.initView(newTalkModel, false);
        //item点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkDetailActivity.startActivity(mContext, newTalkModel.getThread_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three album images give the multi-image type, while two images, none or a null
        // album list give the plain type.
        NewTalkModel newTalkModel = mDataList.get(position);
        List<Album> albumList = newTalkModel.getAlbum();
        if (albumList != null && albumList.size() > 2) {
            return VIEW_TYPE_TALK_WITH_MULTI_IMAGE;
        } else {
            return VIEW_TYPE_TALK;
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
