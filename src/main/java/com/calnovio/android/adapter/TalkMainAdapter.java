/*
 * Builds the topic-category screen: position 0 is a search bar, and each later position is a
 * TalkMainModel read from the list at index position minus one. Tapping the search bar starts
 * SearchTalkActivity, and tapping a topic row starts TalkListActivity with the tag id and tag name
 * as intent extras. getItemViewType drives both the layout choice in onCreateViewHolder and the
 * branch in onBindViewHolder, so the holder type always matches the cast.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.SearchTalkActivity;
import com.calnovio.android.activity.TalkListActivity;
import com.calnovio.android.modle.TalkMainModel;
import com.calnovio.android.util.PictureUtil;

import java.util.List;
import java.util.Locale;

public class TalkMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_CONTENT = 2;
    private Context mContext;
    private List<TalkMainModel> mDataList;

    public TalkMainAdapter(List<TalkMainModel> dataList, Context context) {
        this.mDataList = dataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated with the parent and attachToRoot false, so they take the
        // RecyclerView's layout params.
        return viewType == TYPE_SEARCH ? new SearchBarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.search_bar, parent, false)) :
                new TalkMainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_main, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The search row needs nothing bound beyond its click handler.
        if (getItemViewType(position) == TYPE_SEARCH) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, SearchTalkActivity.class));
                }
            });
        } else if (getItemViewType(position) == TYPE_CONTENT) {
            // Offset by one for the search bar, so position 1 reads index 0; a null entry is left
            // unbound.
            final TalkMainModel model = mDataList.get(position - 1);
            if (model != null) {
                setContentData((TalkMainViewHolder) holder, model);
            }
        }
    }

    private void setContentData(TalkMainViewHolder holder, final TalkMainModel model) {
        // The cover is requested as a 58 by 58 avatar URL.
        holder.ivAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getCover(), 58, 58));
        holder.tvTitle.setText(model.getTag_name());
        holder.tvContent.setText(model.getIntro());
        // The update count is the only argument to the localized format string.
        holder.tvUpdateCount.setText(String.format(Locale.getDefault(), mContext.getString(R.string.str_topic_update_number), model.getUpdate_num()));
        holder.layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TalkListActivity.class);
                // The extras use plain string keys, which TalkListActivity has to read under the
                // same names.
                intent.putExtra("key_category_id", model.getTag_id());
                intent.putExtra("key_category_name", model.getTag_name());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one more than the list size for the search bar, so an empty list still shows the
        // bar; the list must be non-null.
        return mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_SEARCH : TYPE_CONTENT;
    }
}
