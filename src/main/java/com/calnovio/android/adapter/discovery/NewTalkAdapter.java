/*
 * Lists discussion posts in two layouts. Models with more than two album entries use the
 * multi-image holder, and all others use the plain holder. Plain rows open TalkDetailActivity on
 * tap. When a listener is set through setListener, plain rows also report long presses and
 * delete-button taps with their bound position. Multi-image rows hand everything to the holder's
 * initView. mNeedShowDeleteButton is passed on to both holders.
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
import com.calnovio.android.holder.NewTalkWithMultiImageHolder;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.NewTalkModel;

import java.util.List;

/**
 * Description ：新谈论适配器
 */
public class NewTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_TALK = 0x27;
    public static final int VIEW_TYPE_TALK_WITH_MULTI_IMAGE = 0x28;

    private Context mContext;
    private List<NewTalkModel> mDataList;
    // 是否需要显示删除按钮
    private boolean mNeedShowDeleteButton;
    private OnItemClickListener listener;

    public NewTalkAdapter(Context context, List<NewTalkModel> dataList) {
        // Delete buttons are hidden by default.
        this(context, dataList, false);
    }


    /**
     * 新谈论适配器。
     *
     * @param context              上下文
     * @param dataList             话题数据
     * @param needShowDeleteButton 是否需要显示删除按钮
     */
    public NewTalkAdapter(Context context, List<NewTalkModel> dataList, boolean needShowDeleteButton) {
        mContext = context;
        mDataList = dataList;
        mNeedShowDeleteButton = needShowDeleteButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_TALK) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_new_talk, parent, false);
            return new NewTalkHolder(view, false, true);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_new_talk_with_multi_image, parent, false);
            return new NewTalkWithMultiImageHolder(view, false, true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewTalkModel model = mDataList.get(position);
        // The position is captured at bind time. If rows shift without a rebind, the listeners
        // still report the old position.
        final int finalPosition = position;

        // getItemViewType maps a null model to VIEW_TYPE_TALK, and such rows are left unbound
        // here.
        if (model == null) {
            return;
        }

        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_TALK:
                setData((NewTalkHolder) holder, model, finalPosition);
                break;
            case VIEW_TYPE_TALK_WITH_MULTI_IMAGE:
                setTalkView((NewTalkWithMultiImageHolder) holder, model);
                break;
        }
    }

    /**
     * 设置数据给Item View
     *
     * @param holder Holder
     * @param model  数据
     */
    private void setTalkView(NewTalkWithMultiImageHolder holder, NewTalkModel model) {
        holder.initView(model, true, mNeedShowDeleteButton);
    }

    /**
     * 设置数据给Item View
     *
     * @param holder        Holder
     * @param model         数据
     * @param finalPosition 当前显示的Item View位置（会改变）
     */
    private void setData(NewTalkHolder holder, final NewTalkModel model, final int finalPosition) {
        // Checked at bind time, so the listener must be set before rows are bound for these
        // handlers to be attached.
        if (listener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemClick(v, finalPosition);
                    return true;
                }
            });


            holder.tvDeleteTalk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, finalPosition);
                }
            });
        }
        // The second argument differs from setTalkView, which passes true for the multi-image
        // holder.
        holder.initView(model, false, mNeedShowDeleteButton);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalkDetailActivity.startActivity(mContext, model.getThread_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        NewTalkModel model = mDataList.get(position);
        List<Album> albums = model == null ? null : model.getAlbum();
        // Example: 3 album entries use the multi-image layout, while 2, 0 or a null album use the
        // plain layout.
        if (albums != null && albums.size() > 2) {
            return VIEW_TYPE_TALK_WITH_MULTI_IMAGE;
        } else {
            return VIEW_TYPE_TALK;
        }
    }

    /**
     * Only affects plain rows bound after this call.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
