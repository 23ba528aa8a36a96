/*
 * Shows a search bar as the first row, followed by one row per TalkMainModel, so every data index
 * is shifted by one. getItemViewType marks position 0 as TYPE_SEARCH. onCreateViewHolder picks
 * SearchBarViewHolder or TalkMainViewHolder from that type, and onBindViewHolder either wires the
 * search tap or fills a content row through setContentData. Tapping a content row starts
 * TalkListActivity with the tag id and tag name as extras.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkListActivity;
import com.calnovio.android.activity.search.SearchNewActivity;
import com.calnovio.android.adapter.search.SearchBarViewHolder;
import com.calnovio.android.modle.TalkMainModel;
import com.calnovio.android.util.PictureUtil;

import java.util.List;
import java.util.Locale;

public class TalkMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_CONTENT = 2;
    public static final int TYPE_SEARCH = 1;

    private List<TalkMainModel> mDataList;
    private Context mContext;

    public TalkMainAdapter(List<TalkMainModel> list, Context context) {
        mDataList = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_SEARCH) {
            // These views are inflated against the parent without attaching, so the layout root's
            // layout_ attributes are applied.
            return new SearchBarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.search_bar, parent, false));
        }

        return new TalkMainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_main, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches ask getItemViewType again, so the split between search and content rows is
        // decided in one place.
        if (getItemViewType(position) == TYPE_SEARCH) {
            holder.itemView.setOnClickListener(view -> {
                SearchNewActivity.startActivity(mContext, "4");
            });
        } else if (getItemViewType(position) == TYPE_CONTENT) {
            // Position 0 holds the search bar, so the data sits one slot lower: with three models
            // the adapter reports four rows, and position 2 binds mDataList.get(1).
            final TalkMainModel model = mDataList.get(position - 1);
            if (model != null) {
                setContentData((TalkMainViewHolder) holder, model);

            }
        }
    }

    private void setContentData(TalkMainViewHolder holder, final TalkMainModel model) {
        holder.ivAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,
                model.getCover(), 58, 58));

        holder.tvTitle.setText(model.getTag_name());

        holder.tvContent.setText(model.getIntro());
        // The str_topic_update_number resource is used as a format pattern, with update_num filled
        // in using the device's default locale.
        holder.tvUpdateCount.setText(String.format(Locale.getDefault(),
                mContext.getString(R.string.str_topic_update_number),
                model.getUpdate_num()));

        holder.layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TalkListActivity.class);
                // The extras are keyed by plain strings, so any code reading them must use exactly
                // key_category_id and key_category_name.
                intent.putExtra("key_category_id", model.getTag_id());
                intent.putExtra("key_category_name", model.getTag_name());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one row for the search bar, so an empty list still shows the bar and nothing else.
        return mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_SEARCH : TYPE_CONTENT;
    }
}
